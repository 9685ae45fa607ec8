package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import java.util.ArrayList;

/** The crop app chooser of photo slot 6. */
class CropSlot6ChooserListener extends SlotChooserListener {

	/**
	 * Starts the picked crop app with request code 17 (3·6-1).
	 */
	CropSlot6ChooserListener(PhotoCubeSettings settings, ArrayList<ChooserItem> cropOptions) {
		super(settings, 6, cropOptions);
	}
}
