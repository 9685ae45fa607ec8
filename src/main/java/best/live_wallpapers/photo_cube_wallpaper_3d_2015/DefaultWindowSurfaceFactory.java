package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * An implementation of the EGLHelper eglWindowSurfaceFactory
 */
class DefaultWindowSurfaceFactory implements EGLWindowSurfaceFactory  {

    /**
     * Create an EGL window surface for the given native window.
     * @return EGLSurface created surface
     */
    @Override
    public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display,
            EGLConfig config, Object nativeWindow) {
        // A null attribute list means the default window surface attributes. On failure EGL
        // returns EGL_NO_SURFACE rather than throwing.
        return egl.eglCreateWindowSurface(display, config, nativeWindow, null);
    }

    /** Closes the EGL surface and releases the resources associated with
     * the EGL surface
     * @param egl the EGL10 to use to destroy the surface
     * @param display the EGLDisplay to use to destroy the surface
     * @param surface the EGL surface to destroy
     */
    @Override
    public void destroyWindowSurface(EGL10 egl, EGLDisplay display,
            EGLSurface surface) {
        // The display must be the one the surface was created on.
        egl.eglDestroySurface(display, surface);
    }
   
}
