package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

/** The cancelled crop app chooser of photo slot 2. */
class CropSlot2CancelListener extends SlotCancelListener {

	/**
	 * Cancelling deletes slot 2's picked file and clears bgImageUri1.
	 */
	CropSlot2CancelListener(PhotoCubeSettings settings) {
		super(settings, 2);
	}
}
