package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

/** The cancelled crop app chooser of photo slot 1. */
class CropSlot1CancelListener extends SlotCancelListener {

	/**
	 * Cancelling deletes slot 1's picked file and clears bgImageUri.
	 */
	CropSlot1CancelListener(PhotoCubeSettings settings) {
		super(settings, 1);
	}
}
