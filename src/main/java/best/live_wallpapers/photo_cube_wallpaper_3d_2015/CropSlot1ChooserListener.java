package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import java.util.ArrayList;

/** The crop app chooser of photo slot 1. */
class CropSlot1ChooserListener extends SlotChooserListener {

	/**
	 * Starts the picked crop app with request code 2 (3·1-1).
	 */
	CropSlot1ChooserListener(PhotoCubeSettings settings, ArrayList<ChooserItem> cropOptions) {
		super(settings, 1, cropOptions);
	}
}
