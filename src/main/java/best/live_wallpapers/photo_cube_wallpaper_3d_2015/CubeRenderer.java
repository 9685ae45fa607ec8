package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import android.content.Context;
import android.opengl.GLU;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws a background plane, a spinning cube and seven star quads that drift, grow and jump back to
 * their start point.
 */
public class CubeRenderer 
	implements Renderer {
	
	/**
	 * Set from GLExample.context when the renderer is built, and used for every texture load.
	 */
	public static Context appContext;

	
	/** Accumulated rotation of the cube */
	static float rotationX = 0.0f;
	static float rotationY = 0.0f;
	static float lastTouchX = 0.0f;
	static float lastTouchY = 0.0f;

	/** Positions of the quads */
	static float cube1X = 0.2f;
	/**
	 * Every quad starts at (0.2, 0) with scale 0 and returns there on reset.
	 */
	static float cube1Y = 0.0f;
	static float cube2X = 0.2f;
	static float cube2Y = 0.0f;	
	float cube3X = 0.2f;
	float cube3Y = 0.0f;
	float cube4X = 0.2f;
	float cube4Y = 0.0f;
	float cube5X = 0.2f;
	float cube5Y = 0.0f;
	float cube6X = 0.2f;
	float cube6Y = 0.0f;
	float cube7X = 0.2f;
	float cube7Y = 0.0f;

	/** Scaling parameters of each quad */
    static float cube1ScaleStep = 0.01f;
    /**
     * Scale grows by its step every frame from 0: after 100 frames it is 1.0.
     */
    static float cube1Scale = 0.0f;
    static float cube2ScaleStep = 0.01f;
    static float cube2Scale = 0.0f;
    float cube3ScaleStep = 0.01f;
	float cube3Scale = 0.0f;
	float cube4ScaleStep = 0.01f;
	float cube4Scale = 0.0f;
	float cube5ScaleStep = 0.01f;
	float cube5Scale = 0.0f;
	float cube6ScaleStep = 0.01f;
	float cube6Scale = 0.0f;
	float cube7ScaleStep = 0.01f;
	float cube7Scale = 0.0f;
	
	/** The distance to the drawn object */
    static float baseZ = -5.0f;

    /** Animation state */
    static boolean animating = false;
    static boolean paused = false;
    
    /** Initial offset of scene parts */
    static float initialOffset = 0.2f;
    
    /** Reference to an OpenGL interface */
    static GL10 glContext;

    
    /** Elements to draw */
    private CubeModel cubeModel;    
    private TexturedQuad texturedQuad;
    private BackgroundPlane backgroundPlane;
    

    /** Scale of the whole cube */
    float sceneScale = 0.5f;
    /** Camera offset */
    float cameraOffset = 0.5f;
    
    
    /** Rotation step per frame around the X axis */
    private float spinSpeedX = 1.0f;
    
    /** Rotation step per frame around the Y axis */
    private float spinSpeedY = 2.0f;
    
    /** Camera's rotation around the scene. */
    public float cameraAngle = 0.0f;
    
    /**
     * GLExample.context must be set before this runs. Textures load later, once a GL context
     * exists.
     */
    public CubeRenderer(){

		appContext = GLExample.context;
		this.backgroundPlane = new BackgroundPlane();
        this.cubeModel = new CubeModel();    
        this.texturedQuad = new TexturedQuad();      
	}
    

	@Override
	public void drawFrame(GL10 gl) {       

        // Each check runs before this frame's move. cube1 needs about (2.0 - 0.2) / 0.02 = 90
        // frames to reset, reaching scale about 0.9.
        if(cube1X > 2.0f){

        	/** Reset the scale */
            cube1Scale = 0.0f;
            
            /** Reset the position */
            cube1X = 0.2f;
            cube1Y= 0.0f;
        }
        if(cube2X < -2.0f){

        	/** Reset the scale */
            cube2Scale = 0.0f;

            /** Reset the position */
            cube2X = 0.2f;
            cube2Y= 0.0f;
        }
        
        // cube3 moves 0.01 per frame toward 1.0, so it resets after about 80 frames.
        if(cube3X > 1.0f){

        	/** Reset the scale */
            cube3Scale = 0.0f;
            
            /** Reset the position */
            cube3X = 0.2f;
            cube3Y= 0.0f;
        }
        if(cube4X < -2.0f){

        	/** Reset the scale */
            cube4Scale = 0.0f;

            /** Reset the position */
            cube4X = 0.2f;
            cube4Y= 0.0f;
        }
        
        // cube5 moves 0.05 per frame, so it resets after about 2.2 / 0.05 = 44 frames.
        if(cube5X < -2.0f){

        	/** Reset the scale */
            cube5Scale = 0.0f;
            
            /** Reset the position */
            cube5X = 0.2f;
            cube5Y= 0.0f;
        }
        if(cube6X > 2.0f){

        	/** Reset the scale */
            cube6Scale = 0.0f;

            /** Reset the position */
            cube6X = 0.2f;
            cube6Y= 0.0f;
        }
        
        // cube7 only moves in y, 0.03 per frame, so it resets after about 100 frames at scale
        // about 1.0.
        if(cube7Y < -3.0f){

        	/** Reset the scale */
            cube7Scale = 0.0f;
            
            /** Reset the position */
            cube7X = 0.2f;
            cube7Y= 0.0f;
        }
        
        
        // Texture loads need the current GL context, so change flags are consumed here. One reload
        // covers all three flags, which are cleared only after it.
        if(GLExample.photosChanged == true || GLExample.cubeStyleChanged == true || GLExample.cubeTexturesChanged == true){
			
			cubeModel.loadTexture(gl, appContext);

			GLExample.photosChanged = false;
			GLExample.cubeStyleChanged = false;
			GLExample.cubeTexturesChanged = false;

           }		

        if(GLExample.backgroundChanged == true){
			
        	backgroundPlane.loadTexture(gl, appContext);
			
        GLExample.backgroundChanged = false;
           }
        
        if(GLExample.starChanged == true){
			
        	texturedQuad.loadTexture(gl, appContext);
			
			GLExample.starChanged = false;
           }        

		
        if(GLExample.sizeChanged == true){

		   // "0", "1" and "2" give 0.3, 0.5 and 0.8. Any other value keeps the current scale but
		   // still clears the flag.
		   if (GLExample.sizeSetting.equals("0"))
		   {
			   sceneScale = 0.3f; 
		   }
           else if (GLExample.sizeSetting.equals("1"))
           {
     		  sceneScale = 0.5f;		   
           }			
		   else if (GLExample.sizeSetting.equals("2"))
	       {
	    	  sceneScale = 0.8f;		   
		   }
		   

		    GLExample.sizeChanged = false;
        }
        
        if(GLExample.speedChanged == true){


  		 
 	 		if( GLExample.speedSetting.equals("0")) {
 	 			
 	 		       /** X spin speed */
 	 			spinSpeedX = 0.5f;
 	 		       /** Y spin speed */
 	 			spinSpeedY = 1.0f;
 	 		   
 	 		        }else if( GLExample.speedSetting.equals("1")) {
 	 	        	
 	 	 		       /** X spin speed */
 	 	 	 		        spinSpeedX = 1.0f;
 	 	 	 		       /** Y spin speed */
 	 	 	 		        spinSpeedY = 2.0f;
 	 	        	
 	 	        }else if( GLExample.speedSetting.equals("2")) {
 	 	        	
 	 	 		       /** X spin speed */
 	 	 			spinSpeedX = 5.0f;
 	 	 		       /** Y spin speed */
 	 	 			spinSpeedY = 5.0f;
 	 	        	
 	 	        }	
 	 			
 	 		        


		    GLExample.speedChanged = false;
        }        

        
		// disable dither
		gl.glDisable(GL10.GL_DITHER);
		
        // Clears the screen and depth buffer.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        // Replace the current matrix with the identity matrix
		gl.glLoadIdentity();
        

		gl.glEnable(GL10.GL_BLEND);							 // Enable Blending
		// With a source factor of ONE, texture colours are expected to be already multiplied by
		// alpha.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

        
        // BACK //
	    gl.glPushMatrix();
	    
	    // Drawing - you have to translate your objects before drawing
	    gl.glTranslatef(0, 0, -6f);
	    // A z scale of 0 flattens the plane. It sits at z = -6, behind the cube at -5.
	    gl.glScalef(1.5f, 2.5f, 0.0f);

	    // Drawing
		backgroundPlane.draw(gl);
	    // Restore the last model view matrix to prevent contamination
	    gl.glPopMatrix();
	    

        // Start drawing with the model view matrix
        gl.glPushMatrix();
        
        // Move the scene
        gl.glTranslatef(0, 0, -5.0f);
        // Applied in this order, vertices are turned about Y, then X, then scaled, then moved
        // back.
        gl.glScalef(sceneScale, sceneScale, sceneScale);
        gl.glRotatef(rotationX, 1.0f, 0.0f, 0.0f);
        gl.glRotatef(rotationY, 0.0f, 1.0f, 0.0f);
        // Drawing
        cubeModel.draw(gl);
        // Restore the model view matrix to prevent contamination        
        gl.glPopMatrix();       
        

        // Start drawing with the model view matrix
        gl.glPushMatrix();
        
        // This only affects the next glClear, so from the second frame on the clear alpha is 0,
        // not the 0.5 set at creation.
        gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);    
        
         
        // Each quad is tilted 50 degrees about X; cube3 uses 20.
        gl.glTranslatef(cube1X, cube1Y, -5.0f);
        gl.glScalef(cube1Scale, cube1Scale, cube1Scale);
        gl.glRotatef(50.0f, 1.0f, 0.0f, 0.0f);
        
        
        // Drawing
        texturedQuad.draw(gl);
        // Restore the model view matrix to prevent contamination        
        gl.glPopMatrix();
        
        // Start drawing with the model view matrix
        gl.glPushMatrix();
        
        gl.glTranslatef(cube2X, cube2Y, -5.0f);
        gl.glScalef(cube2Scale, cube2Scale, cube2Scale);
        gl.glRotatef(50.0f, 1.0f, 0.0f, 0.0f);
        
        
        // Drawing
        texturedQuad.draw(gl);
        // Restore the model view matrix to prevent contamination        
        gl.glPopMatrix();
        
        // Start drawing with the model view matrix
        gl.glPushMatrix();
        
        gl.glTranslatef(cube3X, cube3Y, -5.0f);
        gl.glScalef(cube3Scale, cube3Scale, cube3Scale);
        gl.glRotatef(20.0f, 1.0f, 0.0f, 0.0f);
        
        
        // Drawing
        texturedQuad.draw(gl);
        // Restore the model view matrix to prevent contamination        
        gl.glPopMatrix();
        
        // Start drawing with the model view matrix
        gl.glPushMatrix();
        
        gl.glTranslatef(cube4X, cube4Y, -5.0f);
        gl.glScalef(cube4Scale, cube4Scale, cube4Scale);
        gl.glRotatef(50.0f, 1.0f, 0.0f, 0.0f);
        
        
        // Drawing
        texturedQuad.draw(gl);
        // Restore the model view matrix to prevent contamination        
        gl.glPopMatrix();
        
        // Start drawing with the model view matrix
        gl.glPushMatrix();
        
        gl.glTranslatef(cube5X, cube5Y, -5.0f);
        gl.glScalef(cube5Scale, cube5Scale, cube5Scale);
        gl.glRotatef(50.0f, 1.0f, 0.0f, 0.0f);
        
        
        // Drawing
        texturedQuad.draw(gl);
        // Restore the model view matrix to prevent contamination        
        gl.glPopMatrix();
        
        // Start drawing with the model view matrix
        gl.glPushMatrix();
        
        gl.glTranslatef(cube6X, cube6Y, -5.0f);
        gl.glScalef(cube6Scale, cube6Scale, cube6Scale);
        gl.glRotatef(50.0f, 1.0f, 0.0f, 0.0f);
        
        
        // Drawing
        texturedQuad.draw(gl);
        // Restore the model view matrix to prevent contamination        
        gl.glPopMatrix();
        
        // Start drawing with the model view matrix
        gl.glPushMatrix();
        
        gl.glTranslatef(cube7X, cube7Y, -5.0f);
        gl.glScalef(cube7Scale, cube7Scale, cube7Scale);
        gl.glRotatef(50.0f, 1.0f, 0.0f, 0.0f);
        
        
        // Drawing
        texturedQuad.draw(gl);
        // Restore the model view matrix to prevent contamination        
        gl.glPopMatrix();
        

        // With spin control on, the speeds are set here every frame, overriding the speedChanged
        // block above: zero while stopped, otherwise taken from speedSetting.
        if(GLExample.spinControlEnabled == true){

        	if(GLExample.spinStopped == true){
     	 		       /** X spin speed */
     	 			spinSpeedX = 0.0f;
     	 		       /** Y spin speed */
     	 			spinSpeedY = 0.0f;
     	 		   
     	 		       }
                   if(GLExample.spinStopped == false){                               


                 	 		if( GLExample.speedSetting.equals("0")) {
                 	 	 		       /** X spin speed */
                 	 		        spinSpeedX = 0.5f;
                 	 		       /** Y spin speed */
                 	 		        spinSpeedY = 1.0f;
                 	        	
                 	 	 		        }else if( GLExample.speedSetting.equals("1")) {
                 	     	 		       /** X spin speed */
                 	     	 		        spinSpeedX = 1.0f;
                 	     	 		       /** Y spin speed */
                 	     	 		        spinSpeedY = 2.0f;
                 	 	        	
                 	 	        }else if( GLExample.speedSetting.equals("2")) {
                 	 	 		       /** X spin speed */
                 	     	 		        spinSpeedX = 5.0f;
                 	     	 		       /** Y spin speed */
                 	     	 		        spinSpeedY = 5.0f;
                 	 	        	
                 	 	        	
                 	 	        	}
                 	 	        
                   GLExample.speedChanged = false;              
                   }
                   }

		/** Sets the global rotation and all inner values basing on changes */
        rotationX+=spinSpeedX;
        // Speeds are degrees per frame, so the spin rate follows the frame rate: at 30 frames per
        // second, 2 per frame is 60 degrees per second.
        rotationY+=spinSpeedY;	
		
        // Positions move after drawing, so this frame's change appears on the next frame.
        this.cube1X += 0.02f;
		this.cube1Y += 0.01f;
		this.cube1Scale += this.cube1ScaleStep;
		
		this.cube2X -= 0.02f;
		this.cube2Y -= 0.01f;
		this.cube2Scale += this.cube2ScaleStep;
		
		this.cube3Scale += this.cube3ScaleStep;
		this.cube3X += 0.01f;
		this.cube3Y += 0.04f;
		
		this.cube4Scale += this.cube4ScaleStep;
		this.cube4X -= 0.02f;
		this.cube4Y += 0.03f;
		
		this.cube5Scale += this.cube5ScaleStep;
		this.cube5X -= 0.05f;
		
		this.cube6Scale += this.cube6ScaleStep;
		this.cube6X += 0.02f;
		this.cube6Y -= 0.03f;
		
		this.cube7Scale += this.cube7ScaleStep;
		this.cube7Y -= 0.03f;


		
	}

	@Override
	public void surfaceResized(GL10 gl, int width, int height) {
        // Height 0 would make the aspect ratio below divide by zero.
        if (height == 0) {                       //Prevent A Divide By Zero By
        	height = 1;                      //Making Height Equal One
        }

        // The viewport covers the whole surface.
        gl.glViewport(0, 0, width, height);     //Reset The Current Viewport
        // Select The Projection Matrix
        gl.glMatrixMode(GL10.GL_PROJECTION);         
        // Reset The Projection Matrix
        gl.glLoadIdentity();                      
        // Calculate The Aspect Ratio Of The Window
        GLU.gluPerspective(gl, 45.0f, (float) width / (float) height, 0.1f, 100.0f);
        // Select The Modelview Matrix
        gl.glMatrixMode(GL10.GL_MODELVIEW);          
        // Reset The Modelview Matrix
        gl.glLoadIdentity();  
		
	}

	/**
	 * surfaceResized resets both projection and modelview to identity, so this perspective and
	 * look-at only last until it runs.
	 */
	@Override
	public void surfaceCreated(GL10 gl, EGLConfig config) {
	    // 5:3 Aspect Ratio
	    GLU.gluPerspective(gl, 15.0f, (float)5.0f/(float)3.0f, 1.0f, 100.0f);
        // Camera details
	    GLU.gluLookAt(gl, 0.0f, -10.0f, 15.0f,
	               0.5f,  0.0f, 0.0f,
	               0.0f,  1.0f, 1.0f);
	    gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

    	//Load the texture for the background     
		backgroundPlane.loadTexture(gl, appContext);
        // Texturing must be on, or the quads and the cube draw without their images.
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glShadeModel(GL10.GL_SMOOTH);
        
	    // Set the background color to black ( rgba ).
		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.5f);  // OpenGL docs
		// Depth buffer setup.
		gl.glClearDepthf(1.0f);                   // OpenGL docs
		// Enables depth testing.
		gl.glEnable(GL10.GL_DEPTH_TEST);          // OpenGL docs
		// Save the current GL context
		this.glContext = gl;
		// The type of depth testing to do.
		gl.glDepthFunc(GL10.GL_LEQUAL);   
        // A new GL context starts with no texture names, so all three textures are loaded again
        // here.
        this.cubeModel.loadTexture(gl, appContext);
    	//Load the texture for the square     
		texturedQuad.loadTexture(gl, appContext);
		
	}

}
