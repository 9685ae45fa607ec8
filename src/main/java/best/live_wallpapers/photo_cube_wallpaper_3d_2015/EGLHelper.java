package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * Holds the EGL display, config, context and window surface of the GL thread. Every call comes on
 * that thread.
 */
class EGLHelper {
	private final ConfigChooser configChooser;
	private final EGLContextFactory contextFactory;
	private final EGLWindowSurfaceFactory windowSurfaceFactory;

	private EGL10 egl;
	private EGLDisplay display;
	/**
	 * This field is package-visible because GLThread passes it to Renderer.surfaceCreated.
	 */
	EGLConfig config;
	private EGLContext context;
	private EGLSurface surface;

	EGLHelper(ConfigChooser configChooser, EGLContextFactory contextFactory,
			EGLWindowSurfaceFactory windowSurfaceFactory) {
		this.configChooser = configChooser;
		this.contextFactory = contextFactory;
		this.windowSurfaceFactory = windowSurfaceFactory;
	}

	/** Opens the default display and makes a context for the chosen config. */
	void start() {
		egl = (EGL10) EGLContext.getEGL();
		display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
		// The array receives the EGL major and minor version; nothing reads them.
		egl.eglInitialize(display, new int[2]);
		config = configChooser.chooseConfig(egl, display);
		context = contextFactory.createContext(egl, display, config);
	}

	/** Makes a window surface for the holder and makes it current; start must have run. */
	GL10 createSurface(SurfaceHolder holder) {
		surface = windowSurfaceFactory.createWindowSurface(egl, display, config, holder);
		// The same surface serves for both draw and read. From here on, the context's GL is
		// current on this thread.
		egl.eglMakeCurrent(display, surface, surface, context);
		return (GL10) context.getGL();
	}

	/** Shows the frame just drawn. */
	void swap() {
		egl.eglSwapBuffers(display, surface);
	}

	/** Releases the window surface, if there is one. */
	void destroySurface() {
		if (surface != null) {
			// The surface is unbound from the context before it is destroyed.
			egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
					EGL10.EGL_NO_CONTEXT);
			windowSurfaceFactory.destroyWindowSurface(egl, display, surface);
			surface = null;
		}
	}

	/** Releases the context and the display; start must run again before the next surface. */
	void finish() {
		// The null checks make a second finish, or a finish before start, do nothing.
		if (context != null) {
			contextFactory.destroyContext(egl, display, context);
			context = null;
		}
		if (display != null) {
			egl.eglTerminate(display);
			display = null;
		}
	}
}
