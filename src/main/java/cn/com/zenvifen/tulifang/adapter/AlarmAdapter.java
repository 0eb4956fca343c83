/*
 * Feeds a list view with alarm types, one row per AlarmTypeItem showing its name and total. The
 * constructor keeps the caller's list itself, so later changes to that list show up once the view
 * is refreshed. Positions double as item ids.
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
import cn.com.zenvifen.tulifang.data.AlarmTypeItem;

import java.util.ArrayList;

public class AlarmAdapter extends BaseAdapter {
	private final int layoutId = R.layout.decide_view_item;
	
	private Context context;
	
	private ArrayList<AlarmTypeItem> items;

	public AlarmAdapter(Context context, ArrayList<AlarmTypeItem> items) {
		this.context = context;
		this.items = items;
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
	public View getView(int position, View itemView, ViewGroup parent) {
		LinearLayout layout = null;
		try {
			final AlarmTypeItem item = (AlarmTypeItem) getItem(position);
			if (itemView == null) {
				// A new row is an empty LinearLayout with the item layout inflated into it. A
				// recycled row is cast back to LinearLayout, so only rows from this adapter may
				// come back here.
				layout = new LinearLayout(context);
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				inflater.inflate(layoutId, layout, true);
			} else {
				layout = (LinearLayout) itemView;
			}
			if (item != null) {
				TextView nameView = (TextView) layout.findViewById(R.id.alarm_item_name);
				TextView alarmTotalView = (TextView) layout.findViewById(R.id.alarm_item_alarm_total);
				nameView.setText(item.alarmName);
				// Concatenating with an empty string turns the number into text; passing the int
				// to setText directly would be taken as a string resource id.
				alarmTotalView.setText("" + item.alarmTotal);
			}
		} catch (Exception exception) {
			// Any failure is printed, and the row built so far, possibly null, is returned.
			exception.printStackTrace();
		}
		return layout;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
