package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * What the GL thread draws with. All three calls come on the GL thread with its context current.
 */
interface Renderer {

	/** A new surface, and so a new GL context: everything the GL holds must be loaded again. */
	void surfaceCreated(GL10 gl, EGLConfig config);

	/** The surface has a new size. */
	void surfaceResized(GL10 gl, int width, int height);

	/** Draws one frame. */
	void drawFrame(GL10 gl);
}
