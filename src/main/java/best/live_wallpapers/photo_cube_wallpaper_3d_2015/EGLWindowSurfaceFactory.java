package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * EGL helper interface.
 */
 interface EGLWindowSurfaceFactory {


	/**
	 * Helper factory to create and destroy a surface
	 */
    EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display,
            EGLConfig config, Object nativeWindow);

    /**
     * Takes a surface made by createWindowSurface, with the same display.
     */
    void destroyWindowSurface(EGL10 egl, EGLDisplay display,
            EGLSurface surface);
}
