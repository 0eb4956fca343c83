/*
 * Lists RouteRequest items as plain name/value rows with no icons or click actions, showing each
 * request's start name and end name. A holder stored in each row's tag lets recycled rows skip the
 * view lookups.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.zenvifen.tulifang.R;
import cn.com.zenvifen.tulifang.card.RouteRequest;

import java.util.ArrayList;

public class CarViewAdapter extends BaseAdapter {
	private int layoutId = R.layout.car_view_item;
	private Context context;
	private ArrayList<RouteRequest> items;

	public CarViewAdapter(Context context, ArrayList<RouteRequest> items) {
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
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View result = null;
		try {
			RouteRequest item = (RouteRequest) getItem(position);
			result = convertView;
			CarViewHolder holder;
			if (result == null) {
				// With a null root, the inflated row stands alone, so the layout_ attributes on
				// the item layout's root are ignored.
				result = LayoutInflater.from(context).inflate(layoutId, null, false);
				holder = new CarViewHolder(this);
				holder.nameView = (TextView) result.findViewById(R.id.car_info_item_name);
				holder.valueView = (TextView) result.findViewById(R.id.car_info_item_value);
				result.setTag(holder);
			} else {
				// A recycled row must come from this adapter, since its tag is cast to
				// CarViewHolder.
				holder = (CarViewHolder) result.getTag();
			}
			if (item != null) {
				holder.nameView.setText(item.getStart().getName());
				holder.valueView.setText(item.getEnd().getName());
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return result;
	}
}
