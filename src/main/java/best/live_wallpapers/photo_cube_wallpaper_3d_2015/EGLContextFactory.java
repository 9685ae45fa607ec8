package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * An EGL helper interface.
 */
 interface EGLContextFactory {


	/**
	 * EGL context factory helper.
	 * Provides methods to create and destroy an EGL context
	 */
    EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig);
    /**
     * Takes a context made by createContext, with the same display.
     */
    void destroyContext(EGL10 egl, EGLDisplay display,
            EGLContext context);
}
