/*
 * When a point is selected on the oil-cost line chart, draws a vertical line at its x and fills
 * the chart's marker view. The selected point goes under its own line index. Every other line with
 * more than pointIndex values adds its value at the same pointIndex, keyed by that line's
 * position.
 */
package cn.com.zenvifen.tulifang;

import java.util.ArrayList;
import java.util.HashMap;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;

class OilCostValueTouchListener implements lecho.lib.hellocharts.listener.LineChartOnValueSelectListener {
	final OilCostChartActivity activity;

	OilCostValueTouchListener(OilCostChartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValueSelected(int lineIndex, int pointIndex, PointValue point) {

		// The maximum viewport's height sets where the vertical line ends.
		Viewport maxViewport = activity.chartView.getMaximumViewport();
		// 设置选择竖线
		ArrayList<PointValue> values = new ArrayList<PointValue>();
		// A two-point series at point.getX(), running from 0 to the maximum viewport's height(), is
		// appended to lineChartData on every call.
		values.add(new PointValue(point.getX(), 0F));
		values.add(new PointValue(point.getX(), maxViewport.height()));
		Line line = new Line(values);
		line.setColor(activity.getResources().getColor(R.color.chart_oil_level));
		line.b(false);
		line.setStrokeWidth(1); // 线粗细
		
		activity.lineChartData.addLine(line);

		// 设置oilcost tip
		HashMap<Integer, PointValue> selectedPoints = new HashMap<Integer, PointValue>();
		selectedPoints.put(lineIndex, point);

		// index follows the order of getLines(); lines appended by earlier calls are counted too,
		// and they add a value when pointIndex is 0 or 1.
		int index = 0;
		for (Line chartLine : activity.lineChartData.getLines()) {
			if (index != lineIndex) {
				// Lines with no value at pointIndex are skipped, so the map may lack their key.
				if (chartLine.getValues().size() > pointIndex) {
					selectedPoints.put(index, chartLine.getValues().get(pointIndex));
				}
			}
			index++;
		}

		// The marker reads keys 0 and 1, so both must be in the map.
		activity.chartView.markerView.refreshContent(selectedPoints);
	}

	/**
	 * Deselection leaves the drawn lines and the marker content unchanged.
	 */
	@Override
	public void onValueDeselected() {
	}
}
