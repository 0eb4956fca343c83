/*
 * Lists LinkItem names and highlights one row chosen by position. indexOfName finds a name's
 * position for the caller to pass to setSelectedPosition. The starting value of -1 highlights
 * nothing.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvifen.tulifang.R;
import cn.com.zenvifen.tulifang.data.LinkItem;

import java.util.ArrayList;

public class SelectableNameAdapter extends BaseAdapter {
	private final int layoutId = R.layout.officer_consumption_tag_item;
	
	private Context context;
	
	private ArrayList<LinkItem> items;
	
	private int selectedPosition = -1;
	
	public int indexOfName(String inName) {
    	// A linear search that returns the first match, so with duplicate names the lowest index
    	// wins. It returns -1 when nothing matches, including on an empty list.
    	for (int index = 0; index < items.size(); index++) {
    		if (items.get(index).name.equals(inName)) {
    			return index;
    		}
    	}
    	return -1;
    }

	public SelectableNameAdapter(Context context, ArrayList<LinkItem> items) {
		this.context = context;
		this.items = items;
	}
	
	/**
	 * Only stores the position; the highlight changes when rows are next drawn, for example after
	 * notifyDataSetChanged.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View itemView, ViewGroup parent) {
		LinearLayout layout = null;
		try {
			final LinkItem item = (LinkItem) getItem(position);
			if (itemView == null) {
				layout = new LinearLayout(context);
				
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				inflater.inflate(layoutId, layout, true);
			} else {
				layout = (LinearLayout) itemView;
			}
			if (item != null) {
				TextView nameView = (TextView) layout.findViewById(R.id.officer_consumption_tag_item_name);
				nameView.setText(item.name);
				// Only the selected position gets a background; a reused row loses its own.
				if (position == selectedPosition) {
					layout.setBackgroundResource(R.color.selected_item_background);
				} else {
					// Resource id 0 removes the background.
					layout.setBackgroundResource(0);
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return layout;
	}
}
