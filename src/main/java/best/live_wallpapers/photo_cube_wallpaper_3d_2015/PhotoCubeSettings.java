/*
 * Runs a preference screen whose list settings show their current choice in their summary and
 * icon, and whose photo slots feed cube textures. A slot is filled in three steps. A click opens a
 * two-item source dialog. onActivityResult then receives the picked image and starts a crop
 * activity for it. The cropped bitmap comes back, is scaled to 256x256, kept in a static field,
 * and GLExample.cubeTexturesChanged is raised. The singlephoto and multiphoto flags decide whether
 * the photo category shows the one single-photo slot or six multi-photo slots; onCreate sets this
 * once and the change listener sets it again on every toggle.
 */
package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the shared-preference change listener and the click listener for all seven slot
 * preferences, so each callback tells its sources apart by key or by object identity. The
 * deprecation suppression covers the PreferenceActivity calls such as addPreferencesFromResource
 * and findPreference.
 */
@SuppressWarnings("deprecation")
public class PhotoCubeSettings extends PreferenceActivity implements OnSharedPreferenceChangeListener,OnPreferenceClickListener{

	/**
	 * The five list preferences whose summary, and for three of them the icon, the update*Summary
	 * methods rewrite; all five must be looked up before the first summary update, which
	 * dereferences them.
	 */
	private ListPreference framePref;
	private ListPreference bgPref;
	private ListPreference starPref;
	private ListPreference cubeSizePref;
	private ListPreference cubeSpeedPref;
	/**
	 * The two mode switches; onCreate and the change callback disable one while the other mode is
	 * active and set their summaries to Enabled or Disabled.
	 */
	CheckBoxPreference singlePhotoPref;
	CheckBoxPreference multiPhotoPref;
	/**
	 * Category holding the photo slots; slot preferences are added to and removed from it so that
	 * only the active mode's slots are visible.
	 */
	private PreferenceCategory photoCategory;
	/**
	 * Items of every source dialog, shown in this order, so a dialog's listener receives position
	 * 0 for the first entry and 1 for the second.
	 */
	final String[] sourceOptions = { "Take from camera",
	"Select from gallery" };
	/**
	 * bgImagePreference is the single-photo slot and bgImagePreference1 to bgImagePreference6 are
	 * the multi-photo slots; a slot's preference, URI and bitmap share the same suffix, and each
	 * slot has its own dialog, crop method and request codes.
	 */
	Preference bgImagePreference = null;
	Preference bgImagePreference1= null;
	Preference bgImagePreference2 = null;
	 Preference bgImagePreference3 = null;
	 Preference bgImagePreference4 = null;
	 Preference bgImagePreference5 = null;
	 Preference bgImagePreference6 = null;
	/**
	 * Source image of each slot, stored from the returned intent before cropping and set as the
	 * crop intent's data.
	 */
	Uri bgImageUri;
	Uri bgImageUri1;
	Uri bgImageUri2;
	Uri bgImageUri3;
	Uri bgImageUri4;
	Uri bgImageUri5;
	Uri bgImageUri6;
	/**
	 * Static, so a slot's 256x256 bitmap outlives this activity instance; onCreate restores the
	 * single-photo icon from bgImageBitmap. Each stays null until its slot first receives a
	 * bitmap.
	 */
	static Bitmap bgImageBitmap;
	static Bitmap bgImageBitmap1;
	static Bitmap bgImageBitmap2;
	static Bitmap bgImageBitmap3;
	static Bitmap bgImageBitmap4;
	static Bitmap bgImageBitmap5;
	static Bitmap bgImageBitmap6;
	/**
	 * Default shared preferences, read in onCreate and again in the change callback for the two
	 * mode flags.
	 */
	SharedPreferences prefs;
		
/**
 * Request built once in onCreate and loaded into the banner AdView.
 */
AdRequest adRequest;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.preference_main);
	  addPreferencesFromResource(R.xml.wallpaper_setting);
	  prefs = PreferenceManager.getDefaultSharedPreferences(this);
	  // Registered here and unregistered in onDestroy; from this point each stored change calls
	  // onSharedPreferenceChanged.
	  prefs.registerOnSharedPreferenceChangeListener(this);
	  photoCategory = (PreferenceCategory) findPreference("cubephotos");
	  AdView adView = (AdView)this.findViewById(R.id.adView);
	    // Builds a banner request that marks the emulator and one specific device as test devices.
	    adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("53BC64EB76655E3CB1245523523C3DC2").build();
	    adView.loadAd(adRequest);
	    // show the interstitial once it is ready
	    if (((!LunchSettings.showAdFlag) && (LunchSettings.showAdCount == 0)) || ((LunchSettings.showAdFlag) && (LunchSettings.showAdCount > 0))) {
	    	if ((LunchSettings.interstitialAd!=null) &&	(LunchSettings.interstitialAd.isLoaded()))
	    	{
	    		LunchSettings.interstitialAd.show();
	    	}
	    }
	  // These lookups must come before the summary updates below, which call setIcon and
	  // setSummary on these fields.
	  framePref = (ListPreference) findPreference("frame");
	  bgPref = (ListPreference) findPreference("bg");
	  starPref = (ListPreference )findPreference("star");
	  cubeSizePref = (ListPreference) findPreference("cube_size");
	  cubeSpeedPref = (ListPreference) findPreference("cube_speed");
	  singlePhotoPref = (CheckBoxPreference) findPreference("singlephoto");
	  multiPhotoPref = (CheckBoxPreference) findPreference("multiphoto");
	  // Each stored list value defaults to "0" when unset, so a fresh install shows the first
	  // entry of every list.
	  updateFrameSummary(prefs.getString("frame", "0"));
	  updateBgSummary(prefs.getString("bg", "0"));
	  updateStarSummary(prefs.getString("star", "0"));
	  updateCubeSizeSummary(prefs.getString("cube_size", "0"));
	  updateCubeSpeedSummary(prefs.getString("cube_speed", "0"));
	  // All seven slots use this activity as click listener and onPreferenceClick routes them by
	  // identity; they are all looked up before the mode blocks below remove any from the
	  // category.
	  bgImagePreference = findPreference("bgImage");
	  bgImagePreference.setOnPreferenceClickListener(this);
	  bgImagePreference1 = findPreference("bgImagePref");
	  bgImagePreference1.setOnPreferenceClickListener(this);
	  bgImagePreference2 = findPreference("bgImagePref1");
	  bgImagePreference2.setOnPreferenceClickListener(this);
	  bgImagePreference3 = findPreference("bgImagePref2");
	  bgImagePreference3.setOnPreferenceClickListener(this);
	  bgImagePreference4 = findPreference("bgImagePref3");
	  bgImagePreference4.setOnPreferenceClickListener(this);
	  bgImagePreference5 = findPreference("bgImagePref4");
	  bgImagePreference5.setOnPreferenceClickListener(this);
	  bgImagePreference6 = findPreference("bgImagePref5");
	  bgImagePreference6.setOnPreferenceClickListener(this);
	 
	  // Only the single-photo slot gets its icon rebuilt from the static bitmap, as a 100x100
	  // copy; the six multi-photo slots keep the icon they were loaded with.
	  if (bgImageBitmap != null)
	      bgImagePreference.setIcon(new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bgImageBitmap, 100, 100, true)));
	    
	  // Both mode flags default to true when unset. This block sets up the single-photo state, and
	  // the multiphoto block that follows runs regardless and can undo it.
	  if (prefs.getBoolean("singlephoto", true)) {
			multiPhotoPref.setSummary("Disabled");
			singlePhotoPref.setSummary("Enabled");
			multiPhotoPref.setEnabled(false);
			photoCategory.removePreference(bgImagePreference6);
			photoCategory.removePreference(bgImagePreference1);
			photoCategory.removePreference(bgImagePreference2);
			photoCategory.removePreference(bgImagePreference3);
			photoCategory.removePreference(bgImagePreference4);
			photoCategory.removePreference(bgImagePreference5);
			photoCategory.addPreference(bgImagePreference);
		} else {
			singlePhotoPref.setSummary("Disabled");
			// multiPhotoPref's summary and enabled state change here only when its flag is set;
			// with both flags false its summary is left as loaded.
			if (prefs.getBoolean("multiphoto", true)) {
				multiPhotoPref.setSummary("Enabled");
				multiPhotoPref.setEnabled(true);
			}
			
			singlePhotoPref.setEnabled(false);
			photoCategory.removePreference(bgImagePreference);
		}

		// Runs after the singlephoto block and prevails when both flags are true. With the
		// defaults true and true, the six slots end up added, bgImagePreference removed,
		// singlePhotoPref disabled and multiPhotoPref enabled, while singlePhotoPref's summary
		// still reads Enabled from the first block.
		if (prefs.getBoolean("multiphoto", true)) {
			singlePhotoPref.setEnabled(false);
			multiPhotoPref.setEnabled(true);
			photoCategory.addPreference(bgImagePreference1);
			photoCategory.addPreference(bgImagePreference2);
			photoCategory.addPreference(bgImagePreference3);
			photoCategory.addPreference(bgImagePreference4);
			photoCategory.addPreference(bgImagePreference5);
			photoCategory.addPreference(bgImagePreference6);
			photoCategory.removePreference(bgImagePreference);
		} else {
		
			
				// singlePhotoPref is re-enabled only when its own flag is set; with both flags
				// false the first block has already disabled it, so both switches end up disabled.
				if(prefs.getBoolean("singlephoto", true))
				{singlePhotoPref.setEnabled(true);}
			
			multiPhotoPref.setEnabled(false);
			// Removing a preference that the category does not hold has no effect, so these calls
			// work whether or not the slots were added above.
			photoCategory.removePreference(bgImagePreference6);
			photoCategory.removePreference(bgImagePreference1);
			photoCategory.removePreference(bgImagePreference2);
			photoCategory.removePreference(bgImagePreference3);
			photoCategory.removePreference(bgImagePreference4);
			photoCategory.removePreference(bgImagePreference5);
		}
	}
	
	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate so that later preference changes no longer call
		// back into this destroyed activity.
		PreferenceManager.getDefaultSharedPreferences(this)
				.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	/**
	 * Maps the stored frame value "0" to "15" onto sixteen names and icons. Any other value keeps
	 * the current icon and leaves the name empty, so the summary ends in " : ".
	 */
	private void updateFrameSummary(String frame) {
		String sFrame = "";
		if (frame.equals("0")) {
			sFrame = getString(R.string.Frame1);
			framePref.setIcon(R.drawable.ic_no_frame); 

		} else if (frame.equals("1")) {
			sFrame = getString(R.string.Frame2);
			framePref.setIcon(R.drawable.ic_pinkframe); 
		} else if (frame.equals("2")) {
			sFrame = getString(R.string.Frame3);
			framePref.setIcon(R.drawable.ic_heartframe); 
		} else if (frame.equals("3")) {
			sFrame = getString(R.string.Frame4);
			framePref.setIcon(R.drawable.ic_flowerframe); 
		} else if (frame.equals("4")) {
			sFrame = getString(R.string.Frame5);
			framePref.setIcon(R.drawable.ic_star_frame); 
		} else if (frame.equals("5")) {
			sFrame = getString(R.string.Frame6);
			framePref.setIcon(R.drawable.ic_pentagon_frame); 
		} else if (frame.equals("6")) {
			sFrame = getString(R.string.Frame7);
			framePref.setIcon(R.drawable.ic_f11); 
		} else if (frame.equals("7")) {
			sFrame = getString(R.string.Frame8);
			framePref.setIcon(R.drawable.ic_f2); 
		} else if (frame.equals("8")) {
			sFrame = getString(R.string.Frame9);
			framePref.setIcon(R.drawable.ic_f3); 
		} else if (frame.equals("9")) {
			sFrame = getString(R.string.Frame10);
			framePref.setIcon(R.drawable.ic_f4); 
		} else if (frame.equals("10")) {
			sFrame = getString(R.string.Frame11);
			framePref.setIcon(R.drawable.ic_f5); 
		} else if (frame.equals("11")) {
			sFrame = getString(R.string.Frame12);
			framePref.setIcon(R.drawable.ic_f6); 
		} else if (frame.equals("12")) {
			sFrame = getString(R.string.Frame13);
			framePref.setIcon(R.drawable.ic_f7); 
		} else if (frame.equals("13")) {
			sFrame = getString(R.string.Frame14);
			framePref.setIcon(R.drawable.ic_f8); 
		} else if (frame.equals("14")) {
			sFrame = getString(R.string.Frame15);
			framePref.setIcon(R.drawable.ic_f9); 
		} else if (frame.equals("15")) {
			sFrame = getString(R.string.Frame16);
			framePref.setIcon(R.drawable.ic_f10); 
		}
		// For example, the value "2" gives the prefix string, " : " and the Frame3 string, with
		// the heart-frame icon set above.
		framePref.setSummary(getString(R.string.frame_selection_summary_prefix)
				+ " : " + sFrame);
	}


	
	/**
	 * Opens the source dialog for the single-photo slot; the tapped item goes to
	 * BgImageSourceListener, built with this activity. Each slot's dialog differs only in its
	 * listener class.
	 */
	private void showBgImageSourceDialog() {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
		android.R.layout.select_dialog_item, sourceOptions);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Image");
		builder.setAdapter(adapter, new BgImageSourceListener(this));
		builder.create().show();
		}

		/**
		 * Same scheme as updateFrameSummary for the nine background values "0" to "8", with an
		 * empty name and unchanged icon for any other value.
		 */
		private void updateBgSummary(String bg) {
		String sbg = "";
		if (bg.equals("0")) {
		sbg = getString(R.string.bg1);
		bgPref.setIcon(R.drawable.ic_bg1);
		} else if (bg.equals("1")) {
		sbg = getString(R.string.bg2);
		bgPref.setIcon(R.drawable.ic_bg2);
		} else if (bg.equals("2")) {
		sbg = getString(R.string.bg3);
		bgPref.setIcon(R.drawable.ic_bg3);
		} else if (bg.equals("3")) {
		sbg = getString(R.string.bg4);
		bgPref.setIcon(R.drawable.ic_bg4);
		} else if (bg.equals("4")) {
		sbg = getString(R.string.bg5);
		bgPref.setIcon(R.drawable.ic_bg5);
		} else if (bg.equals("5")) {
		sbg = getString(R.string.bg6);
		bgPref.setIcon(R.drawable.ic_bg6);
		} else if (bg.equals("6")) {
		sbg = getString(R.string.bg7);
		bgPref.setIcon(R.drawable.ic_bg7);
		} else if (bg.equals("7")) {
		sbg = getString(R.string.bg8);
		bgPref.setIcon(R.drawable.ic_bg8);
		} else if (bg.equals("8")) {
		sbg = getString(R.string.bg9);
		bgPref.setIcon(R.drawable.ic_bg9);
		} 
	
		bgPref.setSummary(getString(R.string.bg_selection_summary_prefix) + " : "+ sbg);
		}
	
		//Crop2
		private void showBgImageSourceDialog1() {
			// Source dialog for bgImagePreference1, identical to the single-photo one except that
			// CropSlot2SourceListener handles the choice.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
			android.R.layout.select_dialog_item, sourceOptions);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Select Image");
			builder.setAdapter(adapter, new CropSlot2SourceListener(this));
			builder.create().show();
			}
		//Crop3
		private void showBgImageSourceDialog2() {
			// Source dialog for bgImagePreference2, handled by CropSlot3SourceListener.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
			android.R.layout.select_dialog_item, sourceOptions);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Select Image");
			builder.setAdapter(adapter, new CropSlot3SourceListener(this));
			builder.create().show();
			}
		/**
		 * Same scheme for the seventeen star values "0" to "16"; any other value keeps the icon
		 * and leaves the name empty.
		 */
		private void updateStarSummary(String star) {
			String sstar = "";
			if (star.equals("0")) {
			sstar = getString(R.string.star1);
			starPref.setIcon(R.drawable.ic_gstar1);
			} else if (star.equals("1")) {
			sstar = getString(R.string.star2);
			starPref.setIcon(R.drawable.ic_gstar2);
			} else if (star.equals("2")) {
			sstar = getString(R.string.star3);
			starPref.setIcon(R.drawable.ic_gstar3);
			} else if (star.equals("3")) {
			sstar = getString(R.string.star4);
			starPref.setIcon(R.drawable.ic_gstar4);
			} else if (star.equals("4")) {
			sstar = getString(R.string.star5);
			starPref.setIcon(R.drawable.ic_gstar5);
			} else if (star.equals("5")) {
			sstar = getString(R.string.star6);
			starPref.setIcon(R.drawable.ic_gstar6);
			} else if (star.equals("6")) {
			sstar = getString(R.string.star7);
			starPref.setIcon(R.drawable.ic_gstar7);
			} else if (star.equals("7")) {
			sstar = getString(R.string.star8);
			starPref.setIcon(R.drawable.ic_gstar8);
			} else if (star.equals("8")) {
			sstar = getString(R.string.star9);
			starPref.setIcon(R.drawable.ic_gstar9);
			}else if (star.equals("9")) {
				sstar = getString(R.string.star10);
				starPref.setIcon(R.drawable.ic_gstar10);
				} else if (star.equals("10")) {
				sstar = getString(R.string.star11);
				starPref.setIcon(R.drawable.ic_gstar11);
				} else if (star.equals("11")) {
				sstar = getString(R.string.star12);
				starPref.setIcon(R.drawable.ic_gstar12);
				} else if (star.equals("12")) {
				sstar = getString(R.string.star13);
				starPref.setIcon(R.drawable.ic_gstar13);
				} else if (star.equals("13")) {
				sstar = getString(R.string.star14);
				starPref.setIcon(R.drawable.ic_gstar14);
				} else if (star.equals("14")) {
				sstar = getString(R.string.star15);
				starPref.setIcon(R.drawable.ic_gstar15);
				} else if (star.equals("15")) {
				sstar = getString(R.string.star16);
				starPref.setIcon(R.drawable.ic_gstar16);
				} else if (star.equals("16")) {
					sstar = getString(R.string.star17);
					starPref.setIcon(R.drawable.ic_gstar17);
					}
			starPref.setSummary(getString(R.string.star_selection_summary_prefix) + " : "+ sstar);
			}
		//Crop4
		private void showBgImageSourceDialog3() {
			// Source dialog for bgImagePreference3, handled by CropSlot4SourceListener.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
			android.R.layout.select_dialog_item, sourceOptions);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Select Image");
			builder.setAdapter(adapter, new CropSlot4SourceListener(this));
			builder.create().show();
			}
		
		/**
		 * Three size values "0" to "2"; unlike the frame, background and star lists this sets no
		 * icon, and any other value gives an empty name.
		 */
		private void updateCubeSizeSummary(String size) {
			String ssize = "";
			if (size.equals("0")) {
				ssize = getString(R.string.cube_size_small);
			} else if (size.equals("1")) {
				ssize = getString(R.string.cube_size_normal);
			} else if (size.equals("2")) {
				ssize = getString(R.string.cube_size_big);
			}
			cubeSizePref.setSummary(getString(R.string.cube_size_summary_prefix) + " : "+ ssize);
		}
		//Crop5
		private void showBgImageSourceDialog4() {
			// Source dialog for bgImagePreference4, handled by CropSlot5SourceListener.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
			android.R.layout.select_dialog_item, sourceOptions);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Select Image");
			builder.setAdapter(adapter, new CropSlot5SourceListener(this));
			builder.create().show();
			}
			
		/**
		 * Speed counterpart of updateCubeSizeSummary, with the same three values and an empty name
		 * for any other value.
		 */
		private void updateCubeSpeedSummary(String speed) {
			String sspeed = "";
			if (speed.equals("0")) {
				sspeed = getString(R.string.cube_speed_slow);
			} else if (speed.equals("1")) {
				sspeed = getString(R.string.cube_speed_normal);
			} else if (speed.equals("2")) {
				sspeed = getString(R.string.cube_speed_fast);
			}
			cubeSpeedPref.setSummary(getString(R.string.cube_speed_summary_prefix) + " : "+ sspeed);
		}
		//Crop6
		private void showBgImageSourceDialog5() {
			// Source dialog for bgImagePreference5, handled by CropSlot6SourceListener.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
			android.R.layout.select_dialog_item, sourceOptions);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Select Image");
			builder.setAdapter(adapter, new CropSlot6SourceListener(this));
			builder.create().show();
			}
		//Crop7
		private void showBgImageSourceDialog6() {
			// Source dialog for bgImagePreference6, handled by CropSlot7SourceListener.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
			android.R.layout.select_dialog_item, sourceOptions);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Select Image");
			builder.setAdapter(adapter, new CropSlot7SourceListener(this));
			builder.create().show();
			}	
	/**
	 * Starts a crop of bgImageUri for the single-photo slot under request code 2, which case 2 of
	 * onActivityResult reads. It queries the activities that handle the crop action for images.
	 * With none it only shows a toast, with exactly one it starts that activity directly, and with
	 * several it lists them in a chooser dialog.
	 */
	private void cropBgImage() {

		ArrayList<ChooserItem> cropOptions = new ArrayList<ChooserItem>();

		// The type matters only for the query below; setData, called later, clears a type
		// previously set on an Intent.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setType("image/*");

		List<ResolveInfo> listCrop = getPackageManager()
			.queryIntentActivities(intent, 0);
			int size = listCrop.size();
			if (size == 0) {
			Toast.makeText(this, "Can not find image crop app",
			Toast.LENGTH_SHORT).show();
			return;
			} else {
			// The crop intent asks for a 320x320 output and sets return-data to true; case 2 then
			// reads the bitmap from the "data" extra and rescales it to 256x256.
			intent.setData(bgImageUri);
			intent.putExtra("outputX", 320);
			intent.putExtra("outputY", 320);
			intent.putExtra("aspectX", 0);
			intent.putExtra("aspectY", 0);
			intent.putExtra("scale", true);
			intent.putExtra("return-data", true);
			if (size == 1) {
				// The copy carries the explicit component of the single crop activity found, while
				// the shared intent stays without one.
				Intent i = new Intent(intent);
				ResolveInfo res = listCrop.get(0);
				i.setComponent(new ComponentName(res.activityInfo.packageName,
				res.activityInfo.name));
				startActivityForResult(i, 2);
			} else {
				// Each chooser entry holds its own copy of the intent, bound to that activity's
				// component, plus the owning app's label and icon for display.
				for (ResolveInfo res : listCrop) {
					final ChooserItem co = new ChooserItem();
					co.label = getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
					co.icon = getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
					co.intent = new Intent(intent);
					co.intent.setComponent(new ComponentName
					(res.activityInfo.packageName, res.activityInfo.name));
					cropOptions.add(co);
					}
				ChooserItemAdapter adapterChooser = new ChooserItemAdapter(getApplicationContext(),
						cropOptions);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Choose Crop App");
				// CropSlot1ChooserListener gets the same list the adapter shows, so a tapped
				// position maps to the matching entry; a cancel goes to CropSlot1CancelListener,
				// and both are built with this activity.
				builder.setAdapter(adapterChooser, new CropSlot1ChooserListener(this,
				cropOptions));
				builder.setOnCancelListener(new CropSlot1CancelListener(this));
				builder.create().show();
				}
			}
		}	
	//Crop 2
	private void cropBgImage1() {

		// Crop for bgImagePreference1's source bgImageUri1, identical to cropBgImage except for
		// request code 5 and the CropSlot2 listeners.
		final ArrayList<ChooserItem> cropOptions = new ArrayList<ChooserItem>();

		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setType("image/*");

		List<ResolveInfo> listCrop = getPackageManager()
			.queryIntentActivities(intent, 0);
			int size = listCrop.size();
			if (size == 0) {
			Toast.makeText(this, "Can not find image crop app",
			Toast.LENGTH_SHORT).show();
			return;
			} else {
			intent.setData(bgImageUri1);
			intent.putExtra("outputX", 320);
			intent.putExtra("outputY", 320);
			intent.putExtra("aspectX", 0);
			intent.putExtra("aspectY", 0);
			intent.putExtra("scale", true);
			intent.putExtra("return-data", true);
			if (size == 1) {
				Intent i = new Intent(intent);
				ResolveInfo res = listCrop.get(0);
				i.setComponent(new ComponentName(res.activityInfo.packageName,
				res.activityInfo.name));
				startActivityForResult(i, 5);
			} else {
				for (ResolveInfo res : listCrop) {
					final ChooserItem co = new ChooserItem();
					co.label = getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
					co.icon = getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
					co.intent = new Intent(intent);
					co.intent.setComponent(new ComponentName
					(res.activityInfo.packageName, res.activityInfo.name));
					cropOptions.add(co);
					}
				ChooserItemAdapter adapterChooser = new ChooserItemAdapter(
						getApplicationContext(), cropOptions);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Choose Crop App");
				builder.setAdapter(adapterChooser, new CropSlot2ChooserListener(this,
				cropOptions));
				builder.setOnCancelListener(new CropSlot2CancelListener(this));
				builder.create().show();
				}
			}
		}	
	//Crop 3
		private void cropBgImage2() {

			// Crop for bgImageUri2 under request code 8 with the CropSlot3 listeners, otherwise
			// identical to cropBgImage.
			final ArrayList<ChooserItem> cropOptions = new ArrayList<ChooserItem>();

			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setType("image/*");

			List<ResolveInfo> listCrop = getPackageManager()
				.queryIntentActivities(intent, 0);
				int size = listCrop.size();
				if (size == 0) {
				Toast.makeText(this, "Can not find image crop app",
				Toast.LENGTH_SHORT).show();
				return;
				} else {
				intent.setData(bgImageUri2);
				intent.putExtra("outputX", 320);
				intent.putExtra("outputY", 320);
				intent.putExtra("aspectX", 0);
				intent.putExtra("aspectY", 0);
				intent.putExtra("scale", true);
				intent.putExtra("return-data", true);
				if (size == 1) {
					Intent i = new Intent(intent);
					ResolveInfo res = listCrop.get(0);
					i.setComponent(new ComponentName(res.activityInfo.packageName,
					res.activityInfo.name));
					startActivityForResult(i, 8);
				} else {
					for (ResolveInfo res : listCrop) {
						final ChooserItem co = new ChooserItem();
						co.label = getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
						co.icon = getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
						co.intent = new Intent(intent);
						co.intent.setComponent(new ComponentName
						(res.activityInfo.packageName, res.activityInfo.name));
						cropOptions.add(co);
						}
					ChooserItemAdapter adapterChooser = new ChooserItemAdapter(
							getApplicationContext(), cropOptions);
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("Choose Crop App");
					builder.setAdapter(adapterChooser, new CropSlot3ChooserListener(this,
					cropOptions));
					builder.setOnCancelListener(new CropSlot3CancelListener(this));
					builder.create().show();
					}
				}
			}	
	//Crop 4
		private void cropBgImage3() {

			// Crop for bgImageUri3 under request code 11 with the CropSlot4 listeners, otherwise
			// identical to cropBgImage.
			final ArrayList<ChooserItem> cropOptions = new ArrayList<ChooserItem>();

			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setType("image/*");

			List<ResolveInfo> listCrop = getPackageManager()
				.queryIntentActivities(intent, 0);
				int size = listCrop.size();
				if (size == 0) {
				Toast.makeText(this, "Can not find image crop app",
				Toast.LENGTH_SHORT).show();
				return;
				} else {
				intent.setData(bgImageUri3);
				intent.putExtra("outputX", 320);
				intent.putExtra("outputY", 320);
				intent.putExtra("aspectX", 0);
				intent.putExtra("aspectY", 0);
				intent.putExtra("scale", true);
				intent.putExtra("return-data", true);
				if (size == 1) {
					Intent i = new Intent(intent);
					ResolveInfo res = listCrop.get(0);
					i.setComponent(new ComponentName(res.activityInfo.packageName,
					res.activityInfo.name));
					startActivityForResult(i, 11);
				} else {
					for (ResolveInfo res : listCrop) {
						final ChooserItem co = new ChooserItem();
						co.label = getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
						co.icon = getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
						co.intent = new Intent(intent);
						co.intent.setComponent(new ComponentName
						(res.activityInfo.packageName, res.activityInfo.name));
						cropOptions.add(co);
						}
					ChooserItemAdapter adapterChooser = new ChooserItemAdapter(
							getApplicationContext(), cropOptions);
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("Choose Crop App");
					builder.setAdapter(adapterChooser, new CropSlot4ChooserListener(this,
					cropOptions));
					builder.setOnCancelListener(new CropSlot4CancelListener(this));
					builder.create().show();
					}
				}
			}	
	
	//Crop 5
		private void cropBgImage4() {

			// Crop for bgImageUri4 under request code 14 with the CropSlot5 listeners, otherwise
			// identical to cropBgImage.
			final ArrayList<ChooserItem> cropOptions = new ArrayList<ChooserItem>();

			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setType("image/*");

			List<ResolveInfo> listCrop = getPackageManager()
				.queryIntentActivities(intent, 0);
				int size = listCrop.size();
				if (size == 0) {
				Toast.makeText(this, "Can not find image crop app",
				Toast.LENGTH_SHORT).show();
				return;
				} else {
				intent.setData(bgImageUri4);
				intent.putExtra("outputX", 320);
				intent.putExtra("outputY", 320);
				intent.putExtra("aspectX", 0);
				intent.putExtra("aspectY", 0);
				intent.putExtra("scale", true);
				intent.putExtra("return-data", true);
				if (size == 1) {
					Intent i = new Intent(intent);
					ResolveInfo res = listCrop.get(0);
					i.setComponent(new ComponentName(res.activityInfo.packageName,
					res.activityInfo.name));
					startActivityForResult(i, 14);
				} else {
					for (ResolveInfo res : listCrop) {
						final ChooserItem co = new ChooserItem();
						co.label = getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
						co.icon = getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
						co.intent = new Intent(intent);
						co.intent.setComponent(new ComponentName
						(res.activityInfo.packageName, res.activityInfo.name));
						cropOptions.add(co);
						}
					ChooserItemAdapter adapterChooser = new ChooserItemAdapter(
							getApplicationContext(), cropOptions);
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("Choose Crop App");
					builder.setAdapter(adapterChooser, new CropSlot5ChooserListener(this,
					cropOptions));
					builder.setOnCancelListener(new CropSlot5CancelListener(this));
					builder.create().show();
					}
				}
			}		
		//Crop 6
				private void cropBgImage5() {

					// Crop for bgImageUri5 under request code 17 with the CropSlot6 listeners,
					// otherwise identical to cropBgImage.
					final ArrayList<ChooserItem> cropOptions = new ArrayList<ChooserItem>();

					Intent intent = new Intent("com.android.camera.action.CROP");
					intent.setType("image/*");

					List<ResolveInfo> listCrop = getPackageManager()
						.queryIntentActivities(intent, 0);
						int size = listCrop.size();
						if (size == 0) {
						Toast.makeText(this, "Can not find image crop app",
						Toast.LENGTH_SHORT).show();
						return;
						} else {
						intent.setData(bgImageUri5);
						intent.putExtra("outputX", 320);
						intent.putExtra("outputY", 320);
						intent.putExtra("aspectX", 0);
						intent.putExtra("aspectY", 0);
						intent.putExtra("scale", true);
						intent.putExtra("return-data", true);
						if (size == 1) {
							Intent i = new Intent(intent);
							ResolveInfo res = listCrop.get(0);
							i.setComponent(new ComponentName(res.activityInfo.packageName,
							res.activityInfo.name));
							startActivityForResult(i, 17);
						} else {
							for (ResolveInfo res : listCrop) {
								final ChooserItem co = new ChooserItem();
								co.label = getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
								co.icon = getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
								co.intent = new Intent(intent);
								co.intent.setComponent(new ComponentName
								(res.activityInfo.packageName, res.activityInfo.name));
								cropOptions.add(co);
								}
							ChooserItemAdapter adapterChooser = new ChooserItemAdapter(
									getApplicationContext(), cropOptions);
							AlertDialog.Builder builder = new AlertDialog.Builder(this);
							builder.setTitle("Choose Crop App");
							builder.setAdapter(adapterChooser, new CropSlot6ChooserListener(this,
							cropOptions));
							builder.setOnCancelListener(new CropSlot6CancelListener(this));
							builder.create().show();
							}
						}
					}		
				//Crop 7
				private void cropBgImage6() {

					// Crop for bgImageUri6 under request code 20 with the CropSlot7 listeners,
					// otherwise identical to cropBgImage.
					final ArrayList<ChooserItem> cropOptions = new ArrayList<ChooserItem>();

					Intent intent = new Intent("com.android.camera.action.CROP");
					intent.setType("image/*");

					List<ResolveInfo> listCrop = getPackageManager()
						.queryIntentActivities(intent, 0);
						int size = listCrop.size();
						if (size == 0) {
						Toast.makeText(this, "Can not find image crop app",
						Toast.LENGTH_SHORT).show();
						return;
						} else {
						intent.setData(bgImageUri6);
						intent.putExtra("outputX", 320);
						intent.putExtra("outputY", 320);
						intent.putExtra("aspectX", 0);
						intent.putExtra("aspectY", 0);
						intent.putExtra("scale", true);
						intent.putExtra("return-data", true);
						if (size == 1) {
							Intent i = new Intent(intent);
							ResolveInfo res = listCrop.get(0);
							i.setComponent(new ComponentName(res.activityInfo.packageName,
							res.activityInfo.name));
							startActivityForResult(i, 20);
						} else {
							for (ResolveInfo res : listCrop) {
								final ChooserItem co = new ChooserItem();
								co.label = getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
								co.icon = getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
								co.intent = new Intent(intent);
								co.intent.setComponent(new ComponentName
								(res.activityInfo.packageName, res.activityInfo.name));
								cropOptions.add(co);
								}
							ChooserItemAdapter adapterChooser = new ChooserItemAdapter(
									getApplicationContext(), cropOptions);
							AlertDialog.Builder builder = new AlertDialog.Builder(this);
							builder.setTitle("Choose Crop App");
							builder.setAdapter(adapterChooser, new CropSlot7ChooserListener(this,
							cropOptions));
							builder.setOnCancelListener(new CropSlot7CancelListener(this));
							builder.create().show();
							}
						}
					}					
	/**
	 * Decodes a picked image at the largest power-of-two sample size that keeps both sides at
	 * least 256, the slot size, so a full camera photo is never decoded whole. Returns null when
	 * the file is no image.
	 */
	private static Bitmap decodeSampled(FileDescriptor fileDescriptor) {
		// The first pass reads only the size into outWidth and outHeight, without decoding pixels.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
		// Doubles the sample size while the next halving still leaves both sides at least 256. A
		// 4000x3000 image goes 1, 2, 4, 8 and stops, because 4000/16 is 250, so it decodes at
		// 500x375. A side under 512 keeps the size at 1, as does a failed bounds read, which
		// leaves the widths at -1.
		options.inSampleSize = 1;
		while (options.outWidth / (options.inSampleSize * 2) >= 256
				&& options.outHeight / (options.inSampleSize * 2) >= 256)
			options.inSampleSize *= 2;
		// The second pass decodes pixels from the same descriptor at the chosen sample size.
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
	}

	/**
	 * Uses three request codes per slot, counting the single-photo slot as 0 and the others by
	 * suffix. Codes 3n+1 and 3n+3 lead into that slot's crop method, and 3n+2 is its crop result;
	 * bgImagePreference4, for example, uses 13, 14 and 15. Any result other than RESULT_OK, such
	 * as a cancelled pick or crop, is ignored and leaves the slot as it was.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				// Code 1 crops bgImageUri as it currently stands, without taking a new URI from
				// the result.
				case 1:
					cropBgImage();
				break;
				case 2:
					// Takes the cropped bitmap from the "data" extra; if it is missing,
					// bgImageBitmap and the icon keep their earlier values.
					Bundle extra = data.getExtras();
					if (extra != null && extra.getParcelable("data") != null) {
						bgImageBitmap = (Bitmap) extra.getParcelable("data");
						// Scaled to 256x256 whatever size the crop returned, such as the 320x320
						// requested in cropBgImage; the icon gets its own 100x100 copy.
						bgImageBitmap = Bitmap.createScaledBitmap(bgImageBitmap,256,256,true);
						bgImagePreference.setIcon(new BitmapDrawable(getResources(),
						Bitmap.createScaledBitmap(bgImageBitmap, 100, 100, true)));
					}
					// Deletes whatever file exists at the source URI's path once the crop result
					// is in.
					File f = new File(bgImageUri.getPath());
					if (f.exists())
						f.delete();
					// Raised whenever the slot holds a bitmap, including one kept from an earlier
					// pick when this crop returned none.
					if (bgImageBitmap != null) {
						GLExample.cubeTexturesChanged = true;
					}
				break;
				case 3:
					// Both branches store the returned URI. Only on KitKat and later is the image
					// also decoded here, giving the slot a bitmap and icon before the crop; below
					// KitKat the slot is filled only by the crop result.
					if (android.os.Build.VERSION.SDK_INT <  android.os.Build.VERSION_CODES.KITKAT) {
						bgImageUri = data.getData();
					} else {
						bgImageUri = data.getData();
						try {
							// Opened read-only through the content resolver; an open or close
							// failure is only printed, and the crop below still runs on the stored
							// URI.
							ParcelFileDescriptor parcelFileDescriptor = getContentResolver()
								.openFileDescriptor(bgImageUri, "r");
								FileDescriptor fileDescriptor = parcelFileDescriptor
								.getFileDescriptor();
								// The image is decoded sampled down, then scaled to 256x256. One that
								// can't be decoded leaves the slot as it was.
								Bitmap picked = decodeSampled(fileDescriptor);
								if (picked != null) {
								bgImageBitmap = Bitmap.createScaledBitmap(picked,256,256,true);
								bgImagePreference.setIcon(new
								BitmapDrawable(getResources(), Bitmap.createScaledBitmap
								(bgImageBitmap, 100, 100, true)));
								}
								parcelFileDescriptor.close();
								} catch (FileNotFoundException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						// The crop follows on both API paths, so a bitmap decoded above is
						// replaced once a crop result arrives under code 2.
						cropBgImage();
						break;
			//Crop2
					case 4:cropBgImage1(); break;
					
					// Crop result for bgImagePreference1: the same steps as case 2, applied to
					// bgImageBitmap1 and bgImageUri1.
					case 5:
						Bundle extra1 = data.getExtras();
						if (extra1 != null && extra1.getParcelable("data") != null) {
							bgImageBitmap1 = (Bitmap) extra1.getParcelable("data");
							bgImageBitmap1 = Bitmap.createScaledBitmap(bgImageBitmap1,256,256,true);
							bgImagePreference1.setIcon(new BitmapDrawable(getResources(),
							Bitmap.createScaledBitmap(bgImageBitmap1, 100, 100, true)));
						}
						File f1 = new File(bgImageUri1.getPath());
						if (f1.exists())
							f1.delete();
						if (bgImageBitmap1 != null) {
							GLExample.cubeTexturesChanged = true;
						}
					break;
					// Pick result for bgImagePreference1: the same steps as case 3, ending in
					// cropBgImage1 and therefore code 5.
					case 6:
						if (android.os.Build.VERSION.SDK_INT <  android.os.Build.VERSION_CODES.KITKAT) {
							bgImageUri1 = data.getData();
						} else {
							bgImageUri1 = data.getData();
							try {
								ParcelFileDescriptor parcelFileDescriptor = getContentResolver()
									.openFileDescriptor(bgImageUri1, "r");
									FileDescriptor fileDescriptor = parcelFileDescriptor
									.getFileDescriptor();
									Bitmap picked = decodeSampled(fileDescriptor);
									if (picked != null) {
									bgImageBitmap1 = Bitmap.createScaledBitmap(picked,256,256,true);
									bgImagePreference1.setIcon(new
									BitmapDrawable(getResources(), Bitmap.createScaledBitmap
									(bgImageBitmap1, 100, 100, true)));
									}
									parcelFileDescriptor.close();
									} catch (FileNotFoundException e) {
										e.printStackTrace();
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							
						cropBgImage1();
											
	
					break;
					case 7:cropBgImage2(); break;
					
					// Crop result for bgImagePreference2, as in case 2.
					case 8:
						Bundle extra2 = data.getExtras();
						if (extra2 != null && extra2.getParcelable("data") != null) {
							bgImageBitmap2 = (Bitmap) extra2.getParcelable("data");
							bgImageBitmap2 = Bitmap.createScaledBitmap(bgImageBitmap2,256,256,true);
							bgImagePreference2.setIcon(new BitmapDrawable(getResources(),
							Bitmap.createScaledBitmap(bgImageBitmap2, 100, 100, true)));
						}
						File f2 = new File(bgImageUri2.getPath());
						if (f2.exists())
							f2.delete();
						if (bgImageBitmap2 != null) {
							GLExample.cubeTexturesChanged = true;
						}
					break;
					// Pick result for bgImagePreference2, as in case 3, ending in cropBgImage2 and
					// code 8.
					case 9:
						if (android.os.Build.VERSION.SDK_INT <  android.os.Build.VERSION_CODES.KITKAT) {
							bgImageUri2 = data.getData();
						} else {
							bgImageUri2 = data.getData();
							try {
								ParcelFileDescriptor parcelFileDescriptor = getContentResolver()
									.openFileDescriptor(bgImageUri2, "r");
									FileDescriptor fileDescriptor = parcelFileDescriptor
									.getFileDescriptor();
									Bitmap picked = decodeSampled(fileDescriptor);
									if (picked != null) {
									bgImageBitmap2 = Bitmap.createScaledBitmap(picked,256,256,true);
									bgImagePreference2.setIcon(new
									BitmapDrawable(getResources(), Bitmap.createScaledBitmap
									(bgImageBitmap2, 100, 100, true)));
									}
									parcelFileDescriptor.close();
									} catch (FileNotFoundException e) {
										e.printStackTrace();
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							
						cropBgImage2();
	
					break;
				//Crop4
					case 10:cropBgImage3(); break;
					
					// Crop result for bgImagePreference3, as in case 2.
					case 11:
						Bundle extra3 = data.getExtras();
						if (extra3 != null && extra3.getParcelable("data") != null) {
							bgImageBitmap3 = (Bitmap) extra3.getParcelable("data");
							bgImageBitmap3 = Bitmap.createScaledBitmap(bgImageBitmap3,256,256,true);
							bgImagePreference3.setIcon(new BitmapDrawable(getResources(),
							Bitmap.createScaledBitmap(bgImageBitmap3, 100, 100, true)));
						}
						File f3 = new File(bgImageUri3.getPath());
						if (f3.exists())
							f3.delete();
						if (bgImageBitmap3 != null) {
							GLExample.cubeTexturesChanged = true;
						}
					break;
					// Pick result for bgImagePreference3, as in case 3, ending in cropBgImage3 and
					// code 11.
					case 12:
						if (android.os.Build.VERSION.SDK_INT <  android.os.Build.VERSION_CODES.KITKAT) {
							bgImageUri3 = data.getData();
						} else {
							bgImageUri3 = data.getData();
							try {
								ParcelFileDescriptor parcelFileDescriptor = getContentResolver()
									.openFileDescriptor(bgImageUri3, "r");
									FileDescriptor fileDescriptor = parcelFileDescriptor
									.getFileDescriptor();
									Bitmap picked = decodeSampled(fileDescriptor);
									if (picked != null) {
									bgImageBitmap3 = Bitmap.createScaledBitmap(picked,256,256,true);
									bgImagePreference3.setIcon(new
									BitmapDrawable(getResources(), Bitmap.createScaledBitmap
									(bgImageBitmap3, 100, 100, true)));
									}
									parcelFileDescriptor.close();
									} catch (FileNotFoundException e) {
										e.printStackTrace();
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							
						cropBgImage3();
						break;
				//Crop5
				
							case 13:cropBgImage4(); break;
							
							// Crop result for bgImagePreference4, as in case 2.
							case 14:
								Bundle extra4 = data.getExtras();
								if (extra4 != null && extra4.getParcelable("data") != null) {
									bgImageBitmap4 = (Bitmap) extra4.getParcelable("data");
									bgImageBitmap4 = Bitmap.createScaledBitmap(bgImageBitmap4,256,256,true);
									bgImagePreference4.setIcon(new BitmapDrawable(getResources(),
									Bitmap.createScaledBitmap(bgImageBitmap4, 100, 100, true)));
								}
								File f4 = new File(bgImageUri4.getPath());
								if (f4.exists())
									f4.delete();
								if (bgImageBitmap4 != null) {
									GLExample.cubeTexturesChanged = true;
								}
							break;
							// Pick result for bgImagePreference4, as in case 3, ending in
							// cropBgImage4 and code 14.
							case 15:
								if (android.os.Build.VERSION.SDK_INT <  android.os.Build.VERSION_CODES.KITKAT) {
									bgImageUri4 = data.getData();
								} else {
									bgImageUri4 = data.getData();
									try {
										ParcelFileDescriptor parcelFileDescriptor = getContentResolver()
											.openFileDescriptor(bgImageUri4, "r");
											FileDescriptor fileDescriptor = parcelFileDescriptor
											.getFileDescriptor();
											Bitmap picked = decodeSampled(fileDescriptor);
											if (picked != null) {
											bgImageBitmap4 = Bitmap.createScaledBitmap(picked,256,256,true);
											bgImagePreference4.setIcon(new
											BitmapDrawable(getResources(), Bitmap.createScaledBitmap
											(bgImageBitmap4, 100, 100, true)));
											}
											parcelFileDescriptor.close();
											} catch (FileNotFoundException e) {
												e.printStackTrace();
											} catch (IOException e) {
												e.printStackTrace();
											}
										}
									
								cropBgImage4();
				
							break;
				//Crop6
						case 16:cropBgImage5(); break;
						
						// Crop result for bgImagePreference5, as in case 2.
						case 17:
							Bundle extra5 = data.getExtras();
							if (extra5 != null && extra5.getParcelable("data") != null) {
								bgImageBitmap5 = (Bitmap) extra5.getParcelable("data");
								bgImageBitmap5 = Bitmap.createScaledBitmap(bgImageBitmap5,256,256,true);
								bgImagePreference5.setIcon(new BitmapDrawable(getResources(),
								Bitmap.createScaledBitmap(bgImageBitmap5, 100, 100, true)));
							}
							File f5 = new File(bgImageUri5.getPath());
							if (f5.exists())
								f5.delete();
							if (bgImageBitmap5 != null) {
								GLExample.cubeTexturesChanged = true;
							}
						break;
						// Pick result for bgImagePreference5, as in case 3, ending in cropBgImage5
						// and code 17.
						case 18:
							if (android.os.Build.VERSION.SDK_INT <  android.os.Build.VERSION_CODES.KITKAT) {
								bgImageUri5 = data.getData();
							} else {
								bgImageUri5 = data.getData();
								try {
									ParcelFileDescriptor parcelFileDescriptor = getContentResolver()
										.openFileDescriptor(bgImageUri5, "r");
										FileDescriptor fileDescriptor = parcelFileDescriptor
										.getFileDescriptor();
										Bitmap picked = decodeSampled(fileDescriptor);
										if (picked != null) {
										bgImageBitmap5 = Bitmap.createScaledBitmap(picked,256,256,true);
										bgImagePreference5.setIcon(new
										BitmapDrawable(getResources(), Bitmap.createScaledBitmap
										(bgImageBitmap5, 100, 100, true)));
										}
										parcelFileDescriptor.close();
										} catch (FileNotFoundException e) {
											e.printStackTrace();
										} catch (IOException e) {
											e.printStackTrace();
										}
									}
								
							cropBgImage5();
							break;
			
				//Crop7
					case 19:cropBgImage6(); break;
					
					// Crop result for bgImagePreference6, as in case 2.
					case 20:
						Bundle extra6 = data.getExtras();
						if (extra6 != null && extra6.getParcelable("data") != null) {
							bgImageBitmap6 = (Bitmap) extra6.getParcelable("data");
							bgImageBitmap6 = Bitmap.createScaledBitmap(bgImageBitmap6,256,256,true);
							bgImagePreference6.setIcon(new BitmapDrawable(getResources(),
							Bitmap.createScaledBitmap(bgImageBitmap6, 100, 100, true)));
						}
						File f6 = new File(bgImageUri6.getPath());
						if (f6.exists())
							f6.delete();
						if (bgImageBitmap6 != null) {
							GLExample.cubeTexturesChanged = true;
						}
					break;
					// Pick result for bgImagePreference6, as in case 3, ending in cropBgImage6 and
					// code 20.
					case 21:
						if (android.os.Build.VERSION.SDK_INT <  android.os.Build.VERSION_CODES.KITKAT) {
							bgImageUri6 = data.getData();
						} else {
							bgImageUri6 = data.getData();
							try {
								ParcelFileDescriptor parcelFileDescriptor = getContentResolver()
									.openFileDescriptor(bgImageUri6, "r");
									FileDescriptor fileDescriptor = parcelFileDescriptor
									.getFileDescriptor();
									Bitmap picked = decodeSampled(fileDescriptor);
									if (picked != null) {
									bgImageBitmap6 = Bitmap.createScaledBitmap(picked,256,256,true);
									bgImagePreference6.setIcon(new
									BitmapDrawable(getResources(), Bitmap.createScaledBitmap
									(bgImageBitmap6, 100, 100, true)));
									}
									parcelFileDescriptor.close();
									} catch (FileNotFoundException e) {
										e.printStackTrace();
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
								
						cropBgImage6();
		
							break;
			
			
			}
		}
	}
	/**
	 * Compares by identity, so each of the seven slots opens its own source dialog; returning true
	 * marks every click received here as handled.
	 */
	@Override
	public boolean onPreferenceClick(Preference preference) {
		if (preference == bgImagePreference) 
		{
			showBgImageSourceDialog();
		}
		
		if (preference == bgImagePreference1) 
		{
			showBgImageSourceDialog1();
		}
		
		if (preference == bgImagePreference2) 
		{
			showBgImageSourceDialog2();
		}
		
		if (preference == bgImagePreference3) 
		{
			showBgImageSourceDialog3();
		}
		
		if (preference == bgImagePreference4) 
		{
			showBgImageSourceDialog4();
		}
		
		if (preference == bgImagePreference5) 
		{
			showBgImageSourceDialog5();
		}
		
		if (preference == bgImagePreference6) 
		{
			showBgImageSourceDialog6();
		}
		return true;
	}	

	/**
	 * Runs for each stored change. The list keys refresh their summary from the preference's
	 * current value, and the two mode keys show or hide photo slots.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		if (key.equals("frame")) {
			updateFrameSummary(framePref.getValue());
		}

		if (key.equals("bg")) {
			updateBgSummary(bgPref.getValue());
		}
		
		if (key.equals("star")) {
			updateStarSummary(starPref.getValue());
		}
		
		
		if (key.equals("cube_size")) {
			updateCubeSizeSummary(cubeSizePref.getValue());
		}

		if (key.equals("cube_speed")) {
			updateCubeSpeedSummary(cubeSpeedPref.getValue());
		}
		
		// Turning single-photo on disables the multi switch and leaves only bgImagePreference
		// shown. Turning it off hides bgImagePreference and re-enables the multi switch, but does
		// not add the six slots, which only the multiphoto branch adds.
		if (key.equals("singlephoto")) {
			if (prefs.getBoolean("singlephoto", true))
			{
				multiPhotoPref.setEnabled(false);
				multiPhotoPref.setSummary("Disabled");
				singlePhotoPref.setSummary("Enabled");
				photoCategory.removePreference(bgImagePreference6);
				photoCategory.removePreference(bgImagePreference1);
				photoCategory.removePreference(bgImagePreference2);
				photoCategory.removePreference(bgImagePreference3);
				photoCategory.removePreference(bgImagePreference4);
				photoCategory.removePreference(bgImagePreference5);
				photoCategory.addPreference(bgImagePreference);
			}
			else
			{
			singlePhotoPref.setSummary("Disabled");
			// multiPhotoPref's summary changes here only when its flag is already set, though the
			// switch is enabled either way.
			if (prefs.getBoolean("multiphoto", true))
			{
				multiPhotoPref.setSummary("Enabled");
			}
			
			multiPhotoPref.setEnabled(true);
			photoCategory.removePreference(bgImagePreference);
			}
		}
		if (key.equals("multiphoto")) {
			// Turning multi-photo on shows the six slots, hides the single slot and locks the
			// single switch. Turning it off hides the six and re-enables the single switch, but
			// does not add bgImagePreference back.
			if (prefs.getBoolean("multiphoto", true))
			{
				singlePhotoPref.setSummary("Disabled");
				multiPhotoPref.setSummary("Enabled");
				singlePhotoPref.setEnabled(false);
				multiPhotoPref.setEnabled(true);
				photoCategory.addPreference(bgImagePreference6);
				photoCategory.addPreference(bgImagePreference1);
				photoCategory.addPreference(bgImagePreference2);
				photoCategory.addPreference(bgImagePreference3);
				photoCategory.addPreference(bgImagePreference4);
				photoCategory.addPreference(bgImagePreference5);
				photoCategory.removePreference(bgImagePreference);
			}
			else
			{
				multiPhotoPref.setSummary("Disabled");
				// singlePhotoPref's summary changes only when its flag is set, though it is
				// enabled either way.
				if (prefs.getBoolean("singlephoto", true))
					singlePhotoPref.setSummary("Enabled");
				singlePhotoPref.setEnabled(true);
				// Removal order has no effect, and a slot already absent from the category is
				// skipped.
				photoCategory.removePreference(bgImagePreference5);
				photoCategory.removePreference(bgImagePreference1);
				photoCategory.removePreference(bgImagePreference2);
				photoCategory.removePreference(bgImagePreference3);
				photoCategory.removePreference(bgImagePreference4);
				photoCategory.removePreference(bgImagePreference6);
			}
		}
	}

}
