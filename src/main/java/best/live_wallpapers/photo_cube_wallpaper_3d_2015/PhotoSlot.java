package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import android.net.Uri;

/**
 * Photo slot n (1 to 7) of PhotoCubeSettings, as its listeners see it: the slot's Uri field and its
 * request codes, 3n-2 for the camera, 3n-1 for the crop result and 3n for the gallery.
 */
class PhotoSlot {
	final PhotoCubeSettings settings;
	/**
	 * Slot 3, for example, has codes 7 for the camera, 8 for the crop result and 9 for the
	 * gallery.
	 */
	final int slot;

	PhotoSlot(PhotoCubeSettings settings, int slot) {
		this.settings = settings;
		this.slot = slot;
	}

	Uri getUri() {
		// Slot 1 maps to bgImageUri and slot n to bgImageUri(n-1); any slot outside 1-6 falls to
		// bgImageUri6.
		switch (slot) {
		case 1: return settings.bgImageUri;
		case 2: return settings.bgImageUri1;
		case 3: return settings.bgImageUri2;
		case 4: return settings.bgImageUri3;
		case 5: return settings.bgImageUri4;
		case 6: return settings.bgImageUri5;
		default: return settings.bgImageUri6;
		}
	}

	void setUri(Uri uri) {
		switch (slot) {
		case 1: settings.bgImageUri = uri; break;
		case 2: settings.bgImageUri1 = uri; break;
		case 3: settings.bgImageUri2 = uri; break;
		case 4: settings.bgImageUri3 = uri; break;
		case 5: settings.bgImageUri4 = uri; break;
		case 6: settings.bgImageUri5 = uri; break;
		default: settings.bgImageUri6 = uri; break;
		}
	}
}
