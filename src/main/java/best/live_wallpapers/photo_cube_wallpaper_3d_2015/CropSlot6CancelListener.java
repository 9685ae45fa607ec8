package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

/** The cancelled crop app chooser of photo slot 6. */
class CropSlot6CancelListener extends SlotCancelListener {

	/**
	 * Cancelling deletes slot 6's picked file and clears bgImageUri5.
	 */
	CropSlot6CancelListener(PhotoCubeSettings settings) {
		super(settings, 6);
	}
}
