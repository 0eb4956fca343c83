/*
 * Lists a composite ranking of vehicles for a chosen date range, and shows an empty-state label
 * when the ranking is empty. loadStatistics sends the range to the getCompositeRanking100km
 * endpoint. onListResult matches the reply by that method name and rebuilds the three-column rows
 * (rank, car number, index). It then switches between the list and the empty view. onCreate
 * selects the month range only after the range listener is attached.
 */
package cn.com.zenvifen.tulifang;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.zenvifen.api.ApiClient;
import cn.com.zenvifen.api.JsonResponseCallback;
import cn.com.zenvifen.tulifang.adapter.ThreeColumnAdapter;
import cn.com.zenvifen.tulifang.common.ApiMethod;
import cn.com.zenvifen.tulifang.data.IndexRankItem;
import cn.com.zenvifen.tulifang.data.IndexRankListResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class BadReportStatisticsActivity extends ProgressActivity {

	/**
	 * Both bounds are sent as 14-digit timestamps in this pattern. startDate and endDate must be
	 * non-null before loadStatistics runs, because format throws on null.
	 */
	final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	Date startDate;
	Date endDate;
	
	RadioGroup radioGroup;
	ListView listView;
	TextView emptyView;
	ThreeColumnAdapter adapter;
	IndexRankListResult report;
	
	final void loadStatistics()
	{
		String startDateStr = dateFormat.format(startDate);
		String endDateStr = dateFormat.format(endDate);
		
		// The callback is tagged with the method name, and onListResult compares against that tag
		// to route the reply.
		JsonResponseCallback callback = new JsonResponseCallback<IndexRankListResult>(this, ApiMethod.getCompositeRanking100km.name(), IndexRankListResult.class);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("stime", startDateStr);
		params.put("etime", endDateStr);
		ApiClient.request(this, ApiMethod.getCompositeRanking100km, params, callback);
	}
	
	private void updateEmptyState(){
		if(adapter.getCount() > 0){
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onListResult(ArrayList<Object> items, String method) {
		super.onListResult(items, method);
		if (method.equals(ApiMethod.getCompositeRanking100km.name())) {
			// The first result element holds the ranking list. Old rows are cleared first, so each
			// new range replaces the table instead of appending to it.
			report = (IndexRankListResult) items.get(0);
			adapter.rows.clear();
			for (IndexRankItem item : report.list) {
				applySelfNumber(item);
				adapter.rows.add(new String[]{"" + item.rank, item.carNo, item.compositeIndexHKM});
			}
			// Chooses which of the list and the empty label is visible, from the adapter's row
			// count after the rebuild.
			updateEmptyState();
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.badreport_statistics_activity);

		radioGroup = (RadioGroup) findViewById(R.id.doex_table_rgroup);
		listView = (ListView) findViewById(R.id.listView1);
		emptyView = (TextView) findViewById(R.id.emptyView);

		adapter = new ThreeColumnAdapter(this, new ArrayList<String[]>());
		listView.setAdapter(adapter);

		radioGroup.setOnCheckedChangeListener(new DateRangeCheckListener(this));

		listView.setOnItemClickListener(new RankingItemClickListener(this));

		// This runs after the check listener is attached, so the initial month selection reaches
		// the listener as a change.
		radioGroup.check(R.id.date_range_month);
	}

}
