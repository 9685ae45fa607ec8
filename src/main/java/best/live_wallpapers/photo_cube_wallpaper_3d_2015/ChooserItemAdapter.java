/*
 * Shows each ChooserItem of the crop app chooser as one row, with its label as the text and its
 * icon at the start of the row.
 */
package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** Lists the crop apps of the chooser, each with its icon and name. */
class ChooserItemAdapter extends ArrayAdapter<ChooserItem> {

	ChooserItemAdapter(Context context, ArrayList<ChooserItem> items) {
		super(context, android.R.layout.select_dialog_item, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base adapter inflates or reuses the platform's select_dialog_item row, a TextView,
		// and fills it with the item's toString, which the next lines replace with the label.
		TextView view = (TextView) super.getView(position, convertView, parent);
		ChooserItem item = getItem(position);
		view.setText(item.label);
		view.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
		return view;
	}
}
