/*
 * Shows a list of RouteRequest pairs as name/value rows; each item's extra decides whether the row
 * gets an icon and what tapping the icon or value does. getView chooses by the drawable id held in
 * the extra's count. A phone action goes through showCallDialog and a dialer listener, and a route
 * action goes through openConsumptionPage. openConsumptionPage compares the start name with two
 * car model strings, then starts GasolineConsumptionActivity with the end's title, subtitle and
 * remark or passes the item to a fresh CarEventAdapter. The context field is package-visible
 * because the dial listener starts activities through it.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.zenvifen.tulifang.GasolineConsumptionActivity;
import cn.com.zenvifen.tulifang.R;
import cn.com.zenvifen.tulifang.card.RouteRequest;
import cn.com.zenvifen.tulifang.common.MouseButton;

import java.util.ArrayList;

public class CarListAdapter extends BaseAdapter {
	private final int layoutId = R.layout.car_info_item;
	Context context;
	private ArrayList<RouteRequest> items;

	public CarListAdapter(Context context, ArrayList<RouteRequest> items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * Asks for confirmation before dialling. The number is read from textView only when the
	 * positive button is pressed, so it is whatever the row shows at that moment.
	 */
	void showCallDialog(final TextView textView) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("是否呼叫该司机？").setPositiveButton("呼叫", new DialCallDialogListener(this, textView))
				.setNegativeButton("取消", new CancelCallDialogListener(this)).show();
	}

	/**
	 * The two car models from car_model_b and car_model_k open the page; any other start text goes
	 * to CarEventAdapter.openDetail (car_status_summary: the right tab). All send the same car id
	 * and time range and differ only in the preselected bottom menu button.
	 */
	void openConsumptionPage(final RouteRequest routeRequest) {
		// The resource text is trimmed but the start name is not, so a name with surrounding
		// spaces matches neither model and falls through to the detail branch.
		if (context.getString(R.string.car_model_b).trim().equals(routeRequest.getStart().getName())) {
			Intent intent = new Intent(context, GasolineConsumptionActivity.class);
			// Extras come from the end part of the request: the title as car id, and the subtitle
			// and remark as the start and end of the time range. Intent extras are looked up by
			// the exact key string, spaces included.
			intent.putExtra("car id", routeRequest.getEnd().title);
			intent.putExtra("begin  date time", routeRequest.getEnd().subtitle);
			intent.putExtra("end date time", routeRequest.getEnd().remark);
			intent.putExtra("bottom menu selection", MouseButton.middle.name());
			context.startActivity(intent);
		} else if (context.getString(R.string.car_model_k).trim().equals(routeRequest.getStart().getName())) {
			Intent intent = new Intent(context, GasolineConsumptionActivity.class);
			intent.putExtra("car id", routeRequest.getEnd().title);
			intent.putExtra("begin  date time", routeRequest.getEnd().subtitle);
			intent.putExtra("end date time", routeRequest.getEnd().remark);
			intent.putExtra("bottom menu selection", MouseButton.left.name());
			context.startActivity(intent);
		} else {
			// A new CarEventAdapter over the same list is built only to reach its openDetail; the
			// list reference is passed along, not copied.
			new CarEventAdapter(context, items).openDetail(routeRequest);
		}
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
			RouteRequest item = (RouteRequest) getItem(position);
			if (itemView == null) {
				// New rows wrap the inflated item layout in a RelativeLayout; a recycled row is
				// cast to RelativeLayout, so it must come from this adapter.
				layout = new RelativeLayout(context);
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				inflater.inflate(layoutId, layout, true);
			} else {
				layout = (RelativeLayout) itemView;
			}
			if (item != null) {
				TextView nameView = (TextView) layout.findViewById(R.id.car_info_item_name);
				TextView valueView = (TextView) layout.findViewById(R.id.car_info_item_value);
				ImageView iconView = (ImageView) layout.findViewById(R.id.car_info_item_icon);
				nameView.setText(item.getStart().getName());
				valueView.setText(item.getEnd().getName());
				// A reused row drops the listeners of the row it showed before.
				iconView.setOnClickListener(null);
				valueView.setOnClickListener(null);

				// The icon is shown only when the extra exists and is selected. Otherwise it is
				// hidden with INVISIBLE, which keeps its space so the row does not shift.
				if (item.getExtra() == null) {
					iconView.setVisibility(View.INVISIBLE);
				} else if (!item.getExtra().isSelected()) {
					iconView.setVisibility(View.INVISIBLE);
				} else {
					Resources resources = layout.getResources();
					iconView.setVisibility(View.VISIBLE);
					// The extra's count holds a drawable resource id, used both as the icon image
					// and to choose the click action below.
					iconView.setImageDrawable(resources.getDrawable(item.getExtra().getCount()));
					// With the phone drawable, both icon and value open the call dialog with the
					// value text as number. With the map or start drawable, both open
					// openConsumptionPage for this item. Any other drawable is shown with no click
					// action, since the listeners were cleared above.
					if (R.drawable.route_task_phone == item.getExtra().getCount()) {
						iconView.setOnClickListener(new CarPhoneClickListener(this, valueView));
						valueView.setOnClickListener(new CarPhoneTextClickListener(this, valueView));
					} else if (R.drawable.route_task_map == item.getExtra().getCount() || R.drawable.icon_start == item.getExtra().getCount()) {
						iconView.setOnClickListener(new CarRouteClickListener(this, item));
						valueView.setOnClickListener(new CarRouteTextClickListener(this, item));
					}
					// Only the selected case sets this colour on the value text.
					valueView.setTextColor(resources.getColor(R.color.activity_title_normal_color));
				}
			}
		} catch (Exception exception) {
			// Errors are printed, and the possibly null or partly filled row is returned.
			exception.printStackTrace();
		}
		return layout;
	}
}
