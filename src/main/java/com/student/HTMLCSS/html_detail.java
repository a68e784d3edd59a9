/*
 * Shows the detail text for one topic received through intent extras, with a banner ad strip that
 * blinks on and off. Depending on the caller and the course, it also offers an attribute popup or
 * an online editor button. onCreate copies the extras into the string fields, and the click
 * listeners later read them again to forward ID, Name, Course or the example to tagattribute or
 * onlineeditor. The toggleAdStrip runnable shares customHandler with onDestroy, which must remove
 * it to stop it rescheduling.
 */
package com.student.HTMLCSS;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;

public class html_detail extends Activity {
	ImageView home,attribute;
	Button btneditor;
	MyDBHelper helper;
	SQLiteDatabase db;
	View popupView;
	PopupWindow popupWindow;
	LinearLayout layout;
	TextView txtuses;
	private Handler customHandler = new Handler();
	ArrayList<topics> mylist = new ArrayList<topics>();
	String id="",name="",uses="",example="",activity="",course="";
	
	  @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_details);
		FontHelper.applyFont(this,this.findViewById(R.id.RelativeLayout1),"helveticaneueltstdlt.ttf");
		helper = new MyDBHelper(html_detail.this);
		home=(ImageView) findViewById(R.id.imghome);
		attribute=(ImageView) findViewById(R.id.imgattribute);
		btneditor=(Button)findViewById(R.id.btneditor);
		layout=(LinearLayout) findViewById(R.id.linear);
		AdView ad = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");	

		// The banner is added to the same layout that toggleAdStrip hides and shows, so the ad
		// blinks with it.
		layout.addView(ad);
		ad.loadAd(new AdRequest());
		
		Intent intent = getIntent();
		// A missing extra comes back null. activity is compared with equals below, so it must be
		// supplied; course is only read when activity is not "main".
		id = intent.getStringExtra("ID");
		name = intent.getStringExtra("Name");
		uses = intent.getStringExtra("Uses");
		example = intent.getStringExtra("Example");
		activity = intent.getStringExtra("Activity");
		course = intent.getStringExtra("Course");
		txtuses=(TextView) findViewById(R.id.txtuses);
		// Starts the ad-strip toggle: toggleAdStrip flips the layout's visibility every 5000
		// ms, so the ad shows for 5 s, hides for 5 s, and so on.
		customHandler.postDelayed(toggleAdStrip, 5000);
		// From "main", the attribute icon is shown with the uses text alone. Otherwise the icon is
		// hidden; HTML5 topics get the editor button, and other courses append the example. For
		// example, uses "Bold text" with example "<b>x</b>" shows "Bold text", a blank line, "
		// Example:", then "<b>x</b>".
		if(activity.equals("main"))
		{
			attribute.setVisibility(View.VISIBLE);
			txtuses.setText(uses);
		}
		else
		{
			attribute.setVisibility(View.GONE);
			if(course.equals("HTML5"))
			{
				btneditor.setVisibility(View.VISIBLE);
				txtuses.setText(uses);
			}
			else
			{
				btneditor.setVisibility(View.GONE);
				txtuses.setText(uses+"\n\n"+" Example:"+"\n"+example);
			}
		}		
		
		
		  LayoutInflater layoutInflater  = (LayoutInflater)getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);  
		  // Inflated once with no parent, so the same popup view and window are reused on every
		  // tap of the attribute icon.
		  popupView = layoutInflater.inflate(R.layout.popupchild, null);  
	        popupWindow = new PopupWindow(  
	                popupView,   
	                LayoutParams.WRAP_CONTENT,  
	                LayoutParams.WRAP_CONTENT);          
		
		attribute.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				// Dismissing first lets a repeated tap re-anchor the popup instead of trying to
				// show an already showing window.
				if(popupWindow.isShowing()){
		        	popupWindow.dismiss();
		        }
				popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
				TextView txtattribute = (TextView) popupView.findViewById(R.id.textView1);
				 FontHelper.applyFont(html_detail.this,txtattribute,"helveticaneueltstdlt.ttf");
				 // The listener is set again on each open; it closes the popup before starting
				 // tagattribute with the current course, id and name.
				 txtattribute.setOnClickListener(new View.OnClickListener()
					{

						@Override
						public void onClick(View view) {
							popupWindow.dismiss();
							Intent intent = new Intent(html_detail.this,tagattribute.class);
							intent.putExtra("Course",course);
							intent.putExtra("ID",id);
							intent.putExtra("Name",name);
							
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
						}
					});
				  // measure unconstrained so the popup can be aligned to the right edge of the icon
				  popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
				  System.out.println("x="+(String.valueOf(attribute.getWidth()-popupView.getMeasuredWidth())));
		        // The x offset shifts the popup left so its right edge sits 10 px inside the
		        // icon's right edge: a 48 px icon and a 120 px popup give 48 - 120 - 10 = -82.
		        popupWindow.showAsDropDown(attribute, attribute.getWidth()-popupView.getMeasuredWidth()-10, 0);
			}

		});
		
		home.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(html_detail.this,category_screen.class);				
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				
			}
		});
		
		btneditor.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(html_detail.this,onlineeditor.class);				
				// The raw example text goes under "data", which onlineeditor both renders and
				// places in its edit box.
				intent.putExtra("data",example);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onDestroy() {
		// Removing the callback stops the self-rescheduling toggle from touching the layout after
		// the activity is destroyed.
		customHandler.removeCallbacks(toggleAdStrip);
		super.onDestroy();
	}
	
	/**
	 * Reschedules itself on every run, so the toggle keeps going until onDestroy removes it.
	 */
	public Runnable toggleAdStrip = new Runnable()
	{
		public void run()
		{
			if(layout.getVisibility()==LinearLayout.GONE)
			{
			      layout.setVisibility(LinearLayout.VISIBLE);
			      
			}
			else
			{
			      layout.setVisibility(LinearLayout.GONE);
			}
			customHandler.postDelayed(this, 5000);
		}
	};
}
