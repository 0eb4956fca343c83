package cn.com.zenvifen.tulifang.holder;

import android.widget.CompoundButton;

import com.unnamed.b.atv.model.TreeNode;

/**
 * Passes each check change on to whatever node.getClickListener() returns. It does nothing while that is null.
 */
class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final CountedItemView itemView;

	final TreeNode node;

	CheckChangeListener(CountedItemView itemView, TreeNode node) {
		this.itemView = itemView;
		this.node = node;

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (node.getClickListener() != null) {
			node.getClickListener().onClick(node, isChecked);
		}

	}
}
