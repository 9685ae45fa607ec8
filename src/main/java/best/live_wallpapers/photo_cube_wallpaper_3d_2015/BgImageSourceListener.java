package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

/** The camera/gallery choice of photo slot 1. */
class BgImageSourceListener extends SlotSourceListener {

	/**
	 * Slot 1 uses request codes 1 for the camera and 3 for the gallery.
	 */
	BgImageSourceListener(PhotoCubeSettings settings) {
		super(settings, 1);
	}
}
