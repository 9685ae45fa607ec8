/*
 * Exercises one photo slot end to end: choosing camera or gallery from its source dialog, passing
 * a gallery pick to a crop app, and storing the outcome as PhotoCubeSettings.bgImageBitmap3 and
 * the slot's icon. Tests call onActivityResult directly with request codes 10, 11 and 12 instead
 * of running other apps. They register crop activities with Robolectric's package manager, so the
 * screen finds none, one or several. Because bgImageBitmap3 and GLExample.cubeTexturesChanged are
 * static, each test clears them and opens a fresh activity. A TemporaryFolder supplies the picked
 * files, whose deletion after a crop or a cancelled chooser is then checked.
 */
package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Slot 4 (bgImagePref2): camera 10, crop result 11, gallery 12. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSlotTest {

	/**
	 * JUnit needs the rule public; each test gets a fresh folder, removed afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Recreated before every test by openSettings.
	 */
	private PhotoCubeSettings settings;

	/**
	 * The device's media scanner, which Android asks about the file Uri of a camera intent from
	 * an app that targets SDK 22. It leaves the Uri as it is.
	 */
	public static class MediaScanner extends ContentProvider {
		/**
		 * Returning true reports the provider as started; it holds no data.
		 */
		@Override public boolean onCreate() { return true; }
		/**
		 * Builds the reply from the path argument alone, ignoring method and extras.
		 */
		@Override public Bundle call(String method, String path, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return out;
		}
		/**
		 * The remaining operations store nothing and answer null or zero.
		 */
		@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Before
	public void openSettings() {
		// Statics outlive a single test, so a bitmap left by an earlier test could make the "keeps
		// the photo" checks pass for the wrong reason.
		PhotoCubeSettings.bgImageBitmap3 = null;
		GLExample.cubeTexturesChanged = false;
		settings = Robolectric.setupActivity(PhotoCubeSettings.class);
	}

	/**
	 * Registers one activity answering the crop action for image types, in package "crop.<name>"
	 * with class "crop.<name>.Crop"; two calls give two candidates. The intent must match the one
	 * the activity queries in action and type, or Robolectric returns no match.
	 */
	private void addCropApp(String name) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "crop." + name;
		info.activityInfo.name = "crop." + name + ".Crop";
		info.activityInfo.applicationInfo = new ApplicationInfo();
		info.activityInfo.applicationInfo.packageName = "crop." + name;
		shadowOf(settings.getPackageManager()).addResolveInfoForIntent(
				new Intent("com.android.camera.action.CROP").setType("image/*"), info);
	}

	/** The gallery hands back a real image file. */
	private Uri pickFromGallery() throws IOException {
		// A 40×30 PNG is written so that decoding the pick succeeds; the later width of 256 shows
		// the slot bitmap is resized whatever the source size.
		File picked = folder.newFile();
		try (FileOutputStream out = new FileOutputStream(picked)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Uri uri = Uri.fromFile(picked);
		// The result arrives as if the gallery had returned this Uri for request 12.
		settings.onActivityResult(12, Activity.RESULT_OK, new Intent().setData(uri));
		return uri;
	}

	/**
	 * Takes the oldest started activity not yet read, or null when nothing new was started.
	 */
	private IntentForResult nextStarted() {
		return shadowOf(settings).getNextStartedActivityForResult();
	}

	@Test
	public void sourceDialogStartsCameraOrGalleryWithTheSlotsCodes() {
		// Needed only for the camera branch, which consults the MediaStore authority about the
		// output file Uri.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		settings.onPreferenceClick(settings.bgImagePreference3);
		// Item 0 of the source dialog is the camera; item 1 is the gallery.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		IntentForResult camera = nextStarted();
		assertEquals(10, camera.requestCode);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The camera is told to write to the Uri kept in bgImageUri3, so the activity knows which
		// file to read back.
		assertEquals(settings.bgImageUri3, camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		assertNotNull(settings.bgImageUri3);

		settings.onPreferenceClick(settings.bgImagePreference3);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		IntentForResult gallery = nextStarted();
		assertEquals(12, gallery.requestCode);
		// The gallery request is wrapped in a chooser, with the picker intent carried in
		// EXTRA_INTENT.
		Intent picker = gallery.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
		assertEquals("image/*", picker.getType());
	}

	@Test
	public void galleryPickWithoutCropAppShowsToastAndKeepsThePhoto() throws IOException {
		// No crop app is registered, so the toast appears, yet the picked image is still used for
		// the slot and nothing further is started.
		pickFromGallery();

		assertEquals("Can not find image crop app", ShadowToast.getTextOfLatestToast());
		assertEquals(256, PhotoCubeSettings.bgImageBitmap3.getWidth());
		assertNotNull(settings.bgImagePreference3.getIcon());
		assertNull(nextStarted());
	}

	@Test
	public void oneCropAppIsStartedAndItsResultBecomesTheSlotPhoto() throws IOException {
		addCropApp("one");
		Uri picked = pickFromGallery();

		IntentForResult crop = nextStarted();
		// Request 11 is the crop; its intent names the single registered app explicitly and
		// carries the picked file as data.
		assertEquals(11, crop.requestCode);
		assertEquals(new ComponentName("crop.one", "crop.one.Crop"), crop.intent.getComponent());
		assertEquals(picked, crop.intent.getData());

		// A 320×320 red bitmap under the "data" extra becomes a 256×256 slot bitmap that is red at
		// its centre.
		Bitmap cropped = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
		cropped.eraseColor(Color.RED);
		settings.onActivityResult(11, Activity.RESULT_OK, new Intent().putExtra("data", cropped));

		assertEquals(256, PhotoCubeSettings.bgImageBitmap3.getWidth());
		assertEquals(256, PhotoCubeSettings.bgImageBitmap3.getHeight());
		assertEquals(Color.RED, PhotoCubeSettings.bgImageBitmap3.getPixel(128, 128));
		assertNotNull(settings.bgImagePreference3.getIcon());
		// Once the crop result is handled, the picked file is gone and the cube texture flag is
		// raised for the renderer.
		assertFalse(new File(picked.getPath()).exists());
		assertTrue(GLExample.cubeTexturesChanged);
	}

	@Test
	public void severalCropAppsShowAChooserThatStartsOrCancels() throws IOException {
		addCropApp("one");
		addCropApp("two");
		pickFromGallery();
		// With two crop apps a list dialog is shown instead; its item 1 starts the second app
		// registered.
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(2, chooser.getListView().getAdapter().getCount());
		shadowOf(chooser).clickOnItem(1);
		IntentForResult crop = nextStarted();
		assertEquals(11, crop.requestCode);
		assertEquals("crop.two.Crop", crop.intent.getComponent().getClassName());

		Uri picked = pickFromGallery();
		// Cancelling a second chooser clears bgImageUri3 and deletes the pick; the idle is needed
		// because Dialog.cancel delivers its listener call through a message on the main looper.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();

		assertNull(settings.bgImageUri3);
		assertFalse(new File(picked.getPath()).exists());
	}

	/** Native graphics, so that a file that is no image decodes to null as on a device. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void anUnreadablePickOrACropWithNoBitmapKeepsTheSlotPhoto() throws IOException {
		// A known bitmap in the slot lets assertSame prove it was not replaced.
		Bitmap before = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
		PhotoCubeSettings.bgImageBitmap3 = before;
		File notAnImage = folder.newFile();
		try (FileOutputStream out = new FileOutputStream(notAnImage)) {
			out.write("not an image".getBytes());
		}
		settings.onActivityResult(12, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notAnImage)));
		assertSame(before, PhotoCubeSettings.bgImageBitmap3);
		// The toast still appears since no crop app exists, but the failed decode leaves the slot
		// as it was.
		assertEquals("Can not find image crop app", ShadowToast.getTextOfLatestToast());

		// A crop result with only a "uri" extra pointing at the unreadable file, and no "data"
		// bitmap, also leaves the slot untouched.
		settings.onActivityResult(11, Activity.RESULT_OK, new Intent().putExtra("uri", Uri.fromFile(notAnImage)));
		assertSame(before, PhotoCubeSettings.bgImageBitmap3);
	}

	@Test
	public void aResultOtherThanOkLeavesTheSlotAsItWas() {
		Bitmap before = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
		PhotoCubeSettings.bgImageBitmap3 = before;

		// Cancelled results here carry a null intent; for both codes the slot, its icon and the
		// started-activity queue must stay as they were.
		settings.onActivityResult(11, Activity.RESULT_CANCELED, null);
		settings.onActivityResult(12, Activity.RESULT_CANCELED, null);

		assertSame(before, PhotoCubeSettings.bgImageBitmap3);
		// The bitmap was assigned after the screen was built and no result was handled, so the
		// icon is still unset.
		assertNull(settings.bgImagePreference3.getIcon());
		assertNull(nextStarted());
	}
}
