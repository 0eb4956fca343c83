/*
 * Opens the car detail for a tapped row of the BadReportActivity list.
 */
package cn.com.zenvifen.tulifang;

import android.view.View;
import android.widget.AdapterView;

class BadReportItemClickListener implements AdapterView.OnItemClickListener {
    final BadReportActivity activity;

    BadReportItemClickListener(BadReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Column 0 of the adapter's row at this position holds a 1-based rank, so rank 1 passes
        // index 0 to showCarDetail.
        int rank = Integer.valueOf(((String[]) this.activity.listView.getAdapter().getItem(position))[0]).intValue();
        this.activity.showCarDetail(rank - 1);
    }
}
