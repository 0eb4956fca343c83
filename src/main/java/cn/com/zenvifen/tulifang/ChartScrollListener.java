package cn.com.zenvifen.tulifang;

import android.util.Log;

class ChartScrollListener implements lecho.lib.hellocharts.e.b_2 {

    final BadReportActivity activity;

    ChartScrollListener(BadReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(lecho.lib.hellocharts.d.a_2 chart, float maxNum, boolean finished) {
        if (finished) {
            // snap the current viewport to the nearest of five column segments
            activity.viewport = activity.chartView.getCurrentViewport();
            lecho.lib.hellocharts.f.p maxViewport = activity.chartView.getMaximumViewport();
            float left = activity.viewport.a - maxViewport.a;
            // segmentWidth is a fifth of viewport.a(); left/segmentWidth is rounded half up, so
            // left 5.3 and segmentWidth 2 give column 3.
            float segmentWidth = activity.viewport.a() / 5;
            int column = (int) (left / segmentWidth + 0.5);
            float snappedLeft = maxViewport.a + (column * segmentWidth);
            float snappedRight = snappedLeft + activity.viewport.a();
            activity.viewport.a = snappedLeft;
            activity.viewport.c = snappedRight;
            activity.chartView.setCurrentViewport(activity.viewport);

            // column is applied only when below the size of getChartData().m().
            if (column < activity.chartView.getChartData().m().size()) {
                activity.chartView.j = column;
            }

            // The list is re-sorted by column 3 after every snap.
            activity.sortByColumn(3, true);
            Log.e("ColumnChart", "Scroll Finished");

        }
    }
}
