/*
 * Live wallpaper that draws the user's saved name seven times on black, each copy in its own font,
 * color and position. The service loads the fonts once. A self-rescheduling runnable then rolls
 * new random colors and positions every 5 seconds into fields that the engine reads. While it is
 * visible, each engine redraws about every 30 ms, reads the names from default shared preferences
 * on every frame and slides two of the copies sideways. The position bounds are LauncherActivity's
 * static height and width, which both the service and the engine reload from the "h" and "w"
 * preferences.
 */
package com.sydetor.myname.lwp;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;

import java.util.Random;

public class MynameLWP extends WallpaperService {

	int size=18,speed=200;
	Typeface font1, font2,font3,font4,font5,font6,font8;
	public static int screenWidth;
	public static int screenHeight;
	
	
	int colorIndex1;
	int colorIndex2;
	int colorIndex3;
	int colorIndex5 ;
	int colorIndex6 ;
	int colorIndex7 ;
	int colorIndex8 ;
	
/**
 * Text baselines for each copy; the runnable rerolls them, and draw moves posX0 and posX1 between
 * rolls.
 */
int posX1; int posX2; int posX3; int posX4; int posX5; int posX7; int posX8;
int posY1; int posY2;int posY3;int posY4;int posY5;int posY7;int posY8;
int posX0;int colorIndex0 ;  int posY0;

int fontsize;
public static String Shared_Preference_Name="namesetting";
Context context;
MynameLWP ctx ;
 SharedPreferences sp;
/**
 * Set in onDestroy; the runnable checks it before rescheduling, which ends the 5 second loop.
 */
boolean destroyed;

	@Override
	public void onCreate() {
		super.onCreate();
		ctx=this;
		font1 = Typeface.createFromAsset(getAssets(), "font1.ttf");
		font2 = Typeface.createFromAsset(getAssets(), "font2.ttf");
		font3 = Typeface.createFromAsset(getAssets(), "font3.ttf");
		font4 = Typeface.createFromAsset(getAssets(), "font4.ttf");
		font5 = Typeface.createFromAsset(getAssets(), "font5.ttf");
		font6 = Typeface.createFromAsset(getAssets(), "font6.ttf");
		
		font8 = Typeface.createFromAsset(getAssets(), "font8.ttf");
		
		sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		
				// The first roll below takes its bounds from these stored values, even in a fresh
				// process. The engine constructor replaces the screen size with the real one.
				screenHeight= LauncherActivity.height= sp.getInt("h",1000);
				screenWidth= LauncherActivity.width= sp.getInt("w",700);
				
		// picks new random colors and positions, then repeats every 5 seconds until the service is
		// destroyed
		Runnable runnable1 = new Runnable() {
			// Created during the service's onCreate, so the reposts run on that thread's looper.
			Handler handler1 = new Handler();
			
			@Override
			public void run() {

				Random random = new Random();
				// nextInt(10) yields 0..9, exactly the indexes that changecolor maps, so every
				// roll sets a color.
				int max = 10;

				 colorIndex0 = random.nextInt(max);
				 colorIndex1 = random.nextInt(max);
				 colorIndex2 = random.nextInt(max);
				 colorIndex3 = random.nextInt(max);
				 colorIndex5 = random.nextInt(max);
				 colorIndex6 = random.nextInt(max);
				 colorIndex7 = random.nextInt(max);
				 colorIndex8 = random.nextInt(max);

				 // nextInt needs a positive bound, so height and width must be above 0; each
				 // position lands in [0, bound).
				 posY0 = random.nextInt(LauncherActivity.height);
				 posX0 = random.nextInt(LauncherActivity.width);
				 posY1 = random.nextInt(LauncherActivity.height);
				 posX1 = random.nextInt(LauncherActivity.width);
				 posY2 = random.nextInt(LauncherActivity.height);
				 posX2 = random.nextInt(LauncherActivity.width);

				 posY3 = random.nextInt(LauncherActivity.height);
				 posX3 = random.nextInt(LauncherActivity.width);
				 posY4 = random.nextInt(LauncherActivity.height);
				 posX4 = random.nextInt(LauncherActivity.width);
				 posY5 = random.nextInt(LauncherActivity.height);
				 posX5 = random.nextInt(LauncherActivity.width);


				
					
					

					 posX7 = random.nextInt(LauncherActivity.width);
					 posY7 = random.nextInt(LauncherActivity.height);
					 posX8 = random.nextInt(LauncherActivity.width);
					 posY8 = random.nextInt(LauncherActivity.height);
				
			
				
				if (!destroyed) handler1.postDelayed(this,5 * 1000);

			}

		};
	
		// The first run happens at once, so positions exist before any engine draws; later runs
		// come from the handler.
		runnable1.run();
	}
	
	
	@Override
	public void onDestroy() {
		destroyed=true;
		super.onDestroy();
	}

