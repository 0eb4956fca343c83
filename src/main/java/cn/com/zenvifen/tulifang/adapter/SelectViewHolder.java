/*
 * Holds a selection row's label, checkbox and container, which toggleSelection reads back from the
 * row's tag.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SelectViewHolder {
	TextView label;
	CheckBox checkBox;
	RelativeLayout container;
	final BadTypeSelectAdapter owner;
	SelectViewHolder(BadTypeSelectAdapter parent)
	{
		owner = parent;
	}
}
