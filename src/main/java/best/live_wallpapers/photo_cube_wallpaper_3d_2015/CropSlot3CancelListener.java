package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

/** The cancelled crop app chooser of photo slot 3. */
class CropSlot3CancelListener extends SlotCancelListener {

	/**
	 * Cancelling deletes slot 3's picked file and clears bgImageUri2.
	 */
	CropSlot3CancelListener(PhotoCubeSettings settings) {
		super(settings, 3);
	}
}
