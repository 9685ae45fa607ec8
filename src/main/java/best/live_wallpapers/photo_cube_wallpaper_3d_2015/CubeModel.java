package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

/**
 * A cube of six photo faces, each a TexturedQuad turned into place around the origin.
 */
class CubeModel {

	/** Turns about X, then Y, that carry the z = 1 face onto front, right, back, left, top, bottom. */
	private static final float[][] FACE_TURNS = { { 0, 0 }, { 0, 90 }, { 0, 180 }, { 0, 270 },
			{ -90, 0 }, { 90, 0 } };

	/** Frame values "1" to "15" select these, in the order of the settings' frame icons. */
	private static final int[] FRAMES = { 0, R.drawable.pinkframe, R.drawable.heartframe,
			R.drawable.flowerframe, R.drawable.star_frame, R.drawable.pentagon_frame, R.drawable.f11,
			R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5, R.drawable.f6,
			R.drawable.f7, R.drawable.f8, R.drawable.f9, R.drawable.f10 };

	/**
	 * Face i is placed by FACE_TURNS[i] and textured from photos[i], so the two orders must match.
	 */
	private final TexturedQuad[] faces = new TexturedQuad[6];

	CubeModel() {
		for (int i = 0; i < faces.length; i++) {
			faces[i] = new TexturedQuad();
		}
	}

	void draw(GL10 gl) {
		for (int i = 0; i < faces.length; i++) {
			// Push and pop keep each face's turns from piling onto the next face.
			gl.glPushMatrix();
			// The last transform acts first: the quad moves out to z = 1, then turns about Y, then
			// about X.
			gl.glRotatef(FACE_TURNS[i][0], 1.0f, 0.0f, 0.0f);
			gl.glRotatef(FACE_TURNS[i][1], 0.0f, 1.0f, 0.0f);
			gl.glTranslatef(0.0f, 0.0f, 1.0f);
			faces[i].draw(gl);
			gl.glPopMatrix();
		}
	}

	/**
	 * Multi-photo mode shows slots 2-7, one a face; single-photo mode shows slot 1 on every face;
	 * with neither, or for an empty slot, a face shows default_photo. A frame is drawn over each.
	 */
	void loadTexture(GL10 gl, Context context) {
		// When both flags are set, multiPhoto wins. With neither set, all six stay null and every
		// face gets default_photo.
		Bitmap[] photos = new Bitmap[6];
		if (GLExample.multiPhoto) {
			photos = new Bitmap[] { PhotoCubeSettings.bgImageBitmap1, PhotoCubeSettings.bgImageBitmap2,
					PhotoCubeSettings.bgImageBitmap3, PhotoCubeSettings.bgImageBitmap4,
					PhotoCubeSettings.bgImageBitmap5, PhotoCubeSettings.bgImageBitmap6 };
		} else if (GLExample.singlePhoto) {
			Arrays.fill(photos, PhotoCubeSettings.bgImageBitmap);
		}
		Resources resources = context.getResources();
		Bitmap defaultPhoto = BitmapFactory.decodeResource(resources, R.drawable.default_photo);
		// frameSetting must parse to 0-15. A value of 0 draws no frame, so FRAMES[0] is never
		// decoded.
		int frame = Integer.parseInt(GLExample.frameSetting);
		Bitmap border = frame == 0 ? null : Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(resources, FRAMES[frame]), 256, 256, true);
		for (int i = 0; i < faces.length; i++) {
			Bitmap photo = photos[i] != null ? photos[i] : defaultPhoto;
			// The copy is mutable ARGB_8888, which a Canvas needs before the frame can be drawn
			// onto it.
			Bitmap face = Bitmap.createScaledBitmap(photo, 256, 256, true)
					.copy(Bitmap.Config.ARGB_8888, true);
			if (border != null) {
				new Canvas(face).drawBitmap(border, 0, 0, null);
			}
			faces[i].uploadTexture(gl, face);
		}
	}
}
