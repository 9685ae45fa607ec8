package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

/** The cancelled crop app chooser of photo slot 5. */
class CropSlot5CancelListener extends SlotCancelListener {

	/**
	 * Cancelling deletes slot 5's picked file and clears bgImageUri4.
	 */
	CropSlot5CancelListener(PhotoCubeSettings settings) {
		super(settings, 5);
	}
}
