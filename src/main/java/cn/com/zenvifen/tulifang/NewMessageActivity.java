/*
 * Hosts the message-writing fragment and lets the user add recipient cars through a
 * multi-selection screen. onMoreCarsClicked starts that screen with request code 400, and
 * onActivityResult matches the same code to pass the returned car names and ids into the fragment.
 * Send clicks from the layout are forwarded to the fragment, which must exist before either
 * callback runs.
 */
package cn.com.zenvifen.tulifang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.zenvifen.tulifang.common.SelectionMode;

public class NewMessageActivity extends ProgressActivity {

	MessageFragment messageFragment;
	static String TAG = NewMessageActivity.class.getSimpleName();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request code 400 is the one onMoreCarsClicked uses; results for any other code are
		// ignored.
		case 400:
			if (resultCode == Activity.RESULT_OK) {
				String carNames = data.getExtras().getString("car names");
				String carIds = data.getExtras().getString("car ids");
				// Names and ids arrive as two separate strings and are handed over unchanged for
				// the fragment to show and send.
				messageFragment.setSelectedCars(carNames, carIds);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_message);
		// A recreated screen keeps the fragment that the system restored.
		messageFragment = (MessageFragment) getFragmentManager().findFragmentById(R.id.pane_car_chooser);
		if (messageFragment == null) {
			// A new screen starts with no car selected: id 0 and empty name and id strings.
			messageFragment = MessageFragment.newInstance(0, "", "");
			getFragmentManager().beginTransaction().add(R.id.pane_car_chooser, messageFragment).commit();
		}
	}

	public void onMoreCarsClicked(View v) {
		Intent intent = CarSelectionActivity.createIntent(this, SelectionMode.MULTI);
		startActivityForResult(intent, 400);
	}

	public void onSendClicked(View v) {
		messageFragment.onSendClicked(v);
	}
}
