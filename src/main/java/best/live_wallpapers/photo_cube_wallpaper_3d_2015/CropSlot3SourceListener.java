package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

/** The camera/gallery choice of photo slot 3. */
class CropSlot3SourceListener extends SlotSourceListener {

	/**
	 * Slot 3 uses codes 7 for the camera, 9 for the gallery.
	 */
	CropSlot3SourceListener(PhotoCubeSettings settings) {
		super(settings, 3);
	}
}
