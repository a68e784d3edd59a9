/*
 * Shows the topics of the one course named by the "Course" intent extra and loads them once
 * through MyDBHelper.getContent. Typing in the search box rebuilds a filtered list from the same
 * loaded rows with a case-insensitive name-prefix match. Tapping a row opens html_detail with that
 * row's fields. A banner strip is shown and hidden by a runnable that reposts itself every five
 * seconds until onDestroy removes it.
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

public class MainActivity extends Activity {
	
	/**
	 * mylist keeps every row of the course. newmylist holds the current filter result and is
	 * cleared and refilled on each text change.
	 */
	ArrayList<topics> mylist=new ArrayList<topics>();
	ArrayList<topics> newmylist=new ArrayList<topics>();
	EditText auto;
	ArrayAdapter<String> adapter;
	ListView listtitle;
	ImageView back,home;
	TextView title,nodata;
	String s,course;
	LinearLayout layout;
	MyDBHelper helper;
	SQLiteDatabase db;

	private Handler customHandler = new Handler();
	// toggles the ad bar every five seconds
	private Runnable toggleAdStrip = new Runnable(){
		   public void run() {
			   // Only GONE counts as hidden here, so a strip that is VISIBLE or INVISIBLE becomes
			   // GONE. Reposting after each flip gives five seconds shown, then five seconds
			   // hidden.
			   if(layout.getVisibility()==View.GONE)
			   {
				   layout.setVisibility(View.VISIBLE);
			   }
		   else
			   layout.setVisibility(View.GONE);
		    customHandler.postDelayed(this, 5000);
		   }
		};
	@Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_topic);
        
        FontHelper.applyFont(this, findViewById(R.id.RelativeLayout1), "helveticaneueltstdlt.ttf");
        listtitle=(ListView) findViewById(R.id.listtitle);
        auto=(EditText) findViewById(R.id.edtsearch);
        back=(ImageView) findViewById(R.id.imgback);
        home=(ImageView) findViewById(R.id.imghome);
        layout=((LinearLayout)findViewById(R.id.linear));
        title=(TextView)findViewById(R.id.textView1);
        title.setSelected(true);
        AdView ad=new AdView(this,AdSize.BANNER,"ca-app-pub-0000000000000000/0000000000");
        layout.addView(ad);
        // The first toggle runs after five seconds, so the strip starts in the visibility the
        // layout gives it.
        customHandler.postDelayed(toggleAdStrip, 5000);
		nodata=(TextView)findViewById(R.id.nodata);
        ad.loadAd(new AdRequest());
		// The extra must be present, because getContent calls equals on it.
		course=getIntent().getStringExtra("Course");
		title.setText(course);
		
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				MainActivity.this.onBackPressed();
			}
		});
		home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i1 = new Intent(MainActivity.this, category_screen.class);
				// With CLEAR_TOP, an existing category_screen in the task is brought forward and
				// the activities above it, including this one, are finished.
				i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i1);
			
			}
		});
		
		helper=new MyDBHelper(this);
		
		// Declared final so the text watcher can filter this same list on every keystroke without
		// querying the database again.
		final List<Contact> contacts = helper.getContent(course);
		if(contacts.size()>0)
		{
			for (Contact cn : contacts) 
			{
				topics rowitem=new topics();
		        	rowitem.setId(String.valueOf(cn.getID()));
		        	rowitem.setExample(cn.getExample());
		        	rowitem.setUses(cn.getUses());
					rowitem.setName(cn.getName());
			mylist.add(rowitem);
			}
		}	
       // The full list is shown at start even if it is empty. The nodata view only appears after a
       // filter finds no match.
       listtitle.setVisibility(View.VISIBLE);
       nodata.setVisibility(View.GONE);
       listtitle.setAdapter(new HTML_Topic_Adapter(this, mylist));
			
		auto.addTextChangedListener(new TextWatcher() {
        	
        	   @Override
        	   public void onTextChanged(CharSequence s, int start, int before, int count) 
        	   {
        		   // Both sides are lowercased before startsWith. For example, "ta" keeps "Table"
        		   // and "tag" but not "data". Empty text matches every name, so all rows return.
        		   newmylist.clear();
        		   
        		   
        		   if(contacts.size()>0)
       			{
       				for (Contact cn : contacts) 
       				{
       					if(cn.getName().toLowerCase().startsWith(String.valueOf(s).toLowerCase()))
       					{
       						
       					topics rowitem=new topics();
		        	rowitem.setId(String.valueOf(cn.getID()));
		        	rowitem.setExample(cn.getExample());
		        	rowitem.setUses(cn.getUses());
       					rowitem.setName(cn.getName());
       					newmylist.add(rowitem);
       					}
       				}
       			}
        		   if(newmylist.size()>0)
        		   {
        		   listtitle.setVisibility(View.VISIBLE);
        	       nodata.setVisibility(View.GONE);
        		   // A new adapter is built for each change instead of updating the old one.
        		   listtitle.setAdapter(new HTML_Topic_Adapter(MainActivity.this, newmylist));
        		   }
        		   else
        		   {
        			   listtitle.setVisibility(View.GONE);
           	       nodata.setVisibility(View.VISIBLE);   
        		   }
        	   }
        	   @Override
        	    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        		 return;
        	   }
        	   @Override
        	public void afterTextChanged(Editable s) {
        		return;
        	   }
        	  });
		listtitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// Before any typing, newmylist is empty and positions index mylist. Once a filter has
			// matches, the list shows newmylist, so positions must index it instead. Both branches
			// send the same six extras.
			if(newmylist.size()>0)
      		{
      			topics rowItem = newmylist.get(position);
				       Intent i1=new Intent(MainActivity.this,html_detail.class);
				       i1.putExtra("Course", course);
				       i1.putExtra("Name", rowItem.getName());
				       i1.putExtra("Activity", "main");
				       i1.putExtra("ID", rowItem.getId());
				       i1.putExtra("Uses", rowItem.getUses());
				       i1.putExtra("Example", rowItem.getExample());
				       startActivity(i1);
      		}
      		else
      		{
      			topics rowItem = mylist.get(position);
		       Intent i1=new Intent(MainActivity.this,html_detail.class);
		       i1.putExtra("Course", course);
		       i1.putExtra("Name", rowItem.getName());
		       i1.putExtra("Activity", "main");
		       i1.putExtra("ID", rowItem.getId());
		       i1.putExtra("Uses", rowItem.getUses());
		       i1.putExtra("Example", rowItem.getExample());
		       startActivity(i1);
      		}
			}
		});
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	    super.onConfigurationChanged(newConfig);

	}
	@Override
	protected void onDestroy() {
		// Removing the pending callback stops the self-reposting toggle, so it no longer changes
		// views after the activity is gone.
		customHandler.removeCallbacks(toggleAdStrip);
		super.onDestroy();
	}
}
