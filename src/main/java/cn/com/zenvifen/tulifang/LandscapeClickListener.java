/*
 * Asks the oil-cost chart activity to switch to landscape orientation when the button is clicked.
 */
package cn.com.zenvifen.tulifang;

import android.content.pm.ActivityInfo;
import android.view.View;

class LandscapeClickListener implements View.OnClickListener {
	final OilCostChartActivity activity;
	public LandscapeClickListener(OilCostChartActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

}
