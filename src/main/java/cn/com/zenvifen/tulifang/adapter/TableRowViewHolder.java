/*
 * Caches the five column TextViews of a table_item row so TableRowAdapter can rebind recycled
 * rows.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.widget.TextView;

class TableRowViewHolder{
	public TextView column1;
	public TextView column2;
	public TextView column3;
	public TextView column4;
	public TextView column5;
	final TableRowAdapter owner;
	TableRowViewHolder(TableRowAdapter parent){
		owner = parent;
	}
}
