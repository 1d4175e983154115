/*
 * Static helpers that open Play Store pages: rate shows this app's details page, and moreapps
 * searches by publisher name. Both check isNetConnected first and show a long toast instead when
 * there is no usable network. openStore starts the intent and shows a toast if no app can handle
 * it.
 */
package com.sydetor.myname.lwp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.Toast;

final class Utility 



{


	static void rate(Context ctx) {
		if (isNetConnected(ctx)) 

		{ openStore(ctx,new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + ctx.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
		else
		{Toast.makeText(ctx,"No Internet Connection found ! please enable Wi-Fi or Mobile data from setting",Toast.LENGTH_LONG).show(); }	
	}

	/** Starts a store intent, or says so when no app can open it. */
	private static void openStore(Context ctx, Intent store) {
		try { ctx.startActivity(store); }
		catch (ActivityNotFoundException e) { Toast.makeText(ctx,"No app found to open the store",Toast.LENGTH_LONG).show(); }
	}

	static boolean isNetConnected(Context ctx) 
	{

		ConnectivityManager connectivity = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		// True only when an active network exists and reports itself both available and connected;
		// a null active network short-circuits before the other two calls.
		return  (connectivity.getActiveNetworkInfo() != null) && (connectivity.getActiveNetworkInfo().isAvailable()) && (connectivity.getActiveNetworkInfo().isConnected());
	}

	static void moreapps( Context ctx,String publishername) {
		if (isNetConnected(ctx))
		{
			Intent morePage=new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:"+publishername));
			// FLAG_ACTIVITY_NEW_TASK lets the start work from a non-activity context, such as the
			// application context that LauncherActivity passes.
			morePage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			openStore(ctx,morePage);
		}
		else 
		{Toast.makeText(ctx,"No Internet Connection found ! please enable Wi-Fi or Mobile data from setting",Toast.LENGTH_LONG).show();	}

	}
	
	
	

}
