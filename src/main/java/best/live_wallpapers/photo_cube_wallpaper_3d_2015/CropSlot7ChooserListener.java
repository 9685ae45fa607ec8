package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import java.util.ArrayList;

/** The crop app chooser of photo slot 7. */
class CropSlot7ChooserListener extends SlotChooserListener {

	/**
	 * Starts the picked crop app with request code 20 (3·7-1).
	 */
	CropSlot7ChooserListener(PhotoCubeSettings settings, ArrayList<ChooserItem> cropOptions) {
		super(settings, 7, cropOptions);
	}
}