	@Override
	public Engine onCreateEngine() {
		return new MyWallpaperEngine();
	}
	
	
	/**
	 * Maps 0 to 9 onto ten fixed colors; any other value leaves the paint's current color
	 * unchanged.
	 */
	void changecolor(Paint p,int color){
		

		if(color == 0){p.setColor(Color.RED);}
		if(color == 1){p.setColor(Color.BLUE);}
		if(color == 2){p.setColor(Color.CYAN);}
		if(color == 3){p.setColor(Color.DKGRAY);}
		if(color == 4){p.setColor(Color.LTGRAY);}
		if(color == 5){p.setColor(Color.GREEN);}
		if(color == 6){p.setColor(Color.GRAY);}
		if(color == 7){p.setColor(Color.MAGENTA);}
		if(color == 8){p.setColor(Color.YELLOW);}
		if(color == 9){p.setColor(Color.WHITE);}
		
}
	
	
	public class MyWallpaperEngine extends Engine {
		private final Handler handler = new Handler();
		private final Runnable drawRunner = new Runnable() {
			@Override
			public void run() {
				draw();
			}
		};

		private boolean visible = true;
		MyWallpaperEngine engine;
		MyWallpaperEngine context;

		private Typeface tf1, tf3, tf5;

		/**
		 * Reloads the stored bounds into LauncherActivity's statics, then replaces screenWidth and
		 * screenHeight with the real display size, which the tiers below and the scroll wrap in
		 * draw both use.
		 */
		MyWallpaperEngine() {
			
			  LauncherActivity.sharedprefs =
			  PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			 
			
			 LauncherActivity.height=LauncherActivity.sharedprefs.getInt("h", 1000);
			 LauncherActivity.width=LauncherActivity.sharedprefs.getInt("w", 700);
			
			
		DisplayMetrics metrics=	getApplicationContext().getResources().getDisplayMetrics();
		screenWidth= metrics.widthPixels;
		screenHeight= metrics.heightPixels;
		
		
		  
		  // Size tiers by width: below 360 px gives speed 550, above 480 gives speed 650, and
		  // 360..480 gives speed 200 and size 23 when fontsize is 0.
		  if (screenWidth < 360) {
		  
		  
		  
		  Log.i("sss="+screenHeight,"aaa="+screenWidth);
		
		  speed=550; if(fontsize==1) size=17; }
		  
		  else { size=30; 
		  
		  if (screenWidth >480) { 
			  speed=650; if(fontsize==1) size=25; }
		  
		  else { 
			  speed=200;
			  if(fontsize==1) size=26;
			  else if(fontsize==2) size=28;
			  else size=23;
		  
		  } 
		  }
		  
		
		context = this;}

