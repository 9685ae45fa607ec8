package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import javax.microedition.khronos.opengles.GL10;

/**
 * The quad behind the cube, textured with the background picked by GLExample.bgSetting.
 */
class BackgroundPlane extends TexturedQuad {

	/** Values "0" to "8" select bg1 to bg9. */
	private static final int[] BACKGROUNDS = { R.drawable.bg1, R.drawable.bg2, R.drawable.bg3,
			R.drawable.bg4, R.drawable.bg5, R.drawable.bg6, R.drawable.bg7, R.drawable.bg8,
			R.drawable.bg9 };

	@Override
	public void loadTexture(GL10 gl, Context context) {
		// bgSetting must parse to 0-8, or this throws. The picture is scaled to 256x256, a power
		// of two as OpenGL ES 1.x textures need.
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
				BACKGROUNDS[Integer.parseInt(GLExample.bgSetting)]);
		uploadTexture(gl, Bitmap.createScaledBitmap(bitmap, 256, 256, true));
	}
}
