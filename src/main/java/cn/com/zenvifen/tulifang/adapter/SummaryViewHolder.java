/*
 * Caches a summary row's rank, type, count and color bar views for BadReportSummaryAdapter's
 * recycled rows.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.view.View;
import android.widget.TextView;

class SummaryViewHolder {
	TextView indexView;
	TextView typeView;
	TextView countView;
	View colorBar;
	final BadReportSummaryAdapter owner;
	SummaryViewHolder(BadReportSummaryAdapter parent)
	{
		owner = parent;
	}
}
