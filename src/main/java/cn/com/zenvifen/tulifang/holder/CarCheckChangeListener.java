package cn.com.zenvifen.tulifang.holder;

import android.widget.CompoundButton;

import com.c.a.a.b.a_2;

class CarCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final CarItemView civ;
	final a_2 mhp;
	final CarItem carItem;

	CarCheckChangeListener(CarItemView civ, a_2 mhp,CarItem carItem) {
		this.civ = civ;
		this.mhp = mhp;
		this.carItem = carItem;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// isSelected is written only when mhp.j() is non-null. With no receiver, the box can
		// change while isSelected keeps its old value.
		if (mhp.j() != null) {
			// Stored as 1 or 0, because the click listeners test for exactly 1.
			if (isChecked)
				carItem.info.isSelected = 1;
			else
				carItem.info.isSelected = 0;
			mhp.j().a(mhp, isChecked);
		}

	}
}
