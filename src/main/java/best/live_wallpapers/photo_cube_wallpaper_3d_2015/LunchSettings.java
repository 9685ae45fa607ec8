package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The launcher screen: one button opens the settings, and back asks before the app closes. It
 * loads the interstitial that PhotoCubeSettings shows.
 */
public class LunchSettings extends Activity implements View.OnClickListener {

	/** Set once the settings have been opened from here; PhotoCubeSettings reads both. */
	static boolean showAdFlag;
	static int showAdCount;
	static InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lunch_settings);
		findViewById(R.id.openSettings).setOnClickListener(this);
		// Each create replaces the static interstitial that PhotoCubeSettings reads.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("53BC64EB76655E3CB1245523523C3DC2").build());
	}

	@Override
	public void onClick(View v) {
		showAdFlag = true;
		// Counts every open from this screen; one click gives 1.
		showAdCount++;
		startActivity(new Intent(this, PhotoCubeSettings.class));
	}

	@Override
	public void onBackPressed() {
		// Back never finishes this screen directly; only the dialog's close image does, through
		// CloseClickListener.
		new CloseDialog(this).show();
	}
}
