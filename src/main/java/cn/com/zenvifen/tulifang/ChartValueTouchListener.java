package cn.com.zenvifen.tulifang;

class ChartValueTouchListener implements lecho.lib.hellocharts.e.a_2 {
    final BadReportActivity activity;

    ChartValueTouchListener(BadReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(lecho.lib.hellocharts.d.a_2 chart, float value) { }
}
