package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import android.view.SurfaceHolder;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the renderer's frames while the wallpaper has a surface and is visible. The engine hands it
 * the surface events and the visibility; EGL is only touched on this thread.
 */
class GLThread extends Thread {
	private final Renderer renderer;
	private final EGLHelper eglHelper = new EGLHelper(new DefaultConfigChooser(),
			new DefaultContextFactory(), new DefaultWindowSurfaceFactory());

	// Guarded by this.
	private SurfaceHolder holder;
	private boolean hasSurface;
	private boolean visible;
	private boolean exit;
	private boolean sizeChanged;
	private int width;
	private int height;
	/** EGL is up for the current surface. */
	private boolean eglActive;

	GLThread(Renderer renderer) {
		super("GLThread");
		this.renderer = renderer;
	}

	synchronized void surfaceCreated(SurfaceHolder surfaceHolder) {
		holder = surfaceHolder;
		hasSurface = true;
		notifyAll();
	}

	synchronized void surfaceChanged(int newWidth, int newHeight) {
		width = newWidth;
		height = newHeight;
		sizeChanged = true;
		notifyAll();
	}

	/** Returns once this thread has let go of the surface, which is gone after the call. */
	synchronized void surfaceDestroyed() {
		hasSurface = false;
		notifyAll();
		// isAlive stops this from waiting forever on a thread that has not started or has already
		// ended.
		while (eglActive && isAlive()) {
			try {
				wait();
			} catch (InterruptedException e) {
				// On interrupt it stops waiting and keeps the interrupt flag set.
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	/** Drawing pauses while the wallpaper is hidden. */
	synchronized void setVisible(boolean isVisible) {
		visible = isVisible;
		notifyAll();
	}

	/** Stops the thread, which releases EGL on its way out. */
	void requestExitAndWait() {
		synchronized (this) {
			exit = true;
			notifyAll();
		}
		try {
			// Must be called from another thread; a thread joining itself never returns.
			join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	@Override
	public void run() {
		try {
			GL10 gl = null;
			while (true) {
				boolean created = false;
				boolean resized;
				int frameWidth;
				int frameHeight;
				synchronized (this) {
					// A hidden wallpaper with a surface keeps EGL up; losing the surface or
					// exiting releases it.
					while (exit || !hasSurface || !visible) {
						if (exit || !hasSurface) {
							release();
						}
						if (exit) {
							return;
						}
						wait();
					}
					// EGL is created with the lock held, so surfaceDestroyed cannot slip in
					// between.
					if (!eglActive) {
						eglHelper.start();
						gl = eglHelper.createSurface(holder);
						eglActive = true;
						created = true;
					}
					// The size is copied under the lock, and drawing runs unlocked so engine
					// callbacks never wait on a frame.
					resized = sizeChanged;
					sizeChanged = false;
					frameWidth = width;
					frameHeight = height;
				}
				if (created) {
					// A new context holds no textures, so the renderer must load everything again.
					renderer.surfaceCreated(gl, eglHelper.config);
				}
				if (resized) {
					renderer.surfaceResized(gl, frameWidth, frameHeight);
				}
				renderer.drawFrame(gl);
				eglHelper.swap();
			}
		} catch (InterruptedException e) {
			// Nothing more to draw.
		} finally {
			// release calls notifyAll and changes eglActive, and both need the lock.
			synchronized (this) {
				release();
			}
		}
	}

	/** Lets go of the surface and the context, and wakes a waiting surfaceDestroyed. */
	private void release() {
		if (eglActive) {
			eglHelper.destroySurface();
			eglHelper.finish();
			eglActive = false;
			// This wakes surfaceDestroyed, which waits for eglActive to turn false.
			notifyAll();
		}
	}
}
