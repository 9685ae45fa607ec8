package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

/** The camera/gallery choice of photo slot 2. */
class CropSlot2SourceListener extends SlotSourceListener {

	/**
	 * Slot 2 uses codes 4 for the camera, 6 for the gallery.
	 */
	CropSlot2SourceListener(PhotoCubeSettings settings) {
		super(settings, 2);
	}
}
