/*
 * Offers two fault reports: one goes through the car and time selection screen, the other opens
 * the statistics screen directly.
 */
package cn.com.zenvifen.tulifang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class ReportSubActivity extends ProgressActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_summary);

	}

	public void onGoToBadReport(View v) {
		Intent intent = new Intent(this, CarTodayYstdayTimeSelectionActivity.class);
		// The selection screen is told to open this report once a car and time are chosen.
		intent.putExtra("source for car time selection",
				BadReport2Activity.class.getSimpleName());
		startActivity(intent);
	}

	public void onGoToBadReportStatistics(View v) {
		Intent intent = new Intent(this, BadReportStatisticsActivity.class);
		startActivity(intent);
	}
}
