/*
 * Does the same as the icon handler but is bound to the value text, so tapping the shown number
 * also opens the call dialog for it.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.view.View;
import android.widget.TextView;

class CarPhoneTextClickListener implements View.OnClickListener {
	final CarListAdapter owner;
	final TextView textView;

	CarPhoneTextClickListener(CarListAdapter owner, TextView textView) {
		this.owner = owner;
		this.textView = textView;
	}

	@Override
	public void onClick(View v) {
		owner.showCallDialog(textView);
	}
}
