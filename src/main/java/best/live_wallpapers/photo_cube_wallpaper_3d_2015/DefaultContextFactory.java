package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * An implementation of the EGLHelper eglContextFactory: an OpenGL ES 1.x context shared with none.
 */
class DefaultContextFactory implements EGLContextFactory {

	@Override
	public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
		// A null attribute list asks for the default client version, OpenGL ES 1.x.
		return egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, null);
	}

	@Override
	public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
		// EGLHelper.finish calls this before eglTerminate, while the display is still initialized.
		egl.eglDestroyContext(display, context);
	}
}
