/*
 * Checks the launcher screen under Robolectric by tapping its buttons and reading the intent that
 * the shadow application recorded as started next. The two store buttons share one helper. It
 * first expects a view intent with the new-task flag, then removes the active network and expects
 * no intent and an offline toast. Other tests cover the live wallpaper chooser, the registered
 * wallpaper service, intents that no app can handle, and the static bounds the launcher derives
 * from the display size.
 */
package com.sydetor.myname.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

	private static final String OFFLINE =
			"No Internet Connection found ! please enable Wi-Fi or Mobile data from setting";

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * JUnit builds a new test instance for each test, so every test gets its own launcher, taken
	 * through setup so its buttons exist and the static bounds are set.
	 */
	private final Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();

	/**
	 * getNextStartedActivity removes the intent it returns and gives null when nothing was
	 * started, so each click is read exactly once.
	 */
	private Intent click(int id) {
		launcher.findViewById(id).performClick();
		return shadowOf(app).getNextStartedActivity();
	}

	/** With a network the button opens uri in the store as a new task; offline it only toasts. */
	private void assertOpensStoreOrToastsOffline(int button, String uri) {
		Intent intent = click(button);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getDataString());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

		// A null active network means offline. This must come after the online check, because the
		// change lasts for the rest of the test.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertNull(click(button));
		assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void opensWithFourButtonsAndTakesBoundsFromDisplay() {
		assertEquals("Rate", ((Button) launcher.findViewById(R.id.button1)).getText().toString());
		assertEquals("More Apps", ((Button) launcher.findViewById(R.id.button2)).getText().toString());
		assertEquals("Set Wallpaper", ((Button) launcher.findViewById(R.id.wall)).getText().toString());
		assertEquals("Edit Name", ((Button) launcher.findViewById(R.id.button3)).getText().toString());

		DisplayMetrics metrics = app.getResources().getDisplayMetrics();
		// Both are static fields derived from display metrics minus fixed margins; for example, a
		// 320-pixel-wide display gives a width of 270.
		assertEquals(metrics.widthPixels - 50, LauncherActivity.width);
		assertEquals(metrics.heightPixels - 80, LauncherActivity.height);
	}

	@Test
	public void rateOpensStorePageOrToastsOffline() {
		assertOpensStoreOrToastsOffline(R.id.button1, "market://details?id=com.sydetor.myname.lwp");
	}

	@Test
	public void moreAppsSearchesPublisherOrToastsOffline() {
		assertOpensStoreOrToastsOffline(R.id.button2, "market://search?q=pub:Example Publisher");
	}

	@Test
	public void setWallpaperOpensChooserThatListsThisWallpaper() {
		assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", click(R.id.wall).getAction());

		List<ResolveInfo> wallpapers = app.getPackageManager().queryIntentServices(
				new Intent("android.service.wallpaper.WallpaperService"), 0);
		assertEquals(1, wallpapers.size());
		assertEquals(MynameLWP.class.getName(), wallpapers.get(0).serviceInfo.name);
		assertEquals("android.permission.BIND_WALLPAPER", wallpapers.get(0).serviceInfo.permission);
	}

	@Test
	public void buttonsWithNoAppToOpenThemToastOrReturn() {
		// With activity checking on, starting an intent that no activity resolves records nothing,
		// so every click returns null. Only the two store buttons toast.
		shadowOf(app).checkActivities(true);
		assertNull(click(R.id.button1));
		assertNull(click(R.id.button2));
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("No app found to open the store", ShadowToast.getTextOfLatestToast());
		assertNull(click(R.id.wall));
	}

	@Test
	public void editNameOpensEditScreen() {
		assertEquals(EditName.class.getName(), click(R.id.button3).getComponent().getClassName());
	}
}
