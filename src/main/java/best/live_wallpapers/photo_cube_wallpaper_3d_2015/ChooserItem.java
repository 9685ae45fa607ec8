package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/** One crop app in the chooser: its name, its icon and the crop intent pinned to it. */
class ChooserItem {
	CharSequence label;
	Drawable icon;
	/**
	 * Started for result by SlotChooserListener with request code 3n-1.
	 */
	Intent intent;
}
