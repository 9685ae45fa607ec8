package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

/** The camera/gallery choice of photo slot 4. */
class CropSlot4SourceListener extends SlotSourceListener {

	/**
	 * Slot 4 uses codes 10 for the camera, 12 for the gallery.
	 */
	CropSlot4SourceListener(PhotoCubeSettings settings) {
		super(settings, 4);
	}
}
