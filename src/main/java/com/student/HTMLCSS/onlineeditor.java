/*
 * Lets the user edit an HTML snippet and preview it in a WebView. The "data" extra fills both the
 * preview and the edit box at start, and the submit button re-renders whatever has been typed.
 * Home returns to category_screen, clearing activities above it, and the back icon acts like the
 * system back key.
 */
package com.student.HTMLCSS;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

public class onlineeditor extends Activity {
	EditText edttext;
	ImageView imgback,imghome;
	Button submit;
	WebView output;
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online);
        FontHelper.applyFont(this,this.findViewById(R.id.RelativeLayout1),"helveticaneueltstdlt.ttf");
        edttext=(EditText) findViewById(R.id.edttext);
        submit=(Button) findViewById(R.id.btnsubmit);
        output=(WebView) findViewById(R.id.weboutput);
        WebSettings ws = output.getSettings();
        ws.getPluginState();
        // Plugins, JavaScript and script-opened windows are enabled so that scripts in the snippet
        // run in the preview.
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        Intent intent = getIntent();
        // The snippet is rendered as text/html with no base URL, so relative links or images in it
        // have nothing to resolve against.
        output.loadDataWithBaseURL(null,intent.getStringExtra("data"),"text/html",null,null);
        edttext.setText(intent.getStringExtra("data"));
        
        imghome=(ImageView) findViewById(R.id.imghome);
		imgback=(ImageView) findViewById(R.id.imgback);
		imghome.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(onlineeditor.this,category_screen.class);				
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				
			}
		});
		imgback.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View view) {
				// Delegating to onBackPressed gives the same result as the hardware back key,
				// returning to whichever screen started the editor.
				onBackPressed();
			}
		});
        submit.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v) {
				// An empty box leaves the last preview in place rather than clearing it.
				if(!edttext.getText().toString().equals(""))
				{
					output.loadDataWithBaseURL(null, edttext.getText().toString(), "text/html", null, null);
				}
			}
		});
	}
	
}
