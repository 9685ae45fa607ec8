package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import java.util.ArrayList;

/** The crop app chooser of photo slot 2. */
class CropSlot2ChooserListener extends SlotChooserListener {

	/**
	 * Starts the picked crop app with request code 5 (3·2-1).
	 */
	CropSlot2ChooserListener(PhotoCubeSettings settings, ArrayList<ChooserItem> cropOptions) {
		super(settings, 2, cropOptions);
	}
}
