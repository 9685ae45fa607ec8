package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

/********************************
 * Custom Dialog
 * 
 * Non-cancelable dialog with a close button.
 ********************************/


public class CloseDialog extends Dialog  {
	 Activity activity; // The owning activity
	 ImageView closeButton; // The button image
	 
	 /* Colorfilters used to tint the close button
	  * when pressed/active */
	static final int dimTint = Color.argb(155, 185, 185, 185);
	/**
	 * Alpha 155 dims the button grey. Alpha 0 leaves its image unchanged.
	 */
	static final int clearTint = Color.argb(0, 185, 185, 185);	
	
	
	/* Constructor */
	public CloseDialog(Activity a) {
		super(a, R.style.custom_dialog_theme );
		this.activity = a;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState); 
		// Remove the default dialog title
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		// Set the custom xml layout
		setContentView(R.layout.customdialog);
		// Lock and enforce the user to make a selection
		setCancelable(false);
		

		// This lookup needs the layout set above and a view with id closeapp in it.
		closeButton = (ImageView) findViewById(R.id.closeapp);
		closeButton.setOnTouchListener(new CloseTouchListener(this));
		
		// The touch listener does not consume events, so this click listener still receives the
		// click.
		closeButton.setOnClickListener(new CloseClickListener(this));
		
}
}
