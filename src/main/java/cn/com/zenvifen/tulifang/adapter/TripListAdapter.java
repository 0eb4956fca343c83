/*
 * Shows CarSummary items as rows of car names, display time and latest message, each copied as
 * given without formatting. A row is either the item layout inflated into a new RelativeLayout or
 * a recycled RelativeLayout reused as is. Positions serve as ids.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.zenvifen.tulifang.R;
import cn.com.zenvifen.tulifang.card.CarSummary;

import java.util.ArrayList;

public class TripListAdapter extends BaseAdapter {
	private final int layoutId = R.layout.car_trip_item;
	
	private Context context;
	
	private ArrayList<CarSummary> items;

	public TripListAdapter(Context context, ArrayList<CarSummary> items) {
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
	public View getView(int position, View itemView, ViewGroup parent) {
		RelativeLayout layout = null;
		try {
			CarSummary item = (CarSummary) getItem(position);
			if (itemView == null) {
				layout = new RelativeLayout(context);
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				inflater.inflate(layoutId, layout, true);
			} else {
				layout = (RelativeLayout) itemView;
			}
			// For a non-null item, all three text fields are overwritten, so a recycled row shows
			// nothing of its old item.
			if (item != null) {
				TextView carNameView = (TextView) layout.findViewById(R.id.car_trip_item_car_name);
				TextView timeView = (TextView) layout.findViewById(R.id.car_trip_item_time);
				TextView messageView = (TextView) layout.findViewById(R.id.car_trip_item_message);
				carNameView.setText(item.carNames);
				timeView.setText(item.displayTime);
				messageView.setText(item.latestMessage);
			}
		} catch (Exception exception) {
			// Any failure, such as a recycled view that is not a RelativeLayout, is printed, and
			// the method returns what it has, which may be null.
			exception.printStackTrace();
		}
		return layout;
	}
}
