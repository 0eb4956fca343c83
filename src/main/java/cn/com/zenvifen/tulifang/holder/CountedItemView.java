package cn.com.zenvifen.tulifang.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvifen.tulifang.R;

import com.c.a.a.b.a_2;
import com.c.a.a.b.b_2;

/**
 * Row view for a LabelItem that shows the title and a "[selected/total]" count.
 */
public class CountedItemView extends b_2<LabelItem> {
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
	public View a(a_2 mhp, LabelItem item) {
		View view = LayoutInflater.from(f).inflate(R.layout.list_condition_item, null, false);

		titleView = (TextView) view.findViewById(R.id.black_label);
		titleView.setText(item.title);

		countView = (TextView) view.findViewById(R.id.red_label);
		// Draws the counts once when the row is built. Later changes only show after refreshCount.
		refreshCount();

		// 图标隐藏
		iconView = (ImageView) view.findViewById(R.id.condition_icon);
		if (mhp.d())
			iconView.setVisibility(View.GONE);

		checkBox = (CheckBox) view.findViewById(R.id.message_check_box);

		// The listener is attached before setChecked, so the initial state taken from mhp.g() is
		// reported too, whenever it differs from the box's current state.
		checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, mhp));
		checkBox.setChecked(mhp.g());
		return view;
	}

	// Shows "[selected/total]" once the count view exists
	public void refreshCount() {
		if (countView != null)
			countView.setText(String.format("[%1$d/%2$d]", selectedCount, totalCount));
	}

	@Override
	public void a(boolean expand) {
		iconView.setImageResource(expand ? R.drawable.minus_icon : R.drawable.plus_icon);
	}

	@Override
	public void b(boolean visible) {
		checkBox.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		// Each visibility change also re-syncs the box with d.g().
		checkBox.setChecked(d.g());
	}
}
