package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * The camera/gallery choice of a photo slot: index 0 takes a photo into a temporary file, index 1
 * picks an image from the gallery. onActivityResult then runs the crop step.
 */
class SlotSourceListener extends PhotoSlot implements DialogInterface.OnClickListener {

	SlotSourceListener(PhotoCubeSettings settings, int slot) {
		super(settings, slot);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			// Each slot has one fixed file, so a new photo overwrites the last one; slot 2 writes
			// photo_cube_slot2.jpg.
			setUri(Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
					"photo_cube_slot" + slot + ".jpg")));
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera writes into that file, so the result is read back through the slot's Uri.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri());
			settings.startActivityForResult(intent, 3 * slot - 2);
		} else {
			// Any choice other than index 0 opens the gallery.
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			settings.startActivityForResult(Intent.createChooser(intent, "Select Image"), 3 * slot);
		}
	}
}
