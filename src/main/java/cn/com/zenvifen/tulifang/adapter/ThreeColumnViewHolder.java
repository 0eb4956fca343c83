/*
 * Caches the three column TextViews of a row so ThreeColumnAdapter can rebind recycled rows.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.widget.TextView;

class ThreeColumnViewHolder{
	public TextView column1;
	public TextView column2;
	public TextView column3;
	final ThreeColumnAdapter owner;
	ThreeColumnViewHolder(ThreeColumnAdapter parent){
		owner = parent;
	}
}
