/*
 * Runs the live wallpaper service GLExample and its CubeRenderer with no GL context. Settings flow
 * from default shared preferences into GLExample's static fields and change flags, both when the
 * engine is created and whenever a preference is written. The renderer consumes those flags while
 * drawing, and touch events go straight to the engine. GL calls land on a dynamic proxy that
 * records each call's name and arguments as text, so assertions count or match strings. A
 * Robolectric shadow of GLUtils keeps every uploaded bitmap, letting face colours be read back.
 * Rotation and spin statics are reset before each test because they outlive it.
 */
package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLUtils;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/** No test reaches EGL: the renderer draws on a GL10 stand-in and the engine gets no surface. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	/**
	 * Every proxied call in order, as the method name followed by Arrays.deepToString of its
	 * arguments, for example "glScalef[0.8, 0.8, 0.8]".
	 */
	private final List<String> glCalls = new ArrayList<String>();
	/** Records each call as its name and arguments; glGenTextures hands out names. */
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> {
				// Calls without arguments are recorded as the bare name.
				glCalls.add(method.getName() + (args == null ? "" : Arrays.deepToString(args)));
				// glGenTextures gets the current call count written into its array, so each
				// generated name is nonzero and larger than the last.
				if (method.getName().equals("glGenTextures")) {
					((int[]) args[1])[0] = glCalls.size();
				}
				return null;
			});
	private SharedPreferences prefs;

	/** Keeps each bitmap handed to GL. */
	@Implements(GLUtils.class)
	public static class RecordingGLUtils {
		/**
		 * Static because Robolectric invokes the shadow's static method; the list persists across
		 * tests, so users clear it before reading.
		 */
		static final List<Bitmap> uploads = new ArrayList<Bitmap>();

		@Implementation
		protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
			uploads.add(bitmap);
		}
	}
	private WallpaperService.Engine engine;

	@Before
	public void startWallpaper() {
		GLExample service = Robolectric.buildService(GLExample.class).create().get();
		// The same preferences the engine reads, so edits here reach it.
		prefs = PreferenceManager.getDefaultSharedPreferences(service);
		CubeRenderer.rotationX = CubeRenderer.rotationY = 0;
		GLExample.spinStopped = false;
		// Each test calls the engine's onCreate itself after storing its preferences, so those
		// values are read at creation.
		engine = service.onCreateEngine();
	}

	@After
	public void stopWallpaper() {
		engine.onDestroy();
	}

	/**
	 * Resets all seven change flags, so a test can see which ones the next step raises.
	 */
	private void clearFlags() {
		GLExample.photosChanged = GLExample.cubeStyleChanged = GLExample.cubeTexturesChanged = false;
		GLExample.backgroundChanged = GLExample.starChanged = false;
		GLExample.sizeChanged = GLExample.speedChanged = false;
	}

	/**
	 * Matches by prefix, so a call is counted whatever its arguments.
	 */
	private int count(String call) {
		int n = 0;
		for (String c : glCalls) {
			if (c.startsWith(call)) {
				n++;
			}
		}
		return n;
	}

	private void touch(int action, float x, float y) {
		// Down time and meta state are 0; the event time is now.
		engine.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	@Test
	public void engineAppliesTheStoredSettingsAndFollowsChanges() {
		// Every list setting and two of the booleans are stored; singlephoto keeps its default,
		// which the engine reads as true.
		prefs.edit().putString("frame", "3").putString("bg", "8").putString("star", "16")
				.putString("cube_size", "2").putString("cube_speed", "1")
				.putBoolean("multiphoto", false).putBoolean("spin_control", false).commit();
		clearFlags();
		engine.onCreate(engine.getSurfaceHolder());

		assertEquals("3", GLExample.frameSetting);
		assertEquals("8", GLExample.bgSetting);
		assertEquals("16", GLExample.starSetting);
		assertEquals("2", GLExample.sizeSetting);
		assertEquals("1", GLExample.speedSetting);
		assertTrue(GLExample.singlePhoto);
		assertFalse(GLExample.multiPhoto);
		assertFalse(GLExample.spinControlEnabled);
		// Creation raises every flag together, forcing a full first load.
		assertTrue(GLExample.photosChanged && GLExample.cubeStyleChanged && GLExample.cubeTexturesChanged
				&& GLExample.backgroundChanged && GLExample.starChanged && GLExample.sizeChanged
				&& GLExample.speedChanged);

		clearFlags();
		// After creation each write raises only its own flag: a bg change leaves style, star and
		// photo flags down.
		prefs.edit().putString("bg", "4").commit();
		assertEquals("4", GLExample.bgSetting);
		assertTrue(GLExample.backgroundChanged);
		assertFalse(GLExample.cubeStyleChanged || GLExample.starChanged || GLExample.photosChanged);
		// A frame change counts as a cube style change.
		prefs.edit().putString("frame", "9").commit();
		assertTrue(GLExample.cubeStyleChanged);
		prefs.edit().putString("star", "2").commit();
		assertTrue(GLExample.starChanged);
		prefs.edit().putString("cube_size", "0").commit();
		assertTrue(GLExample.sizeChanged);
		prefs.edit().putString("cube_speed", "2").commit();
		assertTrue(GLExample.speedChanged);
		prefs.edit().putBoolean("multiphoto", true).commit();
		assertTrue(GLExample.photosChanged && GLExample.multiPhoto);
		prefs.edit().putBoolean("spin_control", true).commit();
		assertTrue(GLExample.spinControlEnabled);
	}

	@Test
	public void rendererLoadsTexturesAndAppliesSizeAndSpeed() {
		prefs.edit().putString("frame", "15").putString("cube_size", "2").putString("cube_speed", "2")
				.commit();
		engine.onCreate(engine.getSurfaceHolder());
		// The renderer is driven through surfaceCreated, surfaceResized and drawFrame in the order
		// a GL thread would call them, with null for the config.
		CubeRenderer renderer = new CubeRenderer();

		renderer.surfaceCreated(gl, null);
		// Background, six cube faces and the star.
		assertEquals(8, count("glGenTextures"));
		renderer.surfaceResized(gl, 480, 800);
		renderer.drawFrame(gl);

		// Size "2" appears as a uniform scale of 0.8, and one frame at speed "2" turns the cube 5
		// on each axis from zero.
		assertTrue(glCalls.contains("glScalef[0.8, 0.8, 0.8]"));
		assertEquals(5.0f, CubeRenderer.rotationX, 0.001f);
		assertEquals(5.0f, CubeRenderer.rotationY, 0.001f);
		// Drawing the frame clears the flags it applied.
		assertFalse(GLExample.sizeChanged || GLExample.speedChanged || GLExample.cubeStyleChanged);
		// Background, six faces and seven stars.
		assertEquals(14, count("glDrawArrays"));

		glCalls.clear();
		renderer.drawFrame(gl);
		// A plain second frame creates no textures; with the face and background flags raised, the
		// next one creates seven, six faces and the background.
		assertEquals(0, count("glGenTextures"));
		GLExample.cubeTexturesChanged = true;
		GLExample.backgroundChanged = true;
		renderer.drawFrame(gl);
		assertEquals(7, count("glGenTextures"));
		assertFalse(GLExample.cubeTexturesChanged || GLExample.backgroundChanged);
	}

	/**
	 * A 256×256 single-colour photo, so a face is identified by its centre pixel at (128, 128).
	 */
	private static Bitmap photo(int color) {
		Bitmap bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	/** The centre colour of each cube face uploaded since the list was cleared, from upload first. */
	private static void assertFaces(int first, Integer... centres) {
		// Counts from first because the list may begin with a background upload; clearing at the
		// end makes the next check start at index 0.
		for (int i = 0; i < 6; i++) {
			assertEquals("face " + i, (int) centres[i],
					RecordingGLUtils.uploads.get(first + i).getPixel(128, 128));
		}
		RecordingGLUtils.uploads.clear();
	}

	/** Native graphics: the legacy decoder drops a PNG's alpha, which the frame needs. */
	@Test
	@Config(shadows = RecordingGLUtils.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void cubeFacesShowThePhotosOfTheModeUnderTheFrame() {
		// Slot bitmaps are statics assigned directly: BLUE in the single-photo slot, RED and GREEN
		// in the first and last multi-photo slots, the four between empty.
		PhotoCubeSettings.bgImageBitmap = photo(Color.BLUE);
		PhotoCubeSettings.bgImageBitmap1 = photo(Color.RED);
		PhotoCubeSettings.bgImageBitmap2 = PhotoCubeSettings.bgImageBitmap3 = null;
		PhotoCubeSettings.bgImageBitmap4 = PhotoCubeSettings.bgImageBitmap5 = null;
		PhotoCubeSettings.bgImageBitmap6 = photo(Color.GREEN);
		engine.onCreate(engine.getSurfaceHolder());
		CubeRenderer renderer = new CubeRenderer();
		RecordingGLUtils.uploads.clear();
		renderer.surfaceCreated(gl, null);
		// Centre colour expected for an empty slot's default photo.
		int grey = Color.rgb(150, 150, 150);
		// Both modes are on by default: slots 2-7, the empty ones showing default_photo. The
		// background is uploaded first.
		assertFaces(1, Color.RED, grey, grey, grey, grey, Color.GREEN);

		// Switching to single-photo mode makes the next frame upload six faces, all from the BLUE
		// bitmap.
		prefs.edit().putBoolean("multiphoto", false).commit();
		renderer.drawFrame(gl);
		assertFaces(0, Color.BLUE, Color.BLUE, Color.BLUE, Color.BLUE, Color.BLUE, Color.BLUE);

		prefs.edit().putBoolean("singlephoto", false).putString("frame", "1").commit();
		renderer.drawFrame(gl);
		// The sixth upload is kept before assertFaces clears the list.
		Bitmap framed = RecordingGLUtils.uploads.get(5);
		assertFaces(0, grey, grey, grey, grey, grey, grey);
		// Near the left edge the frame covers the photo, so hot pink there shows frame "1" was
		// drawn over the default photo.
		assertEquals(Color.rgb(255, 105, 180), framed.getPixel(2, 128));
	}

	@Test
	public void touchStopsAndTurnsTheCubeWhileSpinControlIsOn() {
		engine.onCreate(engine.getSurfaceHolder());
		CubeRenderer renderer = new CubeRenderer();
		renderer.surfaceCreated(gl, null);
		renderer.drawFrame(gl);
		// After one frame the automatic spin has moved rotationX above zero.
		float spunX = CubeRenderer.rotationX;
		float spunY = CubeRenderer.rotationY;
		assertTrue(spunX > 0);

		touch(MotionEvent.ACTION_DOWN, 100, 100);
		assertTrue(GLExample.spinStopped);
		// With the spin stopped, drawing a frame leaves the rotation where it was.
		renderer.drawFrame(gl);
		assertEquals(spunX, CubeRenderer.rotationX, 0.001f);
		// The move is 40 in x and 20 in y from the down point: the y distance turns rotationX and
		// the x distance rotationY, each multiplied by TOUCH_SCALE.
		touch(MotionEvent.ACTION_MOVE, 140, 120);
		assertEquals(spunX + 20 * GLExample.TOUCH_SCALE, CubeRenderer.rotationX, 0.001f);
		assertEquals(spunY + 40 * GLExample.TOUCH_SCALE, CubeRenderer.rotationY, 0.001f);
		touch(MotionEvent.ACTION_UP, 140, 120);
		// Lifting the finger restarts the spin.
		assertFalse(GLExample.spinStopped);

		// With spin control off, a touch no longer stops the spin.
		prefs.edit().putBoolean("spin_control", false).commit();
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		assertFalse(GLExample.spinStopped);
	}
}
