package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import java.util.ArrayList;

/** The crop app chooser of photo slot 5. */
class CropSlot5ChooserListener extends SlotChooserListener {

	/**
	 * Starts the picked crop app with request code 14 (3·5-1).
	 */
	CropSlot5ChooserListener(PhotoCubeSettings settings, ArrayList<ChooserItem> cropOptions) {
		super(settings, 5, cropOptions);
	}
}
