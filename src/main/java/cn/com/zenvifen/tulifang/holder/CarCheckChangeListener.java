package cn.com.zenvifen.tulifang.holder;

import android.widget.CompoundButton;

import com.unnamed.b.atv.model.TreeNode;

class CarCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final CarItemView itemView;
	final TreeNode node;
	final CarItem carItem;

	CarCheckChangeListener(CarItemView itemView, TreeNode node,CarItem carItem) {
		this.itemView = itemView;
		this.node = node;
		this.carItem = carItem;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// isSelected is written only when node.getClickListener() is non-null. With no receiver, the box can
		// change while isSelected keeps its old value.
		if (node.getClickListener() != null) {
			// Stored as 1 or 0, because the click listeners test for exactly 1.
			if (isChecked)
				carItem.info.isSelected = 1;
			else
				carItem.info.isSelected = 0;
			node.getClickListener().onClick(node, isChecked);
		}

	}
}
