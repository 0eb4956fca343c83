/*
 * Shows alarm types as check-box rows with three states held in each item's alarmSelected: 2 is
 * locked and checked, 1 is checked, and anything else is unchecked. getView paints a row from that
 * state. toggleSelection flips the state between 1 and 0 on a click, updating the item and the
 * visible row together. The items list is public and shared with the caller, so the chosen states
 * can be read back from it after selection.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvifen.tulifang.R;
import cn.com.zenvifen.tulifang.data.AlarmTypeItem;

import java.util.ArrayList;

public class SelectableAlarmAdapter extends BaseAdapter {
	private final int layoutId = R.layout.selectable_alarm_item;
	
	public ArrayList<AlarmTypeItem> items;
	
	private Context context;
	
	private int selectedPosition = -1;
	
	public SelectableAlarmAdapter(Context context, ArrayList<AlarmTypeItem> items) {
		this.context = context;
		// A null list becomes an empty one, so getCount returns 0 instead of throwing.
		if (items == null) {
			this.items = new ArrayList<AlarmTypeItem>();
		} else {
			this.items = items;
		}
	}
	
	/**
	 * clickedView must be a row returned by getView, since its tag is cast to AlarmViewHolder, and
	 * position must index items. The item itself is changed, so the choice outlives row recycling.
	 */
	public void toggleSelection(View clickedView, int position) {
		AlarmViewHolder holder = (AlarmViewHolder) clickedView.getTag();
		AlarmTypeItem item = (AlarmTypeItem) getItem(position);
		// State 2 is fixed (always checked, disabled); 1 is selected, anything else unselected
		if (item.alarmSelected != 2) {
			if (item.alarmSelected == 1) {
				// Example: an item at 1 becomes 0 with the plain background; an item at 0, or any
				// other value such as 3, becomes 1 with the highlighted background.
				holder.checkBox.setChecked(false);
				item.alarmSelected = 0;
				holder.rowLayout.setBackgroundResource(R.color.background);
			} else {
				holder.checkBox.setChecked(true);
				item.alarmSelected = 1;
				holder.rowLayout.setBackgroundResource(R.color.clean_item_detail_background);
			}
		}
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
			final AlarmTypeItem item = (AlarmTypeItem) getItem(position);
			AlarmViewHolder holder;
			if (itemView == null) {
				layout = new LinearLayout(context);
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				inflater.inflate(layoutId, layout, true);
				holder = new AlarmViewHolder(this);
				holder.nameView = (TextView) layout.findViewById(R.id.selectable_alarm_item_name);
				holder.checkBox = (CheckBox) layout.findViewById(R.id.selectable_alarm_item_checkbox);
				holder.rowLayout = (LinearLayout) layout.findViewById(R.id.selectable_alarm_item_container);
				holder.checkBox.setTag(Integer.valueOf(position));
				layout.setTag(holder);
			} else {
				layout = (LinearLayout) itemView;
				holder = (AlarmViewHolder) layout.getTag();
			}
			if (item != null) {
				holder.nameView.setText(item.alarmName);
				// Each branch sets the checked state, enabled state and background, so a recycled
				// row keeps nothing from the item it showed before.
				if (item.alarmSelected == 2) {
					holder.checkBox.setChecked(true);
					holder.checkBox.setEnabled(false);
					holder.rowLayout.setBackgroundResource(R.color.clean_item_detail_background);
				} else if (item.alarmSelected == 1) {
					holder.checkBox.setChecked(true);
					holder.rowLayout.setBackgroundResource(R.color.clean_item_detail_background);
					holder.checkBox.setEnabled(true);
				} else {
					holder.checkBox.setChecked(false);
					holder.checkBox.setEnabled(true);
					holder.rowLayout.setBackgroundResource(R.color.background);
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return layout;
	}
}
