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
	static float star1X = 0.2f;
	/**
	 * Every quad starts at (0.2, 0) with scale 0 and returns there on reset.
	 */
	static float star1Y = 0.0f;
	static float star2X = 0.2f;
	static float star2Y = 0.0f;	
	float star3X = 0.2f;
	float star3Y = 0.0f;
	float star4X = 0.2f;
	float star4Y = 0.0f;
	float star5X = 0.2f;
	float star5Y = 0.0f;
	float star6X = 0.2f;
	float star6Y = 0.0f;
	float star7X = 0.2f;
	float star7Y = 0.0f;

	/** Scaling parameters of each quad */
    static float star1ScaleStep = 0.01f;
    /**
     * Scale grows by its step every frame from 0: after 100 frames it is 1.0.
     */
    static float star1Scale = 0.0f;
    static float star2ScaleStep = 0.01f;
    static float star2Scale = 0.0f;
    float star3ScaleStep = 0.01f;
	float star3Scale = 0.0f;
	float star4ScaleStep = 0.01f;
	float star4Scale = 0.0f;
	float star5ScaleStep = 0.01f;
	float star5Scale = 0.0f;
	float star6ScaleStep = 0.01f;
	float star6Scale = 0.0f;
	float star7ScaleStep = 0.01f;
	float star7Scale = 0.0f;
	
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

        // Each check runs before this frame's move. star1 needs about (2.0 - 0.2) / 0.02 = 90
        // frames to reset, reaching scale about 0.9.
        if(star1X > 2.0f){

        	/** Reset the scale */
            star1Scale = 0.0f;
            
            /** Reset the position */
            star1X = 0.2f;
            star1Y= 0.0f;
        }
        if(star2X < -2.0f){

        	/** Reset the scale */
            star2Scale = 0.0f;

            /** Reset the position */
            star2X = 0.2f;
            star2Y= 0.0f;
        }
        
        // star3 moves 0.01 per frame toward 1.0, so it resets after about 80 frames.
        if(star3X > 1.0f){

        	/** Reset the scale */
            star3Scale = 0.0f;
            
            /** Reset the position */
            star3X = 0.2f;
            star3Y= 0.0f;
        }
        if(star4X < -2.0f){

        	/** Reset the scale */
            star4Scale = 0.0f;

            /** Reset the position */
            star4X = 0.2f;
            star4Y= 0.0f;
        }
        
        // star5 moves 0.05 per frame, so it resets after about 2.2 / 0.05 = 44 frames.
        if(star5X < -2.0f){

        	/** Reset the scale */
            star5Scale = 0.0f;
            
            /** Reset the position */
            star5X = 0.2f;
            star5Y= 0.0f;
        }
        if(star6X > 2.0f){

        	/** Reset the scale */
            star6Scale = 0.0f;

            /** Reset the position */
            star6X = 0.2f;
            star6Y= 0.0f;
        }
        
        // star7 only moves in y, 0.03 per frame, so it resets after about 100 frames at scale
        // about 1.0.
        if(star7Y < -3.0f){

        	/** Reset the scale */
            star7Scale = 0.0f;
            
            /** Reset the position */
            star7X = 0.2f;
            star7Y= 0.0f;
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
        gl.glTranslatef(0, 0, baseZ);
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
        
         
        // Each quad is tilted 50 degrees about X; star3 uses 20.
        gl.glTranslatef(star1X, star1Y, baseZ);
        gl.glScalef(star1Scale, star1Scale, star1Scale);
        gl.glRotatef(50.0f, 1.0f, 0.0f, 0.0f);
        
        
        // Drawing
        texturedQuad.draw(gl);
        // Restore the model view matrix to prevent contamination        
        gl.glPopMatrix();
        
        // Start drawing with the model view matrix
        gl.glPushMatrix();
        
        gl.glTranslatef(star2X, star2Y, baseZ);
        gl.glScalef(star2Scale, star2Scale, star2Scale);
        gl.glRotatef(50.0f, 1.0f, 0.0f, 0.0f);
        
        
        // Drawing
        texturedQuad.draw(gl);
        // Restore the model view matrix to prevent contamination        
        gl.glPopMatrix();
        
        // Start drawing with the model view matrix
        gl.glPushMatrix();
        
        gl.glTranslatef(star3X, star3Y, baseZ);
        gl.glScalef(star3Scale, star3Scale, star3Scale);
        gl.glRotatef(20.0f, 1.0f, 0.0f, 0.0f);
        
        
        // Drawing
        texturedQuad.draw(gl);
        // Restore the model view matrix to prevent contamination        
        gl.glPopMatrix();
        
        // Start drawing with the model view matrix
        gl.glPushMatrix();
        
        gl.glTranslatef(star4X, star4Y, baseZ);
        gl.glScalef(star4Scale, star4Scale, star4Scale);
        gl.glRotatef(50.0f, 1.0f, 0.0f, 0.0f);
        
        
        // Drawing
        texturedQuad.draw(gl);
        // Restore the model view matrix to prevent contamination        
        gl.glPopMatrix();
        
        // Start drawing with the model view matrix
        gl.glPushMatrix();
        
        gl.glTranslatef(star5X, star5Y, baseZ);
        gl.glScalef(star5Scale, star5Scale, star5Scale);
        gl.glRotatef(50.0f, 1.0f, 0.0f, 0.0f);
        
        
        // Drawing
        texturedQuad.draw(gl);
        // Restore the model view matrix to prevent contamination        
        gl.glPopMatrix();
        
        // Start drawing with the model view matrix
        gl.glPushMatrix();
        
        gl.glTranslatef(star6X, star6Y, baseZ);
        gl.glScalef(star6Scale, star6Scale, star6Scale);
        gl.glRotatef(50.0f, 1.0f, 0.0f, 0.0f);
        
        
        // Drawing
        texturedQuad.draw(gl);
        // Restore the model view matrix to prevent contamination        
        gl.glPopMatrix();
        
        // Start drawing with the model view matrix
        gl.glPushMatrix();
        
        gl.glTranslatef(star7X, star7Y, baseZ);
        gl.glScalef(star7Scale, star7Scale, star7Scale);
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
        this.star1X += 0.02f;
		this.star1Y += 0.01f;
		this.star1Scale += this.star1ScaleStep;
		
		this.star2X -= 0.02f;
		this.star2Y -= 0.01f;
		this.star2Scale += this.star2ScaleStep;
		
		this.star3Scale += this.star3ScaleStep;
		this.star3X += 0.01f;
		this.star3Y += 0.04f;
		
		this.star4Scale += this.star4ScaleStep;
		this.star4X -= 0.02f;
		this.star4Y += 0.03f;
		
		this.star5Scale += this.star5ScaleStep;
		this.star5X -= 0.05f;
		
		this.star6Scale += this.star6ScaleStep;
		this.star6X += 0.02f;
		this.star6Y -= 0.03f;
		
		this.star7Scale += this.star7ScaleStep;
		this.star7Y -= 0.03f;


		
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
	    GLU.gluPerspective(gl, 15.0f, 5.0f/3.0f, 1.0f, 100.0f);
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
