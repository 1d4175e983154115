/*
 * Main screen that records drawing bounds for the wallpaper and links to the live wallpaper
 * chooser, the name editor and store pages. onCreate measures the display and shrinks it by 80 px
 * in height and 50 px in width. It stores the result both in the static height and width fields
 * and in default shared preferences under "h" and "w". The rate and more-apps buttons share this
 * activity's onClick, which dispatches on view id to Utility; the other two buttons have their own
 * listeners.
 */
package com.sydetor.myname.lwp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class LauncherActivity extends Activity implements View.OnClickListener {
	
	Button more,rate,btnwallpaper,setting;
	/**
	 * Shared with the wallpaper service as the exclusive bounds for its random text positions.
	 */
	static int width=10;
	static int height=150;
	Utility utils;
	Context ctx;
	static SharedPreferences sharedprefs;
	SharedPreferences.Editor editor;
	
	String publishername;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		StartAppSDK.init(this,"YOUR_DEVELOPER_ID",  "YOUR_APP_ID", true);
			StartAppAd.showSplash(this, savedInstanceState);
		
		setContentView(R.layout.main);
		utils=new Utility();
		ctx=getApplicationContext();		
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int heightscreen = metrics.heightPixels;
		int widthscreen= metrics.widthPixels;
	
		// Example: a 720x1280 display gives height 1200 and width 670. The wallpaper rolls
		// positions in [0, height) and [0, width), so both must stay positive.
		height=heightscreen-80;
		width=widthscreen-50;
	
		////more apps button
		more=(Button)findViewById(R.id.button2);
		
		////rate us button
		rate=(Button)findViewById(R.id.button1);
		rate.setOnClickListener(this);
		more.setOnClickListener(this);
		sharedprefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		editor=sharedprefs.edit();
		// The wallpaper engine reads these bounds back under "h" and "w".
		editor.putInt("h",height).putInt("w",width).commit();
		
		btnwallpaper=(Button)findViewById(R.id.wall);
		btnwallpaper.setOnClickListener(new View.OnClickListener()
	    {
	      public void onClick(View v)
	      {
	        try
	        {
	          // Opens the system live wallpaper picker by its action string; if it cannot be
	          // started, the exception is only logged.
	          LauncherActivity.this.startActivity(new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER"));
	        } catch (Exception e) {
	          e.printStackTrace();
	        }
	      }
	    });
		
		
		setting=(Button)findViewById(R.id.button3);
		setting.setOnClickListener(new View.OnClickListener()
	    {
	      public void onClick(View v)
	      {
	    	  Intent intent=new Intent(getApplicationContext(),EditName.class);
				startActivity(intent);
	      }
	    });
		
		
		

		
	}

	
	@Override
	public void onClick(View arg0) {
		
		// Only the rate and more-apps buttons use this listener, so any other id falls to default
		// and does nothing.
		int id=arg0.getId();
		
		switch (id) 
		{
		
		
	
		case R.id.button2:
			utils.moreapps(ctx,"Example Publisher");
			break;
		case R.id.button1:
			utils.rate(getApplicationContext());
			break;
		

			
			
		default:
			break;
		
		

	
		}
	}
	
	
	
	
	
	@Override
	public void onResume() {
	    super.onResume();
    
        // startAppAd is a field initialised at its declaration below, so it already exists here.
        startAppAd.onResume();
	}
	
	@Override
	public void onBackPressed() {
	    
	    super.onBackPressed();
	}
	
	@Override
	public void onPause() {
	    super.onPause();
	    
	    startAppAd.onPause();
	}
	
	
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
	}
	private StartAppAd startAppAd = new StartAppAd(this);


}
