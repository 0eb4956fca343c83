/*
 * Shows ChatMessage items as rows of message text with a formatted send time. Each row is either
 * the item layout inflated into a new RelativeLayout or a passed-in one reused as is, and all
 * instances share one date formatter.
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
import cn.com.zenvifen.tulifang.card.ChatMessage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DatedItemAdapter extends BaseAdapter {
	private final int layoutId = R.layout.dated_item_view;
	
	private Context context;
	
	/**
	 * SimpleDateFormat holds mutable state, so this shared instance must be used from only one
	 * thread at a time, as getView is on the UI thread.
	 */
	private static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	private ArrayList<ChatMessage> items;

	public DatedItemAdapter(Context context, ArrayList<ChatMessage> items) {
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
			ChatMessage item = (ChatMessage) getItem(position);
			if (itemView == null) {
				layout = new RelativeLayout(context);
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				inflater.inflate(layoutId, layout, true);
			} else {
				layout = (RelativeLayout) itemView;
			}
			if (item != null) {
				TextView contentView = (TextView) layout.findViewById(R.id.car_trip_item_message);
				TextView timeView = (TextView) layout.findViewById(R.id.car_trip_item_time);
				contentView.setText(item.content);
				// Gives a 24-hour timestamp with a four-digit year and two-digit month, day, hour,
				// minute and second. sendTime must be a Date or a Number of epoch milliseconds;
				// anything else makes format throw, and the catch below prints it.
				timeView.setText(dateFormat.format(item.sendTime));
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return layout;
	}
}
