package cn.com.zenvifen.tulifang;

import java.util.ArrayList;
import java.util.HashMap;

import lecho.lib.hellocharts.f.g;
import lecho.lib.hellocharts.f.j;
import lecho.lib.hellocharts.f.p;

class OilCostValueTouchListener implements lecho.lib.hellocharts.e.j {
	final OilCostChartActivity activity;

	OilCostValueTouchListener(OilCostChartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int lineIndex, int pointIndex, j point) {

		p maxViewport = activity.chartView.getMaximumViewport();
		// 设置选择竖线
		ArrayList<j> values = new ArrayList<j>();
		// A two-point series at point.b(), running from 0 to the maximum viewport's b(), is
		// appended to lineChartData on every call.
		values.add(new j(point.b(), 0F));
		values.add(new j(point.b(), maxViewport.b()));
		g line = new g(values);
		line.a(activity.getResources().getColor(R.color.chart_oil_level));
		line.b(false);
		line.b(1); // 线粗细
		
		activity.lineChartData.a(line);

		// 设置oilcost tip
		HashMap<Integer, j> selectedPoints = new HashMap<Integer, j>();
		// The touched point goes under lineIndex. Other series add their point at pointIndex only
		// when long enough, so a shorter series leaves its key absent.
		selectedPoints.put(lineIndex, point);

		int index = 0;
		for (g chartLine : activity.lineChartData.m()) {
			if (index != lineIndex) {
				if (chartLine.b().size() > pointIndex) {
					selectedPoints.put(index, chartLine.b().get(pointIndex));
				}
			}
			index++;
		}

		activity.chartView.j.a(selectedPoints);
	}

	@Override
	public void a() {
	}
}
