package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import android.content.Intent;
import android.view.View;

/* Closes the app: the dialog's activity finishes and the exit screen shows */
class CloseClickListener implements View.OnClickListener {

	final CloseDialog dialog;
	/* Constructor */
	CloseClickListener(CloseDialog d) {
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// The exit screen starts before the launcher finishes, so it ends up on top with the
		// launcher gone.
		dialog.activity.startActivity(new Intent(dialog.activity, ExitLayout.class));
		dialog.activity.finish();
	}
}
