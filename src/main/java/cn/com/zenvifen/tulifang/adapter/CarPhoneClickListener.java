/*
 * Icon click handler for a phone row. It opens CarListAdapter's call dialog, which later reads the
 * number from the stored value TextView.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.view.View;
import android.widget.TextView;

class CarPhoneClickListener implements View.OnClickListener {
	final CarListAdapter owner;
	final TextView textView;

	CarPhoneClickListener(CarListAdapter owner, TextView textView) {
		this.owner = owner;
		this.textView = textView;
	}

	@Override
	public void onClick(View v) {
		owner.showCallDialog(textView);
	}
}
