/*
 * Picks the EGL config the GL thread renders with, asking for 5-6-5 color bits and a 16-bit depth
 * buffer.
 */
package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * An implementation of the EGLHelper configChooser: RGB565 with a 16-bit depth buffer.
 */
class DefaultConfigChooser implements ConfigChooser {

	@Override
	public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
		int[] attributes = {
				EGL10.EGL_RED_SIZE, 5,
				EGL10.EGL_GREEN_SIZE, 6,
				EGL10.EGL_BLUE_SIZE, 5,
				EGL10.EGL_DEPTH_SIZE, 16,
				EGL10.EGL_NONE };
		EGLConfig[] configs = new EGLConfig[1];
		// EGL fills at most one slot, its best match; if nothing matches, configs[0] stays null
		// and null is returned.
		egl.eglChooseConfig(display, attributes, configs, 1, new int[1]);
		return configs[0];
	}
}
