/*
 * Reports a whole-row tap to the node's click listener, always as selected and without touching
 * the check box. It does nothing when no listener is set.
 */
package cn.com.zenvifen.tulifang.holder;

import android.view.View;

import com.unnamed.b.atv.model.TreeNode;

class ItemClickListener implements View.OnClickListener {
	final CarItemView itemView;
	final TreeNode node;

	ItemClickListener(CarItemView itemView, TreeNode node) {
		this.itemView = itemView;
		this.node = node;
	}

	@Override
	public void onClick(View v) {
		if (node.getClickListener() != null) {
			node.getClickListener().onClick(node, true);
		}
	}
}
