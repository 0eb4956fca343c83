package cn.com.zenvifen.tulifang;

import android.util.Log;

import lecho.lib.hellocharts.f.p;

class ColumnScrollListener implements lecho.lib.hellocharts.e.b_2 {
	final OilCostColumnChartActivity activity;
	public ColumnScrollListener(OilCostColumnChartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(lecho.lib.hellocharts.d.a_2 chart, float scrollX, boolean isFinished) {
		// Only the final scroll event snaps; intermediate events are ignored.
		if (isFinished) {

			// 获得当前viewport
			activity.viewport = activity.columnChartView.getCurrentViewport();
			// 获得最大viewport
			p maxViewport = activity.columnChartView.getMaximumViewport();
			// 当前viewport左边坐标免去最大viewport左边坐标的值

			float offset = activity.viewport.a - maxViewport.a;
			// 每一页的宽度
			float pageWidth = activity.viewport.a() / 5;
			// 当前页坐标
			int currentPage = (int) (offset / pageWidth + 0.5);
			// 最后一页坐标
			float lastPageX = pageWidth * currentPage + maxViewport.a;
			// 最后一页右边：确保所有柱状图都显示
			float lastPageRight = lastPageX + activity.viewport.a();
			// Example: with a() of 10, pageWidth is 2; an offset of 5.2 gives page (int)(2.6 +
			// 0.5) = 3, so the start moves to 6 past the maximum's.
			activity.viewport.a = lastPageX;
			activity.viewport.c = lastPageRight;
			activity.columnChartView.setCurrentViewport(activity.viewport);

			// The page is kept only if it is below the size of m(); otherwise the previous index
			// stays and is shown again.
			if (currentPage < activity.columnChartView.getChartData().m().size()) {
				activity.columnChartView.j = currentPage;
			}
			activity.showDayRecord(activity.columnChartView.j);

			Log.e("ColumnChart", "Scroll Finished");

		}
	}

}
