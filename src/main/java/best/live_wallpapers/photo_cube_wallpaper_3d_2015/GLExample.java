/*
 * Runs the cube wallpaper. Each engine reads the stored settings into static fields, raises a flag
 * for the kind of setting that changed, and forwards its surface and visibility events to a
 * GLThread of its own. Touch drags write rotation straight into CubeRenderer's static fields.
 * Since surface, visibility and destroy calls go to the GL thread unconditionally, it must be
 * created and started in the engine's onCreate, and onDestroy waits for it to end.
 */
package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/**
 * The live wallpaper. Its engine keeps the settings below up to date and raises a ...Changed flag
 * for each change; CubeRenderer applies and clears the flags on the GL thread.
 */
public class GLExample extends WallpaperService {

	/** Set in onCreate; CubeRenderer loads its textures through it. */
	static Context context;

	/**
	 * The engine and the GL thread share these statics; because they are static, any running
	 * engine would raise the same flags.
	 */
	static boolean photosChanged;
	static boolean cubeStyleChanged;
	/**
	 * No preference key raises this one; only the engine's start sets it.
	 */
	static boolean cubeTexturesChanged;
	static boolean backgroundChanged;
	static boolean starChanged;
	static boolean sizeChanged;
	static boolean speedChanged;
	/**
	 * Mirrors "spin_control"; a change raises no flag, since onTouchEvent reads it on each event.
	 */
	static boolean spinControlEnabled = true;
	/**
	 * True from a finger going down until up or cancel, and only while spin control is on.
	 */
	static boolean spinStopped;

	/** The stored list values, "0" and up. */
	static String frameSetting = "0";
	static String bgSetting = "0";
	static String starSetting = "0";
	static String sizeSetting = "0";
	static String speedSetting = "0";
	/**
	 * Both default to true; CubeModel checks multiPhoto first, so with both on, slots 2-7 fill the
	 * faces.
	 */
	static boolean singlePhoto = true;
	static boolean multiPhoto = true;

	/** Degrees the cube turns per pixel of drag. */
	static final float TOUCH_SCALE = 0.5f;

	@Override
	public void onCreate() {
		super.onCreate();
		// Kept static so the renderer, built without a context, can reach resources; the service's
		// onCreate runs before onCreateEngine, so it is set before any engine exists.
		context = this;
	}

	@Override
	public Engine onCreateEngine() {
		return new CubeEngine();
	}

	class CubeEngine extends Engine implements OnSharedPreferenceChangeListener {
		private SharedPreferences prefs;
		private GLThread glThread;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
			prefs = PreferenceManager.getDefaultSharedPreferences(GLExample.this);
			readSettings();
			// The first frames apply every setting.
			photosChanged = cubeStyleChanged = cubeTexturesChanged = backgroundChanged = true;
			starChanged = sizeChanged = speedChanged = true;
			// Registered after the first read, so each later edit re-reads every setting and
			// raises at most one flag.
			prefs.registerOnSharedPreferenceChangeListener(this);
			// The thread starts at once but waits until it has both a surface and visibility
			// before touching EGL.
			glThread = new GLThread(new CubeRenderer());
			glThread.start();
		}

		@Override
		public void onDestroy() {
			prefs.unregisterOnSharedPreferenceChangeListener(this);
			// Blocks until the GL thread has released EGL and ended.
			glThread.requestExitAndWait();
			super.onDestroy();
		}

		private void readSettings() {
			frameSetting = prefs.getString("frame", "0");
			bgSetting = prefs.getString("bg", "0");
			starSetting = prefs.getString("star", "0");
			sizeSetting = prefs.getString("cube_size", "0");
			speedSetting = prefs.getString("cube_speed", "0");
			singlePhoto = prefs.getBoolean("singlephoto", true);
			multiPhoto = prefs.getBoolean("multiphoto", true);
			spinControlEnabled = prefs.getBoolean("spin_control", true);
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			// Every setting is re-read whatever the key, so the statics stay current even for keys
			// that raise no flag, such as spin_control.
			readSettings();
			if ("frame".equals(key)) {
				cubeStyleChanged = true;
			} else if ("bg".equals(key)) {
				backgroundChanged = true;
			} else if ("star".equals(key)) {
				starChanged = true;
			} else if ("cube_size".equals(key)) {
				sizeChanged = true;
			} else if ("cube_speed".equals(key)) {
				speedChanged = true;
			} else if ("singlephoto".equals(key) || "multiphoto".equals(key)) {
				photosChanged = true;
			}
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			glThread.setVisible(visible);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			glThread.surfaceCreated(holder);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			glThread.surfaceChanged(width, height);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			// Called before super so the GL thread lets go of the EGL surface while the holder is
			// still valid; surfaceDestroyed blocks until it has.
			glThread.surfaceDestroyed();
			super.onSurfaceDestroyed(holder);
		}

		/** While spin control is on, a finger stops the cube and dragging turns it. */
		@Override
		public void onTouchEvent(MotionEvent event) {
			if (spinControlEnabled) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					spinStopped = true;
					break;
				case MotionEvent.ACTION_MOVE:
					// A vertical drag turns the cube about X and a horizontal one about Y: moving
					// 40 px down from the last point adds 40 × 0.5 = 20 degrees to rotationX.
					CubeRenderer.rotationX += (event.getY() - CubeRenderer.lastTouchY) * TOUCH_SCALE;
					CubeRenderer.rotationY += (event.getX() - CubeRenderer.lastTouchX) * TOUCH_SCALE;
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					spinStopped = false;
					break;
				}
				// Stored on every event, down included, so the first move is measured from where
				// the finger landed, not from the end of the last gesture.
				CubeRenderer.lastTouchX = event.getX();
				CubeRenderer.lastTouchY = event.getY();
			}
			super.onTouchEvent(event);
		}
	}
}
