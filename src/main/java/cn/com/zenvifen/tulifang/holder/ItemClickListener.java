package cn.com.zenvifen.tulifang.holder;

import android.view.View;

import com.c.a.a.b.a_2;

class ItemClickListener implements View.OnClickListener {
	final CarItemView civ;
	final a_2 mhp;

	ItemClickListener(CarItemView civ, a_2 mhp) {
		this.civ = civ;
		this.mhp = mhp;
	}

	@Override
	public void onClick(View v) {
		if (mhp.j() != null) {
			// Row taps always report true and never deselect.
			mhp.j().a(mhp, true);
		}
	}
}
