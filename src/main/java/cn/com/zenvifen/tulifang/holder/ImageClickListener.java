package cn.com.zenvifen.tulifang.holder;

import android.view.View;

/**
 * A tap on the icon sets the box to the opposite of isSelected. The change listener then writes
 * isSelected back.
 */
class ImageClickListener implements View.OnClickListener {
	final CarItemView civ;
	final CarItem item;

	ImageClickListener(CarItemView civ, CarItem item) {
		this.civ = civ;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (item.info.isSelected == 1)
			civ.checkBox.setChecked(false);
		else
			civ.checkBox.setChecked(true);
	}
}
