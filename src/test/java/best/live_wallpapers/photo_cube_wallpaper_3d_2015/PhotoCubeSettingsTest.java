/*
 * Drives the PhotoCubeSettings preference screen under Robolectric and checks what a user sees:
 * each list preference's summary and icon, and which photo slots sit in the "cubephotos" category
 * under the single-photo and multi-photo modes. Stored values go into default shared preferences
 * before Robolectric.setupActivity, so the activity reads them while it is created. A changed
 * stored value is only seen after a second setupActivity, while changes made through the
 * preference objects show at once.
 */
package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoCubeSettingsTest {

	/**
	 * Keys of the six multi-photo slots; the single-photo slot is keyed "bgImage".
	 */
	private static final String[] SLOTS_2_TO_7 = { "bgImagePref", "bgImagePref1", "bgImagePref2",
			"bgImagePref3", "bgImagePref4", "bgImagePref5" };

	/**
	 * Robolectric's shadow records the resource id a drawable was created from, so the icon is
	 * identified by that id instead of by its pixels.
	 */
	private static void assertIcon(int drawable, Preference preference) {
		assertEquals(drawable, shadowOf(preference.getIcon()).getCreatedFromResId());
	}

	/**
	 * Looks inside the "cubephotos" category, so a slot counts as shown only while attached there;
	 * slot1 covers the single-photo slot and slots2To7 all six multi-photo slots together.
	 */
	private static void assertSlots(PhotoCubeSettings settings, boolean slot1, boolean slots2To7) {
		PreferenceCategory photos = (PreferenceCategory) settings.findPreference("cubephotos");
		assertEquals(slot1, photos.findPreference("bgImage") != null);
		for (String key : SLOTS_2_TO_7) {
			// The key doubles as the assertion message, naming the slot that broke the
			// expectation.
			assertEquals(key, slots2To7, photos.findPreference(key) != null);
		}
	}

	@Test
	public void opensWithTheStoredListValues() {
		// commit rather than apply, so the values are on disk before setupActivity reads them.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("frame", "2").putString("bg", "8").putString("star", "16")
				.putString("cube_size", "2").putString("cube_speed", "1").commit();
		PhotoCubeSettings settings = Robolectric.setupActivity(PhotoCubeSettings.class);

		Preference frame = settings.findPreference("frame");
		assertEquals("Selected frame : Heart frame", frame.getSummary());
		assertIcon(R.drawable.ic_heartframe, frame);
		Preference bg = settings.findPreference("bg");
		assertEquals("Selected background : Background 9", bg.getSummary());
		assertIcon(R.drawable.ic_bg9, bg);
		Preference star = settings.findPreference("star");
		assertEquals("Selected star : Star 17", star.getSummary());
		assertIcon(R.drawable.ic_gstar17, star);
		assertEquals("Cube size : Big", settings.findPreference("cube_size").getSummary());
		assertEquals("Cube speed : Normal", settings.findPreference("cube_speed").getSummary());
		assertNotNull(settings.findPreference("spin_control"));
		// Laying out the preference list is posted to the main looper; idling it lets the rows
		// exist before they are counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(settings.getListView().getChildCount() > 0);
	}

	@Test
	public void changingAListUpdatesItsSummaryAndIcon() {
		PhotoCubeSettings settings = Robolectric.setupActivity(PhotoCubeSettings.class);
		ListPreference frame = (ListPreference) settings.findPreference("frame");
		// With nothing stored, the frame summary reads "No frame".
		assertEquals("Selected frame : No frame", frame.getSummary());

		// The summary and icon are expected to change as soon as setValue returns, with no looper
		// step.
		frame.setValue("15");

		assertEquals("Selected frame : Frame style 10", frame.getSummary());
		assertIcon(R.drawable.ic_f10, frame);
		// Cube speed is never stored in this test and keeps its "Slow" summary, untouched by the
		// frame change.
		assertEquals("Cube speed : Slow", settings.findPreference("cube_speed").getSummary());
	}

	@Test
	public void storedPhotoModeDecidesTheSlotsShown() {
		// Both modes default to on, and multi-photo wins.
		PhotoCubeSettings settings = Robolectric.setupActivity(PhotoCubeSettings.class);
		assertSlots(settings, false, true);
		// The mode not in force is disabled and the active one enabled.
		assertFalse(settings.singlePhotoPref.isEnabled());
		assertTrue(settings.multiPhotoPref.isEnabled());

		// Only multiphoto is written, so singlephoto keeps its default of on and the reopened
		// screen is in single-photo mode.
		PreferenceManager.getDefaultSharedPreferences(settings).edit()
				.putBoolean("multiphoto", false).commit();
		settings = Robolectric.setupActivity(PhotoCubeSettings.class);
		assertSlots(settings, true, false);
		assertTrue(settings.singlePhotoPref.isEnabled());
		assertFalse(settings.multiPhotoPref.isEnabled());
		assertEquals("Enabled", settings.singlePhotoPref.getSummary());
	}

	@Test
	public void togglingThePhotoModesShowsAndHidesTheSlots() {
		PhotoCubeSettings settings = Robolectric.setupActivity(PhotoCubeSettings.class);
		CheckBoxPreference single = settings.singlePhotoPref;
		CheckBoxPreference multi = settings.multiPhotoPref;

		// Both modes start checked, so clearing multi-photo removes its six slots and leaves no
		// slot at all, while unlocking the single-photo checkbox.
		multi.setChecked(false);
		// Slot 1 does not come back until single-photo is turned on again.
		assertSlots(settings, false, false);
		assertTrue(single.isEnabled());
		assertEquals("Disabled", multi.getSummary());

		// Turning single-photo off and on again is what brings slot 1 back and locks multi-photo.
		single.setChecked(false);
		assertTrue(multi.isEnabled());
		single.setChecked(true);
		assertSlots(settings, true, false);
		assertFalse(multi.isEnabled());

		multi.setChecked(true);
		assertSlots(settings, false, true);
		assertFalse(single.isEnabled());
		// assertSame shows the very preference object held in bgImagePreference1 is put back into
		// the category, not a new one.
		assertSame(settings.bgImagePreference1,
				((PreferenceCategory) settings.findPreference("cubephotos")).findPreference("bgImagePref"));
		assertNull(((PreferenceCategory) settings.findPreference("cubephotos")).findPreference("bgImage"));
	}
}