		@Override
		public void onDestroy() {
			handler.removeCallbacks(drawRunner);
			super.onDestroy();
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);

		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			// Posting draw here starts the frame loop; removing the callback stops it while
			// hidden.
			if (visible) {
				handler.post(drawRunner);
			} else {
				handler.removeCallbacks(drawRunner);
			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			this.visible = false;
			handler.removeCallbacks(drawRunner);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
				float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			// Draws at once on a home-screen scroll; draw then reschedules itself, so the pending
			// frame is replaced rather than doubled.
			draw();
		}


		 /**
		  * Renders one frame and, while visible, schedules the next one 30 ms later. Removing
		  * pending callbacks first keeps at most one drawRunner queued, whether the call came from
		  * the handler, a visibility change or an offset change.
		  */
		 void draw() {
			SurfaceHolder holder = getSurfaceHolder();
			 Canvas canvas = null;

			try {
				canvas = holder.lockCanvas();
				if (canvas != null)
				canvas.drawColor(Color.BLACK);

				
			
				  String name=sp.getString("name", "Hello");
				  String name2=sp.getString("name2", "Hello");
				  
				  String text;
				  // If either key is unset, its default "Hello" comes back and the first name
				  // becomes "First Name"; name2 is then reread with the default "nam". Example:
				  // only name saved as "Ann" gives "First Name nam".
				  if(name.equals("Hello") || name2.equals("Hello")) name="First Name";
				  else name=sp.getString("name","nam");
				   name2=sp.getString("name2","nam");
						  text=  name +" "+name2;
				
				  
				 

				if (canvas != null) {
					
					Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
					Paint p1 = new Paint();
					Paint p2 = new Paint();
					Paint p3 = new Paint();
					
				
					
					p2.setTypeface(tf1);
					p1.setTypeface(tf3);
					p3.setTypeface(tf5);
					
				
					Rect bounds = new Rect();

					
					// Each copy pairs a color index with a position and a font, but the numbers do
					// not match; for example, the copy at posX8 takes colorIndex1.
					changecolor(p,colorIndex0);
					p.setTextSize(70);
					p.setStyle(Paint.Style.FILL);
					p.getTextBounds(text, 0, text.length(), bounds);
					p.setTypeface(font1);
					
					canvas.drawText(text, posX0, posY0, p);
					
					
					
					changecolor(p,colorIndex1);
					
					p.setTypeface(font8);
					canvas.drawText(text, posX8, posY8, p);
					
					changecolor(p,colorIndex8);
					p.setTypeface(font2);
					canvas.drawText(text, posX1, posY1, p);
				
					
					
					changecolor(p,colorIndex2);
					
					p.setTypeface(font3);
					
				
					canvas.drawText(text, posX2, posY2, p);
					
					changecolor(p,colorIndex3);
					p.setTypeface(font4);
					canvas.drawText(text, posX3, posY3, p);
					changecolor(p,colorIndex6);
					p.setTypeface(font5);
					canvas.drawText(text, posX4, posY4, p);
					
					changecolor(p,colorIndex5);
					p.setTypeface(font6);
					canvas.drawText(text, posX5, posY5, p);

					changecolor(p,colorIndex7);
					
					 // posX0 moves right 5 px a frame and restarts at 0 once it passes screenWidth
					 // + 10. posX1 moves left and restarts at screenWidth once it leaves
					 // -10..screenWidth + 10. With width 720, posX0 = 731 becomes 0, then 5.
					 if (posX0 > screenWidth + 10)
					 posX0 = 0;
			          
			          if (posX1 <= -10 || posX1 > screenWidth + 10)
			            posX1= screenWidth;


			          posX0 += 5;
			          posX1 -= 5;

					
				}
				
				

				
			} catch (OutOfMemoryError e) {

			}

			finally {
				// Only a canvas that was actually locked is posted; an out-of-memory error while
				// drawing skips the rest of the frame but still reaches this unlock.
				if (canvas != null) {
					holder.unlockCanvasAndPost(canvas);
				}
			}

			handler.removeCallbacks(drawRunner);
			if (visible) {
				handler.postDelayed(drawRunner, 30); 
			}

		}

	}

}
