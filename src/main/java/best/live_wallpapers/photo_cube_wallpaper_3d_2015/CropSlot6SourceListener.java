package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

/** The camera/gallery choice of photo slot 6. */
class CropSlot6SourceListener extends SlotSourceListener {

	/**
	 * Slot 6 uses codes 16 for the camera, 18 for the gallery.
	 */
	CropSlot6SourceListener(PhotoCubeSettings settings) {
		super(settings, 6);
	}
}
