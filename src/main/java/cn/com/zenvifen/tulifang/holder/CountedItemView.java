package cn.com.zenvifen.tulifang.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvifen.tulifang.R;

import com.unnamed.b.atv.model.TreeNode;

/**
 * Row view for a LabelItem that shows the title and a "[selected/total]" count.
 */
public class CountedItemView extends TreeNode.BaseNodeViewHolder<LabelItem> {
	private TextView titleView;
	private TextView countView;
	private ImageView iconView;
	private CheckBox checkBox;

	/**
	 * Both counts are set from outside. Call refreshCount after changing them, because nothing
	 * here redraws them.
	 */
	public int selectedCount = 0;
	public int totalCount = 0;

	public CountedItemView(Context context) {
		super(context);
	}

	@Override
	public View createNodeView(TreeNode node, LabelItem item) {
		View view = LayoutInflater.from(context).inflate(R.layout.list_condition_item, null, false);

		titleView = (TextView) view.findViewById(R.id.black_label);
		titleView.setText(item.title);

		countView = (TextView) view.findViewById(R.id.red_label);
		// Draws the counts once when the row is built. Later changes only show after refreshCount.
		refreshCount();

		// 图标隐藏
		iconView = (ImageView) view.findViewById(R.id.condition_icon);
		if (node.isLeaf())
			iconView.setVisibility(View.GONE);

		checkBox = (CheckBox) view.findViewById(R.id.message_check_box);

		// The listener is attached before setChecked, so the initial state taken from node.isSelected() is
		// reported too, whenever it differs from the box's current state.
		checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, node));
		checkBox.setChecked(node.isSelected());
		return view;
	}

	// Shows "[selected/total]" once the count view exists
	public void refreshCount() {
		if (countView != null)
			countView.setText(String.format("[%1$d/%2$d]", selectedCount, totalCount));
	}

	@Override
	public void toggle(boolean expand) {
		iconView.setImageResource(expand ? R.drawable.minus_icon : R.drawable.plus_icon);
	}

	@Override
	public void toggleSelectionMode(boolean visible) {
		checkBox.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		// Each visibility change also re-syncs the box with mNode.isSelected().
		checkBox.setChecked(mNode.isSelected());
	}
}
