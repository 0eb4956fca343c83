/*
 * Holds a filter row's label and checkbox so BadTypeFilterAdapter can rebind recycled rows.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class FilterViewHolder {
	TextView label;
	CheckBox checkBox;
	final BadTypeFilterAdapter owner;
	FilterViewHolder(BadTypeFilterAdapter parent)
	{
		owner = parent;
	}
}
