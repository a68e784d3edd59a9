/*
 * Shows a searchable list of attribute rows for one entry of a course and opens a detail screen
 * for the chosen row. onCreate reads the "ID", "Name" and "Course" extras, loads every record for
 * the course through MyDBHelper and keeps only those whose ID equals the passed ID in mylist.
 * Typing in the search box rebuilds newmylist from the same records and swaps the adapter. A click
 * reads from newmylist when it holds rows, otherwise from mylist. A self-reposting Runnable on
 * customHandler shows and hides the ad strip until onDestroy removes it.
 */
package com.student.HTMLCSS;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class tagattribute extends Activity {
	TextView title;
	ListView listtitle;
	ImageView home, back;
	EditText auto;
	String name, s, f_id, course;
	MyDBHelper helper;
	ArrayList<Integer> id = new ArrayList<Integer>();
	ArrayList<String> strtitle = new ArrayList<String>();
	ArrayAdapter<String> adapter;
	LinearLayout layout;
	SQLiteDatabase db;
	TextView nodata;

	/**
	 * Runs toggleAdStrip on the main thread, so the Runnable may change view visibility directly.
	 */
	private Handler customHandler = new Handler();
	/**
	 * Unfiltered rows for the passed ID, filled once in onCreate; newmylist holds the latest
	 * search result and is cleared on each keystroke.
	 */
	ArrayList<topics> mylist = new ArrayList<topics>();
	ArrayList<topics> newmylist = new ArrayList<topics>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_topic);

		FontHelper.applyFont(this,
				findViewById(R.id.RelativeLayout1), "helveticaneueltstdlt.ttf");
		listtitle = (ListView) findViewById(R.id.listtitle);
		auto = (EditText) findViewById(R.id.edtsearch);
		home = (ImageView) findViewById(R.id.imghome);
		title = (TextView) findViewById(R.id.textView1);
		title.setSelected(true);
		layout = (LinearLayout) findViewById(R.id.linear);
		back = (ImageView) findViewById(R.id.imgback);
		nodata = (TextView) findViewById(R.id.nodata);
		AdView ad = new AdView(this, AdSize.BANNER, "ca-app-pub-0000000000000000/0000000000");
		layout.addView(ad);
		ad.loadAd(new AdRequest());
		helper = new MyDBHelper(this);
		// Starts the toggle loop; the first change comes 5000 ms after creation.
		customHandler.postDelayed(toggleAdStrip, 5000);
		Intent i1 = getIntent();
		f_id = i1.getStringExtra("ID");
		name = i1.getStringExtra("Name");
		course = i1.getStringExtra("Course");
		title.setText(name);

		// Declared final so the search and click listeners below can read it; the search filters
		// this in-memory list and does not query the database again.
		final List<Contact> contacts = helper.getAttribute(course);
		if (contacts.size() > 0) {
			for (Contact cn : contacts) {
				// Compares as strings because the extra is a String and the record ID is not, so
				// the ID "3" matches a record whose ID is 3.
				if (f_id.equals(String.valueOf(cn.getID()))) {
					topics rowitem = new topics();

					rowitem.setHaID(String.valueOf(cn.getHaID()));
					rowitem.setId(String.valueOf(cn.getID()));
					rowitem.setExample(cn.getExample());
					rowitem.setUses(cn.getUses());
					rowitem.setName(cn.getName());

					mylist.add(rowitem);
				}
			}
		}

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		if (mylist.size() > 0) {
			listtitle.setVisibility(View.VISIBLE);
			nodata.setVisibility(View.GONE);
			listtitle.setAdapter(new HTML_Topic_Adapter(tagattribute.this,
					mylist));
		} else {
			listtitle.setVisibility(View.GONE);
			nodata.setVisibility(View.VISIBLE);
			// With no rows for this ID, no search could match, so the box is disabled.
			auto.setEnabled(false);
		}

		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i1 = new Intent(tagattribute.this, category_screen.class);
				// CLEAR_TOP finishes the screens above category_screen when it is already in the
				// task, so home returns to it instead of stacking a new copy.
				i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i1);
			}
		});

		auto.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				newmylist.clear();
				if (contacts.size() > 0) {
					for (Contact cn : contacts) {
						if (cn.getName().toLowerCase()
								.startsWith(String.valueOf(s).toLowerCase())) {
							// Applies the same ID filter as onCreate, so results are always a
							// subset of mylist.
							if (f_id.equals(String.valueOf(cn.getID()))) {
								topics rowitem = new topics();

								rowitem.setHaID(String.valueOf(cn.getHaID()));
								rowitem.setId(String.valueOf(cn.getID()));
								rowitem.setExample(cn.getExample());
								rowitem.setUses(cn.getUses());
								rowitem.setName(cn.getName());

								newmylist.add(rowitem);
							}
						}
					}
				}
				if (newmylist.size() > 0) {
					listtitle.setVisibility(View.VISIBLE);
					nodata.setVisibility(View.GONE);
					listtitle.setAdapter(new HTML_Topic_Adapter(
							tagattribute.this, newmylist));
				} else {
					listtitle.setVisibility(View.GONE);
					nodata.setVisibility(View.VISIBLE);

				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		listtitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long rowId) {
				// The position indexes whichever list backs the visible adapter: newmylist once a
				// search has produced rows, otherwise the list built in onCreate.
				if (newmylist.size() > 0) {
					topics rowItem = newmylist.get(position);
					Intent i1 = new Intent(tagattribute.this, html_detail.class);
					i1.putExtra("Name", rowItem.getName());
					i1.putExtra("ID", rowItem.getId());
					// Tags the caller so html_detail knows which screen opened it.
					i1.putExtra("Activity", "tagattribute");
					i1.putExtra("Uses", rowItem.getUses());
					i1.putExtra("Example", rowItem.getExample());
					i1.putExtra("Course", course);
					startActivity(i1);
				} else {
					topics rowItem = mylist.get(position);
					Intent i1 = new Intent(tagattribute.this, html_detail.class);
					i1.putExtra("Name", rowItem.getName());
					i1.putExtra("ID", rowItem.getId());
					i1.putExtra("Activity", "tagattribute");
					i1.putExtra("Uses", rowItem.getUses());
					i1.putExtra("Example", rowItem.getExample());
					i1.putExtra("Course", course);
					startActivity(i1);
				}

			}
		});
	}

	// Toggles the ad banner's visibility every five seconds
	public Runnable toggleAdStrip = new Runnable() {
		public void run() {
			if (layout.getVisibility() == View.GONE) {
				layout.setVisibility(View.VISIBLE);
			} else {
				layout.setVisibility(View.GONE);
			}
			// Reposts itself, so the loop never ends on its own; onDestroy must cancel it.
			customHandler.postDelayed(this, 5000);
		}
	};

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Removes pending posts so the Runnable stops touching this screen's views after it is
		// destroyed.
		customHandler.removeCallbacks(toggleAdStrip);
		super.onDestroy();
	}
}
