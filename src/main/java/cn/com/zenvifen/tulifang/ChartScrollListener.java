package cn.com.zenvifen.tulifang;

import android.util.Log;

class ChartScrollListener implements lecho.lib.hellocharts.listener.OnChartScrollListener {

    final BadReportActivity activity;

    ChartScrollListener(BadReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(lecho.lib.hellocharts.view.AbstractChartView chart, float maxNum, boolean finished) {
        if (finished) {
            // snap the current viewport to the nearest of five column segments
            activity.viewport = activity.chartView.getCurrentViewport();
            lecho.lib.hellocharts.model.Viewport maxViewport = activity.chartView.getMaximumViewport();
            float left = activity.viewport.left - maxViewport.left;
            // segmentWidth is a fifth of viewport.width(); left/segmentWidth is rounded half up, so
            // left 5.3 and segmentWidth 2 give column 3.
            float segmentWidth = activity.viewport.width() / 5;
            int column = (int) (left / segmentWidth + 0.5);
            float snappedLeft = maxViewport.left + (column * segmentWidth);
            float snappedRight = snappedLeft + activity.viewport.width();
            activity.viewport.left = snappedLeft;
            activity.viewport.right = snappedRight;
            activity.chartView.setCurrentViewport(activity.viewport);

            // column is applied only when below the size of getChartData().getColumns().
            if (column < activity.chartView.getChartData().getColumns().size()) {
                activity.chartView.selectedColumn = column;
            }

            // The list is re-sorted by column 3 after every snap.
            activity.sortByColumn(3, true);
            Log.e("ColumnChart", "Scroll Finished");

        }
    }
}
