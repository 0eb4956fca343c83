/*
 * Caches the name, check box and row container of one selectable alarm row, so
 * SelectableAlarmAdapter can find them again through the row's tag.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

class AlarmViewHolder {
	final SelectableAlarmAdapter adapter;
	TextView nameView;
	CheckBox checkBox;
	LinearLayout rowLayout;

	AlarmViewHolder(SelectableAlarmAdapter adapter) {
		this.adapter = adapter;
	}
}
