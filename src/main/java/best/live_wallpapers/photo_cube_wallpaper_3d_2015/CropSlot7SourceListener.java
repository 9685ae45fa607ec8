package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

/** The camera/gallery choice of photo slot 7. */
class CropSlot7SourceListener extends SlotSourceListener {

	/**
	 * Slot 7 uses codes 19 for the camera, 21 for the gallery.
	 */
	CropSlot7SourceListener(PhotoCubeSettings settings) {
		super(settings, 7);
	}
}
