/*
 * Checks under Robolectric the path from the launcher to the exit screen: opening the settings,
 * the close dialog on back, and the exit screen's ads page with its Exit and Cancel buttons, load
 * errors and outside links. The screens share static flags that outlive their activities, so each
 * test starts from reset values. The WebViewClient is taken from the WebView's shadow, and its
 * callbacks are called directly in place of real page loads.
 */
package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class LauncherExitTest {

	private ExitLayout exit;
	private WebView webView;
	private WebViewClient client;

	@Before
	public void reset() {
		ExitLayout.adsLoaded = false;
		LunchSettings.showAdFlag = false;
		LunchSettings.showAdCount = 0;
	}

	private void openExitScreen() {
		exit = Robolectric.setupActivity(ExitLayout.class);
		webView = (WebView) exit.findViewById(R.id.adsWebView);
		client = shadowOf(webView).getWebViewClient();
	}

	private static void touch(View view, int action) {
		// Builds a single-pointer event at (5, 5) and sends it through the view's normal touch
		// dispatch, so the image's touch listener sees it.
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 5, 5, 0));
	}

	@Test
	public void launcherOpensTheSettings() {
		LunchSettings launcher = Robolectric.setupActivity(LunchSettings.class);
		launcher.findViewById(R.id.openSettings).performClick();

		Intent started = shadowOf(launcher).getNextStartedActivity();
		assertEquals(PhotoCubeSettings.class.getName(), started.getComponent().getClassName());
		assertTrue(LunchSettings.showAdFlag);
		assertEquals(1, LunchSettings.showAdCount);
	}

	@Test
	public void backShowsTheCloseDialogWhoseImageClosesTheApp() {
		LunchSettings launcher = Robolectric.setupActivity(LunchSettings.class);
		launcher.onBackPressed();
		CloseDialog dialog = (CloseDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Back on the dialog must leave it showing; only the close image dismisses it.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());

		ImageView close = (ImageView) dialog.findViewById(R.id.closeapp);
		// Pressing must dim the image and releasing must restore it, each as a SRC_ATOP color
		// filter.
		touch(close, MotionEvent.ACTION_DOWN);
		assertEquals(new PorterDuffColorFilter(CloseDialog.dimTint, PorterDuff.Mode.SRC_ATOP),
				close.getColorFilter());
		touch(close, MotionEvent.ACTION_UP);
		assertEquals(new PorterDuffColorFilter(CloseDialog.clearTint, PorterDuff.Mode.SRC_ATOP),
				close.getColorFilter());

		close.performClick();
		assertFalse(dialog.isShowing());
		assertEquals(ExitLayout.class.getName(),
				shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void exitScreenShowsTheAdsPageAndExits() throws IOException {
		openExitScreen();
		String url = shadowOf(webView).getLastLoadedUrl();
		assertEquals("file:///android_asset/ads.html", url);
		try (InputStream page = exit.getAssets().open("ads.html")) {
			// The asset must exist and its first byte be above zero; read returns -1 for an empty
			// file, so an empty page fails here.
			assertTrue(page.read() > 0);
		}
		// The buttons stay hidden until a page finishes loading.
		assertEquals(View.INVISIBLE, exit.exitButton.getVisibility());

		client.onPageFinished(webView, url);
		assertEquals(View.VISIBLE, exit.exitButton.getVisibility());
		assertEquals(View.VISIBLE, exit.cancelButton.getVisibility());
		assertEquals(View.VISIBLE, webView.getVisibility());
		assertEquals(View.GONE, exit.findViewById(R.id.progress).getVisibility());

		exit.exitButton.performClick();
		assertTrue(exit.isFinishing());
		// Exit starts nothing, because the launcher finished when the exit screen was opened.
		assertNull(shadowOf(exit).getNextStartedActivity());
	}

	@Test
	public void cancelGoesBackToTheLauncher() {
		openExitScreen();
		client.onPageFinished(webView, "file:///android_asset/ads.html");
		exit.cancelButton.performClick();

		assertEquals(LunchSettings.class.getName(),
				shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
		assertTrue(exit.isFinishing());
	}

	@Test
	public void loadErrorClosesTheScreenOnlyBeforeAnyPage() {
		openExitScreen();
		// Runs before any onPageFinished in this test, because adsLoaded is static: an error at
		// that point must show the toast and close the screen.
		client.onReceivedError(webView, -2, "offline", "file:///android_asset/ads.html");
		assertEquals("Unable to Load Ads.. Network Connection Error", ShadowToast.getTextOfLatestToast());
		assertTrue(exit.isFinishing());

		// A fresh screen with a finished page must ignore a later load error and stay open.
		openExitScreen();
		client.onPageFinished(webView, "file:///android_asset/ads.html");
		client.onReceivedError(webView, -2, "offline", "http://ads.invalid/");
		assertFalse(exit.isFinishing());
	}

	@Test
	public void linksThatAreNotHttpGoToOtherApps() {
		openExitScreen();
		// True means the WebView does not load the link itself; it goes out as an ACTION_VIEW
		// intent carrying the same Uri.
		assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=x"));
		Intent view = shadowOf(exit).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("market://details?id=x"), view.getData());

		// Web links return false, stay in the WebView and start nothing.
		assertFalse(client.shouldOverrideUrlLoading(webView, "https://ads.invalid/"));
		assertNull(shadowOf(exit).getNextStartedActivity());

		// With this set, Robolectric's startActivity throws ActivityNotFoundException for an
		// intent no app resolves; the call must still return true rather than let the exception
		// escape.
		shadowOf(exit.getApplication()).checkActivities(true);
		assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=x"));
	}
}
