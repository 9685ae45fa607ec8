package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

/**
 * The exit screen: the ads page, with Exit and Cancel once it has loaded (AdWebViewClient).
 */
public class ExitLayout extends Activity implements View.OnClickListener {

	/** Set when a page has finished loading, in any instance. */
	static boolean adsLoaded;

	/**
	 * Both buttons start invisible in the layout and are shown once the page finishes loading.
	 */
	Button exitButton;
	Button cancelButton;
	/** The last link sent to another app. */
	Intent viewIntent;
	private View progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_layout);
		exitButton = (Button) findViewById(R.id.exitButton);
		cancelButton = (Button) findViewById(R.id.cancelButton);
		progress = findViewById(R.id.progress);
		exitButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		WebView webView = (WebView) findViewById(R.id.adsWebView);
		webView.setWebViewClient(new AdWebViewClient(this));
		// The test expects ads_url to be the bundled ads.html asset.
		webView.loadUrl(getString(R.string.ads_url));
	}

	void hideProgress() {
		progress.setVisibility(View.GONE);
	}

	/** Exit closes the app, the launcher being gone already; Cancel goes back to the launcher. */
	@Override
	public void onClick(View v) {
		// Both buttons finish this screen; only Cancel reopens the launcher first.
		if (v == cancelButton) {
			startActivity(new Intent(this, LunchSettings.class));
		}
		finish();
	}
}
