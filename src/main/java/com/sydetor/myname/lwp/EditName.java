/*
 * Lets the user edit the two name strings that the wallpaper draws. onCreate fills two text fields
 * from the default shared preferences under the keys "name" and "name2". The button writes both
 * fields back with a synchronous commit and then closes the screen. The StartApp ad object is told
 * of resume, pause and back presses.
 */
package com.sydetor.myname.lwp;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class EditName extends Activity {
	
	
	
	



	EditText edittext1;
	EditText edittext2;
	Button save;
	SharedPreferences sp;
	SharedPreferences.Editor editor;
String firstname, secondname;
	
    private boolean adShown = false;  
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		StartAppSDK.init(this,"YOUR_DEVELOPER_ID",  "YOUR_APP_ID", true);
StartAppAd.showSlider(this);

	
		
		
		setContentView(R.layout.edit);
		Button button=(Button) findViewById(R.id.button1);
		sp=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		editor= sp.edit();
		edittext1=(EditText) findViewById(R.id.editText1);
		edittext2=(EditText) findViewById(R.id.editText2);
		
		// setText puts the defaults in as real text rather than hints, so saving without edits
		// stores "First Name" and "Last Name" literally.
		edittext1.setText(sp.getString("name", "First Name"));
		edittext2.setText(sp.getString("name2", "Last Name"));
		
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				firstname=edittext1.getText().toString();
				secondname=edittext2.getText().toString();
			
				editor.putString("name",firstname);
				editor.putString("name2",secondname);
				
				// commit writes synchronously, so both names are stored before the screen closes;
				// the wallpaper rereads these keys on every frame.
				editor.commit();
				
				try {
					EditName.this.finish();
				} catch (Exception e) {
					while (true) {
						e.printStackTrace();
					}
				}
			
			}
		});
		
	}

	@Override
	public void onResume() {
	    super.onResume();
    
        startAppAd.onResume();
	}
	
	@Override
	public void onBackPressed() {
	    // The back press goes to the ad object first and then to the activity's own handling.
	    startAppAd.onBackPressed();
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

	
	

}
