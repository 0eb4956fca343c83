package cn.com.zenvifen.tulifang;

import java.util.ArrayList;
import java.util.HashMap;

import lecho.lib.hellocharts.f.g;
import lecho.lib.hellocharts.f.j;
import lecho.lib.hellocharts.f.p;

class OilCostViewportListener implements lecho.lib.hellocharts.e.j {
	final OilCostChartActivity activity;

	OilCostViewportListener(OilCostChartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int lineIndex, int pointIndex, j event) {

		p v = activity.chartView.getMaximumViewport();
		// 设置选择竖线
		ArrayList<j> values = new ArrayList<j>();
		// A two-point series at event.b(), running from 0 to the maximum viewport's b(), is
		// appended to lineChartData on every call.
		j e = new j(event.b(), 0F);
		values.add(e);
		values.add(new j(event.b(), v.b()));
		g line = new g(values);
		line.a(activity.getResources().getColor(R.color.chart_oil_level));
		line.b(false);
		line.b(1); // 线粗细
		
		activity.lineChartData.a(line);

		// 设置oilcost tip
		HashMap<Integer, j> valueHashMap = new HashMap<Integer, j>();
		// The touched point goes under lineIndex. Other series add their point at pointIndex only
		// when long enough, so a shorter series leaves its key absent.
		valueHashMap.put(lineIndex, event);

		int index = 0;
		for (g line2 : activity.lineChartData.m()) {
			if (index != lineIndex) {
				if (line2.b().size() > pointIndex) {
					valueHashMap.put(index, line2.b().get(pointIndex));
				}
			}
			index++;
		}

		activity.chartView.j.a(valueHashMap);
	}

	@Override
	public void a() {
	}
}
