package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

/** The cancelled crop app chooser of photo slot 7. */
class CropSlot7CancelListener extends SlotCancelListener {

	/**
	 * Cancelling deletes slot 7's picked file and clears bgImageUri6.
	 */
	CropSlot7CancelListener(PhotoCubeSettings settings) {
		super(settings, 7);
	}
}
