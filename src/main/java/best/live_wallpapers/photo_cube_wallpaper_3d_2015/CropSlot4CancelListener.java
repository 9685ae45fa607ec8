package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

/** The cancelled crop app chooser of photo slot 4. */
class CropSlot4CancelListener extends SlotCancelListener {

	/**
	 * Cancelling deletes slot 4's picked file and clears bgImageUri3.
	 */
	CropSlot4CancelListener(PhotoCubeSettings settings) {
		super(settings, 4);
	}
}
