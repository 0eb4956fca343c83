/*
 * Lists the events of one type for one car in a time range, one row per event with its rank, alarm
 * time and address, sortable by time from one header. onCreate reads the car, range and type from
 * the intent and requests the events. onListResult rebuilds the rows and sorts them by time.
 * openDetail opens BadReportDetailActivity for one record under the extra keys that activity
 * reads.
 */
package cn.com.zenvifen.tulifang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.zenvifen.api.ApiClient;
import cn.com.zenvifen.api.JsonResponseCallback;
import cn.com.zenvifen.common.DtLogger;
import cn.com.zenvifen.tulifang.adapter.ThreeColumnAdapter;
import cn.com.zenvifen.tulifang.common.ApiMethod;
import cn.com.zenvifen.tulifang.data.BadDrivingListResult;
import cn.com.zenvifen.tulifang.data.BadDrivingRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

public class BadReportDtlActivity extends ProgressActivity {

	ListView listView;
	TextView sortHeader;
	/**
	 * The pattern sets no time zone, so times show in the device's default zone.
	 */
	final SimpleDateFormat displayTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	ThreeColumnAdapter rowAdapter;
	ArrayList<String[]> rows;
	BadDrivingListResult detailResult;

	long carId;
	String carName;
	String beginTime;
	String endTime;
	int badTypeId;
	String badTypeName;

	/**
	 * Only columnType 2, the time column, sorts; other values do nothing. With isFirst false a
	 * header in state 0 or 2 goes to 1 and one in state 1 goes to 2.
	 */
	private void sortRows(int columnType, boolean isFirst) {

		if (columnType == 2) {
			int sortState = Integer.valueOf(sortHeader.getTag().toString());
			if (isFirst || sortState == 0 || sortState == 2) {
				setSortState(sortHeader, 1);
			} else if (sortState == 1) {
				setSortState(sortHeader, 2);
			}
			// The comparator takes the state just set, the one that the header now shows.
			sortState = Integer.valueOf(sortHeader.getTag().toString());
			Collections.sort(rowAdapter.rows, new BadReportDtlTimeComparator(
					BadReportDtlActivity.this, isFirst, sortState));
			rowAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * Reads the column type from the clicked view's tag and sorts with isFirst false, so each
	 * click flips the time order.
	 */
	public void checkShortTableSort(View v) {
		String indexString = v.getTag().toString();
		int columnType = Integer.valueOf(indexString);
		sortRows(columnType, false);
	}

	/**
	 * Stores the state as an Integer tag that sortRows parses back and sets the matching style and
	 * icon; other values leave the header unchanged.
	 */
	private void setSortState(TextView header, int state) {
		switch (state) {
		case 0:
			header.setTag(Integer.valueOf(0));
			header.setTextAppearance(BadReportDtlActivity.this,
					R.style.tableCellTextNormal);
			header.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.icon_default, 0);
			break;
		case 1:
			header.setTag(Integer.valueOf(1));
			header.setTextAppearance(BadReportDtlActivity.this,
					R.style.tableCellTextDesc);
			header.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.icon_dsc, 0);
			break;
		case 2:
			header.setTag(Integer.valueOf(2));
			header.setTextAppearance(BadReportDtlActivity.this,
					R.style.tableCellTextAsc);
			header.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.icon_asc, 0);
			break;
		default:
			break;
		}
	}

	void openDetail(BadDrivingRecord record) {
		Intent intent = new Intent(this, BadReportDetailActivity.class);
		intent.putExtra("car id", carId);
		intent.putExtra("car name", carName);
		// The record goes as a serializable extra that BadReportDetailActivity reads back as
		// "source".
		intent.putExtra("source", record);
		intent.putExtra("bad type", badTypeName);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bad_report_dtl);
		carId = getIntent().getLongExtra("car id", 0);
		carName = getIntent().getStringExtra("car name");
		beginTime = getIntent().getStringExtra("begin  date time");
		endTime = getIntent().getStringExtra("end date time");
		badTypeId = getIntent().getIntExtra("bad type id", -1);
		badTypeName = getIntent().getStringExtra("bad type");
		listView = (ListView) findViewById(R.id.card_recycler_view_detail);
		sortHeader = (TextView) findViewById(R.id.alarm_time_header);
		rows = new ArrayList<String[]>();
		rowAdapter = new ThreeColumnAdapter(this, rows,
				R.layout.list_tableheader_layout);
		listView.setAdapter(rowAdapter);
		listView.setOnItemClickListener(new BadReportDtlItemClickListener(this));
		getActionBar().setTitle(carName);
		JsonResponseCallback callback = new JsonResponseCallback<BadDrivingListResult>(
				this, "getBadDetailByTime", BadDrivingListResult.class);
		HashMap params = new HashMap<String, Object>();
		params.put("carid", carId + "");
		params.put("stime", beginTime);
		params.put("etime", endTime);
		params.put("badType", badTypeId + "");
		ApiClient
				.request(this, ApiMethod.getBadDetailByTime, params, callback);
	}

	@Override
	public void onListResult(ArrayList<Object> list, String method) {
		super.onListResult(list, method);

		if (isStopped()) {
			DtLogger.warning(ProgressActivity.class.getSimpleName(), "activity is in background");
			return;
		}

		if (method.equals("getBadDetailByTime")) {
			detailResult = (BadDrivingListResult) list.get(0);
			rowAdapter.rows.clear();
			// Ranks count from 1 in reply order and stay with their rows after sorting.
			int i = 1;
			for (BadDrivingRecord item : detailResult.list) {
				// alarmTime is taken as seconds and turned into milliseconds, e.g. 60 becomes
				// 60000 ms, one minute after the epoch.
				rowAdapter.rows.add(new String[] { i + "",
						displayTimeFormat.format(new Date(item.alarmTime * 1000L)), item.addr });
				i++;
			}
			// Each fill moves the header one step, so from state 0 the first reply shows state 1.
			sortRows(2, false);
			rowAdapter.notifyDataSetChanged();
		}
	}

}
