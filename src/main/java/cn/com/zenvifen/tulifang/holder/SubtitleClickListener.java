/*
 * Flips the car row's check box when the subtitle is tapped, setting it to the opposite of
 * info.isSelected.
 */
package cn.com.zenvifen.tulifang.holder;

import android.view.View;

class SubtitleClickListener implements View.OnClickListener {
	final CarItemView itemView;
	final CarItem item;

	SubtitleClickListener(CarItemView itemView, CarItem item) {
		this.itemView = itemView;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The box's change listener does the rest, so isSelected is not written here.
		if (item.info.isSelected == 1)
			itemView.checkBox.setChecked(false);
		else
			itemView.checkBox.setChecked(true);
	}
}
