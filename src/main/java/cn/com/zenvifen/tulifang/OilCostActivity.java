package cn.com.zenvifen.tulifang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class OilCostActivity extends ProgressActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_oil_cost);

	}

	public void onGoToOilChart(View v) {
		Intent intent = new Intent(this, CarTodayYstdayTimeSelectionActivity.class);
		// The extra holds the simple class name of the screen to open after selection, here the
		// oil chart.
		intent.putExtra("source for car time selection",
				OilCostChartActivity.class.getSimpleName());
		startActivity(intent);
	}

	public void onGoToOilReport(View v) {
		Intent intent = new Intent(this, CarTodayYstdayTimeSelectionActivity.class);
		intent.putExtra("source for car time selection",
				GasolineConsumptionActivity.class.getSimpleName());
		startActivity(intent);
	}

}
