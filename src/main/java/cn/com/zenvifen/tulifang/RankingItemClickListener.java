/*
 * Opens the detail screen for a tapped ranking row. It passes the car's id, number, composite
 * index and rank, along with the activity's current date range formatted by its dateFormat.
 */
package cn.com.zenvifen.tulifang;

import android.view.View;
import android.widget.AdapterView;
import cn.com.zenvifen.tulifang.data.IndexRankItem;

class RankingItemClickListener implements AdapterView.OnItemClickListener {

    final BadReportStatisticsActivity reportActivity;

    RankingItemClickListener(BadReportStatisticsActivity activity) {
        this.reportActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past the end of the report list are ignored; for example, position 5
        // with 5 items does nothing.
        if (reportActivity.report.list.size() > position) {
            IndexRankItem item = reportActivity.report.list.get(position);
            String startDate = reportActivity.dateFormat.format(reportActivity.startDate);
            String endDate = reportActivity.dateFormat.format(reportActivity.endDate);
            // The rank is passed as text, built by string concatenation.
            BadReportStatisticsDetailActivity.start(reportActivity, item.carId, item.carNo, startDate, endDate, item.compositeIndexHKM, "" + item.rank);
        }
    }
}
