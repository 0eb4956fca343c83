/*
 * Builds the tree row for one car, with title and subtitle text, a status icon and a check box,
 * coloured by the car's current status. Taps on the icon, title or subtitle flip the check box.
 * The box's change listener then writes info.isSelected and reports to the node's click listener.
 * When selectable is set, a tap anywhere else on the row reports the node as selected.
 * toggleSelectionMode uses the box, so createNodeView must have run first.
 */
package cn.com.zenvifen.tulifang.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvifen.tulifang.R;
import cn.com.zenvifen.tulifang.common.CarStatus;

import com.unnamed.b.atv.model.TreeNode;

public class CarItemView extends TreeNode.BaseNodeViewHolder<CarItem> {
	private TextView titleView;
	private TextView subtitleView;
	private ImageView statusIcon;
	/**
	 * Package-visible so the icon, title and subtitle listeners can flip it.
	 */
	CheckBox checkBox;
	
	/**
	 * Only read while the row view is built, so it must be set before createNodeView(node, item) runs for
	 * whole-row taps to be reported.
	 */
	public boolean selectable = false;

	public CarItemView(Context context) {
		super(context);
	}

	@Override
	public View createNodeView(TreeNode node, CarItem item) {
		// Each call inflates a new view and repoints the holder fields to it.
		View view = LayoutInflater.from(context).inflate(R.layout.list_car_item, null, false);

		titleView = (TextView) view.findViewById(R.id.title_view);
		titleView.setText(item.title);

		subtitleView = (TextView) view.findViewById(R.id.subtitle_view);
		subtitleView.setText(item.subtitle);

		statusIcon = (ImageView) view.findViewById(R.id.icon_view);
		// All three take the new box state from info.isSelected, not from the box itself.
		statusIcon.setOnClickListener(new ImageClickListener(this, item));
		titleView.setOnClickListener(new TitleClickListener(this, item));
		subtitleView.setOnClickListener(new SubtitleClickListener(this, item));

		checkBox = (CheckBox) view.findViewById(R.id.select_check);
		// The listener is attached before the initial setChecked, so a state change taken from
		// node.isSelected() also updates isSelected and is reported.
		checkBox.setOnCheckedChangeListener(new CarCheckChangeListener(this,node, item));
		checkBox.setChecked(node.isSelected());
		
		if(selectable){
			view.setOnClickListener(new ItemClickListener(this, node));
		}

		// DEFAULT and OFFLINE share the black look. A status not listed keeps the layout's own
		// colours and icon.
		CarStatus status = item.info.getStateInfo();
		switch (status) {
		case DEFAULT:
		case OFFLINE:
			titleView.setTextColor(context.getResources().getColor(R.color.main_black));
			subtitleView.setTextColor(context.getResources().getColor(R.color.main_black));
			statusIcon.setImageResource(R.drawable.ic_car_offline);
			break;
		case DRIVING:
			titleView.setTextColor(context.getResources().getColor(R.color.main_green));
			subtitleView.setTextColor(context.getResources().getColor(R.color.main_green));	
			statusIcon.setImageResource(R.drawable.ic_car_driving);	
			break;
		case STOPPED:
			titleView.setTextColor(context.getResources().getColor(R.color.main_red));
			subtitleView.setTextColor(context.getResources().getColor(R.color.main_red));	
			statusIcon.setImageResource(R.drawable.ic_car_warning);
			break;
		}

		return view;
	}

	@Override
	public void toggleSelectionMode(boolean visible) {
		checkBox.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		// Each visibility change also re-syncs the box with mNode.isSelected().
		checkBox.setChecked(mNode.isSelected());
	}
}
