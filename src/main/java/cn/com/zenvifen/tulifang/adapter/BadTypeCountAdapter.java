/*
 * Shows a list of BadTypeItem rows in bad_type_count_item, each with a 1-based rank, the type name
 * and a count formatted through countTextRes. Recycled rows keep a CountViewHolder in their tag so
 * their views are looked up once. Binding errors are printed and the row is returned as far as it
 * was filled.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.com.zenvifen.tulifang.R;
import cn.com.zenvifen.tulifang.data.BadTypeItem;

public class BadTypeCountAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<BadTypeItem> items;
	private final int layoutId = R.layout.bad_type_count_item;
    private final int countTextRes;
	public BadTypeCountAdapter(Context context,ArrayList<BadTypeItem> items, int countTextRes){
		this.context = context;
		// The list is kept by reference, so it is read at every getCount and getView call.
		this.items = items;
		this.countTextRes = countTextRes;
	}
	@Override
	public int getCount() {
		return this.items.size();
	}
	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CountViewHolder holder=null;
		View row = null;
		try{
		if(convertView==null)
		{
			row = LayoutInflater.from(context).inflate(layoutId, null, false);
			holder = new CountViewHolder(this);
			holder.indexView = (TextView)row.findViewById(R.id.order_view);
			holder.typeView = (TextView)row.findViewById(R.id.type_view);
			holder.countView = (TextView)row.findViewById(R.id.count_view);
			row.setTag(holder);
		}
		else
		{
			row = convertView;
			holder = (CountViewHolder)convertView.getTag();
		}
		BadTypeItem item = items.get(position);
		// The rank comes from the position, so position 0 shows 1 whatever the item's own order.
		holder.indexView.setText(Integer.toString(position+1));
		holder.typeView.setText(item.badTypeName);
		// countTextRes must be a format string taking one argument, the item's count.
		holder.countView.setText(context.getResources().getString(countTextRes, item.count));
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		return row;
	}


}
