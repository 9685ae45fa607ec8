/*
 * Works on the close button of the CloseDialog it is given, using that dialog's static tint
 * colors.
 */
package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import android.view.MotionEvent;
import android.view.View;

/* Tints the close button while it is pressed */
class CloseTouchListener implements View.OnTouchListener {

	final CloseDialog dialog;
	/* Constructor */
	CloseTouchListener(CloseDialog d){
		dialog = d;

	}
	
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		if(e.getAction() == MotionEvent.ACTION_DOWN) 
		dialog.closeButton.setColorFilter(CloseDialog.dimTint);
		else if(e.getAction() == MotionEvent.ACTION_UP) 
		dialog.closeButton.setColorFilter(CloseDialog.clearTint);
		// Returning false leaves the touch unconsumed, so the click listener on the same button
		// still fires.
		return false;
	}
}
