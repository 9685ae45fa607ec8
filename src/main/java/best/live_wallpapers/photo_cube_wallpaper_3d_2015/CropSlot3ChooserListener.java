package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import java.util.ArrayList;

/** The crop app chooser of photo slot 3. */
class CropSlot3ChooserListener extends SlotChooserListener {

	/**
	 * Starts the picked crop app with request code 8 (3·3-1).
	 */
	CropSlot3ChooserListener(PhotoCubeSettings settings, ArrayList<ChooserItem> cropOptions) {
		super(settings, 3, cropOptions);
	}
}
