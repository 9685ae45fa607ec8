package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import android.content.DialogInterface;

import java.io.File;

/**
 * A cancelled crop app chooser: the slot's picked image file is deleted, as after a crop, and the
 * slot forgets its Uri.
 */
class SlotCancelListener extends PhotoSlot implements DialogInterface.OnCancelListener {

	SlotCancelListener(PhotoCubeSettings settings, int slot) {
		super(settings, slot);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// The slot's Uri must be set before a cancel; its file is removed only if present.
		File f = new File(getUri().getPath());
		if (f.exists())
			f.delete();
		setUri(null);
	}
}
