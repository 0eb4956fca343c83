package cn.com.zenvifen.tulifang;

import android.util.Log;

import lecho.lib.hellocharts.model.Viewport;

class ColumnScrollListener implements lecho.lib.hellocharts.listener.OnChartScrollListener {
	final OilCostColumnChartActivity activity;
	public ColumnScrollListener(OilCostColumnChartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrolled(lecho.lib.hellocharts.view.AbstractChartView chart, float scrollX, boolean isFinished) {
		// Only the final scroll event snaps; intermediate events are ignored.
		if (isFinished) {

			// 获得当前viewport
			activity.viewport = activity.columnChartView.getCurrentViewport();
			// 获得最大viewport
			Viewport maxViewport = activity.columnChartView.getMaximumViewport();
			// 当前viewport左边坐标免去最大viewport左边坐标的值

			float offset = activity.viewport.left - maxViewport.left;
			// 每一页的宽度
			float pageWidth = activity.viewport.width() / 5;
			// 当前页坐标
			int currentPage = (int) (offset / pageWidth + 0.5);
			// 最后一页坐标
			float lastPageX = pageWidth * currentPage + maxViewport.left;
			// 最后一页右边：确保所有柱状图都显示
			float lastPageRight = lastPageX + activity.viewport.width();
			// Example: with width() of 10, pageWidth is 2; an offset of 5.2 gives page (int)(2.6 +
			// 0.5) = 3, so the start moves to 6 past the maximum's.
			activity.viewport.left = lastPageX;
			activity.viewport.right = lastPageRight;
			activity.columnChartView.setCurrentViewport(activity.viewport);

			// The page is kept only if it is below the size of getColumns(); otherwise the previous index
			// stays and is shown again.
			if (currentPage < activity.columnChartView.getChartData().getColumns().size()) {
				activity.columnChartView.selectedColumn = currentPage;
			}
			activity.showDayRecord(activity.columnChartView.selectedColumn);

			Log.e("ColumnChart", "Scroll Finished");

		}
	}

}
