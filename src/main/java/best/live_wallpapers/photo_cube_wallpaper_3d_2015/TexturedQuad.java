/*
 * Holds one square with corners at ±1 in x and y, stored in direct float buffers, and draws it as
 * a textured triangle strip. loadTexture picks a drawable from GLExample.starSetting, scales it to
 * 256x256 and passes it to uploadTexture. uploadTexture generates a texture name into textures[0],
 * which draw then binds. Until the first upload, textures[0] holds 0, so draw binds that name.
 */
package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * CubeRenderer keeps a single instance and draws it seven times per frame, each time with its own
 * translate, scale and tilt.
 */
public class TexturedQuad {



    // Our vertices.
    private float vertices[] = {
            -1.0f, -1.0f,  0.0f,  // 0. left-bottom
            -1.0f,  1.0f,  0.0f,  // 1. left-top
            1.0f, -1.0f,  0.0f,  // 2. right-bottom
            1.0f,  1.0f,  0.0f   // 3. right-top
    };

    private FloatBuffer vertexBuffer;   // buffer holding the vertices
	
	// The texture coordinates (UV) (with origin upper left).
	private float texture[] =
	{	
		0.0f, 1.0f,  // A. left-bottom
		0.0f,  0.0f,  // B. left-top
		1.0f, 1.0f,  // C. right-bottom
		1.0f,  0.0f   // D. right-top
	};
	
	// Our UV texture buffer.
	private FloatBuffer  mTextureBuffer; // buffer holding the texture coordinates
	
    // Our texture pointer.
	private int[] textures = new int[1];	


	public TexturedQuad() {

		
		// Initialize our vertices.
	    ByteBuffer byteBuffer = ByteBuffer.allocateDirect(vertices.length * 4);
	    // Native byte order and direct allocation let GL read the floats in place; 12 floats × 4
	    // bytes = 48 bytes.
	    byteBuffer.order(ByteOrder.nativeOrder());
	    vertexBuffer = byteBuffer.asFloatBuffer();
	    vertexBuffer.put(vertices);
	    // put leaves the position at 12, and the pointer calls read from the current position, so
	    // it is rewound to 0.
	    vertexBuffer.position(0);
	    
	    // The texture buffer
	    ByteBuffer tbb = ByteBuffer.allocateDirect(texture.length * 4);
		// Same setup for the 8 UV floats, which take 32 bytes.
		tbb.order(ByteOrder.nativeOrder());
		mTextureBuffer = tbb.asFloatBuffer();
		// UV pairs match the vertex rows in order. v is 1 at the two bottom vertices because
		// bitmap row 0 is the image's top, so the picture appears upright.
		mTextureBuffer.put(texture);
		mTextureBuffer.position(0);
	}
	
