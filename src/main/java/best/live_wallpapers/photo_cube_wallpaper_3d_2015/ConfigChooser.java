package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * An EGL helper interface.
 */
 interface ConfigChooser {

	/** Config chooser helper interface.
	 * Provides a choose config method
	 */
	EGLConfig chooseConfig(EGL10 egl, EGLDisplay display);
}
