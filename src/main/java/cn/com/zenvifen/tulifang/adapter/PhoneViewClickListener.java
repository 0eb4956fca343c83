/*
 * View click handler that hands its stored TextView to CarEventAdapter.showCallDialog.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.view.View;
import android.widget.TextView;

class PhoneViewClickListener implements View.OnClickListener {
	final TextView textView;
	final CarEventAdapter owner;

	PhoneViewClickListener(CarEventAdapter owner, TextView textView) {
		this.owner = owner;
		this.textView = textView;
	}

	@Override
	public void onClick(View v) {
		owner.showCallDialog(textView);
	}
}
