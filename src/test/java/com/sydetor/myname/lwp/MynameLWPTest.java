/*
 * Runs the wallpaper service and its engine under Robolectric without a real surface. Each engine
 * gets a proxy SurfaceHolder whose lockCanvas returns a shared 320 by 470 bitmap canvas and counts
 * calls in frames; every other call gives null. Drawing is driven by making the engine visible and
 * running the main looper, then reading the shadow canvas's record. Tests cover the drawn text and
 * background, the text shown when no name is saved, that frames stop once the engine is hidden,
 * and that the service's position fields stay inside the launcher's static bounds.
 */
package com.sydetor.myname.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MynameLWPTest {

	private final MynameLWP service = Robolectric.setupService(MynameLWP.class);
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
	private int frames;

	/** The engine is not attached here, so its holder gives no canvas: this one hands in a Bitmap's. */
	private MynameLWP.MyWallpaperEngine engine() {
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {SurfaceHolder.class},
				(proxy, method, args) -> {
					if (!method.getName().equals("lockCanvas")) {
						return null;
					}
					frames++;
					return canvas;
				});
		// MyWallpaperEngine is an inner class, so the subclass needs the service as its outer
		// instance; overriding getSurfaceHolder is how the proxy reaches the drawing code.
		return service.new MyWallpaperEngine() {
			@Override
			public SurfaceHolder getSurfaceHolder() {
				return holder;
			}
		};
	}

	private ShadowCanvas drawOneFrame() {
		engine().onVisibilityChanged(true);
		// idle runs only tasks due now without moving the clock, so delayed redraws stay queued
		// and a single frame is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(canvas);
	}

	@Test
	public void loadsFontsAndDrawsSavedNamesSevenTimesOnBlack() {
		WallpaperService.Engine created = service.onCreateEngine();
		assertTrue(created instanceof MynameLWP.MyWallpaperEngine);
		// The launcher asks a new wallpaper for its colours; the service's background handler takes it.
		created.addLocalColorsAreas(new ArrayList<>());
		PreferenceManager.getDefaultSharedPreferences(service).edit()
				.putString("name", "Ann").putString("name2", "Lee").commit();

		ShadowCanvas drawn = drawOneFrame();
		assertEquals(1, frames);
		// The background is matched as the decimal string of Color.BLACK inside the canvas
		// description.
		assertTrue(drawn.getDescription().contains(String.valueOf(Color.BLACK)));
		assertEquals(7, drawn.getTextHistoryCount());
		for (int i = 0; i < 7; i++) {
			assertEquals("Ann Lee", drawn.getDrawnTextEvent(i).text);
		}
	}

	@Test
	public void unsavedNameShowsFirstNameRule() {
		// Preferences start empty in each test, so no saved name is present here.
		assertEquals("First Name nam", drawOneFrame().getDrawnTextEvent(0).text);
	}

	@Test
	public void framesStopWhenHidden() {
		MynameLWP.MyWallpaperEngine engine = engine();
		engine.onVisibilityChanged(true);
		// Advancing the clock lets delayed redraws run, so more than one frame is drawn.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(frames > 1);

		engine.onVisibilityChanged(false);
		int shown = frames;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(shown, frames);
	}

	@Test
	public void positionsStayWithinLauncherBounds() {
		Robolectric.buildActivity(LauncherActivity.class).setup();
		int width = LauncherActivity.width;
		int height = LauncherActivity.height;

		// Creating an engine must leave the launcher's static bounds unchanged.
		engine();
		assertEquals(width, LauncherActivity.width);
		assertEquals(height, LauncherActivity.height);

		// Five seconds of scheduled frames move the positions, and none of them may leave the
		// bounds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		for (int x : new int[] {service.posX0, service.posX1, service.posX2, service.posX3, service.posX4,
				service.posX5, service.posX7, service.posX8}) {
			assertTrue(x >= 0 && x < width);
		}
		for (int y : new int[] {service.posY0, service.posY1, service.posY2, service.posY3, service.posY4,
				service.posY5, service.posY7, service.posY8}) {
			assertTrue(y >= 0 && y < height);
		}
	}
}
