package cn.com.zenvifen.tulifang;

import android.util.Log;

class ChartScrollListener implements lecho.lib.hellocharts.e.b_2 {

    final BadReportActivity activity;

    ChartScrollListener(BadReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(lecho.lib.hellocharts.d.a_2 chart, float maxNum, boolean isOutSize) {
        if (isOutSize) {
            // snap the current viewport to the nearest of five column segments
            activity.viewport = activity.chartView.getCurrentViewport();
            lecho.lib.hellocharts.f.p maxviewport = activity.chartView.getMaximumViewport();
            float left = activity.viewport.a - maxviewport.a;
            // seg is a fifth of viewport.a(); left/seg is rounded half up, so left 5.3 and seg 2
            // give segValue 3.
            float seg = activity.viewport.a() / 5;
            int segValue = (int) (left / seg + 0.5);
            float tmpleft = maxviewport.a + (segValue * seg);
            float tmpright = tmpleft + activity.viewport.a();
            activity.viewport.a = tmpleft;
            activity.viewport.c = tmpright;
            activity.chartView.setCurrentViewport(activity.viewport);

            // segValue is applied only when below the size of getChartData().m().
            if (segValue < activity.chartView.getChartData().m().size()) {
                activity.chartView.j = segValue;
            }

            // The list is re-sorted by column 3 after every snap.
            activity.sortByColumn(3, true);
            Log.e("ColumnChart", "Scroll Finished");

        }
    }
}
