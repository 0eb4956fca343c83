/*
 * Opens the detail record for a tapped row of the bad-report detail list on BadReportDtlActivity.
 */
package cn.com.zenvifen.tulifang;

import android.view.View;
import android.widget.AdapterView;

class BadReportDtlItemClickListener implements AdapterView.OnItemClickListener {
    final BadReportDtlActivity activity;

    BadReportDtlItemClickListener(BadReportDtlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (position < this.activity.detailResult.list.size()) {
            // Column 0 of the tapped row holds a 1-based number, so a row value of "3" opens
            // detailResult.list element 2; the guard above checks the list position, not this
            // number.
            this.activity.openDetail(this.activity.detailResult.list.get(Integer.parseInt(((String[]) parent.getItemAtPosition(position))[0]) - 1));
        }
    }
}
