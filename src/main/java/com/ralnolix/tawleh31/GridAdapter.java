package com.ralnolix.tawleh31;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Reads the list it is given, not a copy, so entries added later show too. Each cell shows its
 * entry's image.
 */
public class GridAdapter extends ArrayAdapter<Categories> {
	private final int layout;

	public GridAdapter(Context context, int layout, ArrayList<Categories> items) {
		super(context, layout, items);
		this.layout = layout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView cell = (ImageView) (convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(layout, parent, false));
		cell.setImageResource(getItem(position).getImageID());
		return cell;
	}
}
