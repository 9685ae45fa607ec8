package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

/** The camera/gallery choice of photo slot 5. */
class CropSlot5SourceListener extends SlotSourceListener {

	/**
	 * Slot 5 uses codes 13 for the camera, 15 for the gallery.
	 */
	CropSlot5SourceListener(PhotoCubeSettings settings) {
		super(settings, 5);
	}
}
