package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * The crop app chooser of a photo slot: starts the picked crop app for the slot's crop result.
 */
class SlotChooserListener extends PhotoSlot implements DialogInterface.OnClickListener {
	final ArrayList<ChooserItem> cropOptions;

	SlotChooserListener(PhotoCubeSettings settings, int slot, ArrayList<ChooserItem> cropOptions) {
		super(settings, slot);
		this.cropOptions = cropOptions;
	}

	@Override
	public void onClick(DialogInterface dialog, int item) {
		// item is the chooser's row index into cropOptions; for example, slot 4 gives request code
		// 11.
		settings.startActivityForResult(cropOptions.get(item).intent, 3 * slot - 1);
	}
}
