/*
 * Caches a count row's rank, type and count views for BadTypeCountAdapter's recycled rows.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.widget.TextView;

class CountViewHolder {
	TextView indexView;
	TextView typeView;
	TextView countView;
	final BadTypeCountAdapter owner;
	CountViewHolder(BadTypeCountAdapter parent)
	{
		owner = parent;
	}
}
