/*
 * Keeps the name and value TextViews of one CarViewAdapter row, so they are looked up only once
 * per row.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.widget.TextView;

class CarViewHolder {
	final CarViewAdapter adapter;
	TextView nameView;
	TextView valueView;

	CarViewHolder(CarViewAdapter adapter) {
		this.adapter = adapter;
	}
}