	/* This function draws our square on screen. */
	public void draw(GL10 gl)
	{  
		// Binding comes first, so the strip samples this quad's texture and not whatever was bound
		// by the previous drawable.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		
		// Point to our buffers
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		// Set the face rotation
		gl.glFrontFace(GL10.GL_CW);
		
		// Point to our vertex buffer
	    gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		// Two floats per vertex, tightly packed (stride 0). The draw that follows uses
		// vertices.length / 3 = 4 vertices, so the strip forms triangles 0-1-2 and 1-2-3 and
		// covers the square.
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTextureBuffer);

				
	    // Draw the vertices as triangle strip
	    gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertices.length / 3);
		
		//Disable the client state before leaving
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		// This leaves the vertex array off as well, though CubeRenderer.surfaceCreated turned it
		// on, so any later draw that needs it has to enable it again.
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		
	}
	
	/* This function loads the selected star drawable, scaled to 256x256,
	 * into a newly generated GL texture object.
	 */	
	public void loadTexture(GL10 gl, Context context) 
	{
		// If starSetting matches none of "0" to "16", this stays null and is passed to
		// uploadTexture as is.
		Bitmap bitmap = null;



		// The checks are separate ifs, but at most one matches since the strings differ. Setting
		// "n" loads drawable gstar(n+1); for example "9" loads gstar10 and "16" loads gstar17.
		if (GLExample.starSetting.equals("0")) {
			bitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.gstar1);
			// Both sides become 256, a power of two, which OpenGL ES 1.x textures expect.
			bitmap = Bitmap.createScaledBitmap(bitmap, 256 , 256, true);
		}

		if (GLExample.starSetting.equals("1")) {
			bitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.gstar2);
			bitmap = Bitmap.createScaledBitmap(bitmap, 256 , 256, true);
		}


		if (GLExample.starSetting.equals("2")) {
			bitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.gstar3);
			bitmap = Bitmap.createScaledBitmap(bitmap, 256 , 256, true);
		}

		if (GLExample.starSetting.equals("3")) {
			bitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.gstar4);
			bitmap = Bitmap.createScaledBitmap(bitmap, 256 , 256, true);
		}

		if (GLExample.starSetting.equals("4")) {
			bitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.gstar5);
			bitmap = Bitmap.createScaledBitmap(bitmap, 256 , 256, true);
		}

		if (GLExample.starSetting.equals("5")) {
			bitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.gstar6);
			bitmap = Bitmap.createScaledBitmap(bitmap, 256 , 256, true);
		}

		if (GLExample.starSetting.equals("6")) {
			bitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.gstar7);
			bitmap = Bitmap.createScaledBitmap(bitmap, 256 , 256, true);
		}

		if (GLExample.starSetting.equals("7")) {
			bitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.gstar8);
			bitmap = Bitmap.createScaledBitmap(bitmap, 256 , 256, true);
		}

		if (GLExample.starSetting.equals("8")) {
			bitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.gstar9);
			bitmap = Bitmap.createScaledBitmap(bitmap, 256 , 256, true);
		}

		if (GLExample.starSetting.equals("9")) {
			bitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.gstar10);
			bitmap = Bitmap.createScaledBitmap(bitmap, 256 , 256, true);
		}


		if (GLExample.starSetting.equals("10")) {
			bitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.gstar11);
			bitmap = Bitmap.createScaledBitmap(bitmap, 256 , 256, true);
		}


		if (GLExample.starSetting.equals("11")) {
			bitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.gstar12);
			bitmap = Bitmap.createScaledBitmap(bitmap, 256 , 256, true);
		}

		if (GLExample.starSetting.equals("12")) {
			bitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.gstar13);
			bitmap = Bitmap.createScaledBitmap(bitmap, 256 , 256, true);
		}


		if (GLExample.starSetting.equals("13")) {
			bitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.gstar14);
			bitmap = Bitmap.createScaledBitmap(bitmap, 256 , 256, true);
		}

		if (GLExample.starSetting.equals("14")) {
			bitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.gstar15);
			bitmap = Bitmap.createScaledBitmap(bitmap, 256 , 256, true);
		}

		if (GLExample.starSetting.equals("15")) {
			bitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.gstar16);
			bitmap = Bitmap.createScaledBitmap(bitmap, 256 , 256, true);
		}


		if (GLExample.starSetting.equals("16")) {
			bitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.gstar17);
			bitmap = Bitmap.createScaledBitmap(bitmap, 256 , 256, true);
		}

		// CubeRenderer calls loadTexture at surface creation and whenever GLExample.starChanged is
		// set, and each call stores a fresh texture name in textures[0].
		uploadTexture(gl, bitmap);
	}

	/* Uploads the bitmap into a newly generated GL texture object. */
	void uploadTexture(GL10 gl, Bitmap bitmap)
	{
		// Generate one texture pointer...
		gl.glGenTextures(1, textures, 0);
		// ...and bind it to our array
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		
		// Nearest minification, linear magnification
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		// A NEAREST minification filter needs no mipmaps, and none are uploaded. With a mipmapping
		// minification filter, the texture would be incomplete.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		// REPEAT wraps coordinates outside 0..1. The UVs here stay within 0..1, so wrapping only
		// shows where linear filtering samples past an edge and picks up texels from the opposite
		// side.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);		

		// Upload the bitmap into the bound texture
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
	}	


}
