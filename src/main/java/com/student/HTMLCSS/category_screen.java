/*
 * Shows four course buttons and opens MainActivity for the one tapped. Each click listener builds
 * the same intent and differs only in the "Course" extra it passes: HTML, HTML5, CSS or CSS3. The
 * activity holds no state beyond the button references set in onCreate.
 */
package com.student.HTMLCSS;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class category_screen extends Activity{
	
	Button html,html5,css,css3;
	
	/**
	 * Only calls the base class, so it adds no behaviour of its own when the configuration
	 * changes.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category);
		// FontHelper receives the root RelativeLayout and the font asset name; this runs after
		// setContentView, because the layout must exist before its root view can be found.
		FontHelper.applyFont(this,this.findViewById(R.id.RelativeLayout1),"helveticaneueltstdlt.ttf");
		
		// These lookups must follow setContentView, since findViewById searches the inflated
		// layout; done earlier, they would return null and setOnClickListener would throw.
		html=(Button) findViewById(R.id.btnhtml);
		html5=(Button) findViewById(R.id.btnhtml5);
		css=(Button) findViewById(R.id.btncss);
		css3=(Button) findViewById(R.id.btncss3);
		
		html.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(category_screen.this,MainActivity.class);				
				// The course name travels under the "Course" key; this string is the only thing
				// that separates the four listeners.
				intent.putExtra("Course","HTML");
				// CLEAR_TOP brings back an existing MainActivity and drops the activities above
				// it, so repeated picks do not stack copies.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				
			}
		});
		
		html5.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(category_screen.this,MainActivity.class);				
				intent.putExtra("Course","HTML5");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				
			}
		});
		
		css.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(category_screen.this,MainActivity.class);				
				intent.putExtra("Course","CSS");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				
			}
		});
		
		css3.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(category_screen.this,MainActivity.class);				
				intent.putExtra("Course","CSS3");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				
			}
		});
	}
}
