package cn.com.zenvifen.tulifang.holder;

import android.widget.CompoundButton;

import com.c.a.a.b.a_2;

/**
 * Passes each check change on to whatever mhp.j() returns. It does nothing while that is null.
 */
class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final CountedItemView itemView;

	final a_2 mhp;

	CheckChangeListener(CountedItemView itemView, a_2 mhp) {
		this.itemView = itemView;
		this.mhp = mhp;

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (mhp.j() != null) {
			mhp.j().a(mhp, isChecked);
		}

	}
}
