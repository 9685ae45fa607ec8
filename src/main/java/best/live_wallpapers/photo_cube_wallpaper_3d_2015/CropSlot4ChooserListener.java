package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import java.util.ArrayList;

/** The crop app chooser of photo slot 4. */
class CropSlot4ChooserListener extends SlotChooserListener {

	/**
	 * Starts the picked crop app with request code 11 (3·4-1).
	 */
	CropSlot4ChooserListener(PhotoCubeSettings settings, ArrayList<ChooserItem> cropOptions) {
		super(settings, 4, cropOptions);
	}
}
