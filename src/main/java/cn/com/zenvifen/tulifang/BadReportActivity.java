/*
 * Shows a bad-driving report for a set of cars over a time range from one getBadDrivingByTime
 * request. With no bad type in the intent it draws a column chart of all types plus a table for
 * the selected column; with one type it shows only that type's table. setupChart and the
 * single-type reply both end in sortByColumn with isFirst true, which fills the table through
 * fillTable and sorts it by count. Records with isRecord 1 get a five-column table with three
 * sortable headers, others a three-column table with one. Each header's tag holds its sort state:
 * 0 unsorted, 1 the descending style and icon, 2 the ascending ones.
 */
package cn.com.zenvifen.tulifang;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import cn.com.zenvifen.api.ApiClient;
import cn.com.zenvifen.api.JsonResponseCallback;
import cn.com.zenvifen.common.DtLogger;
import cn.com.zenvifen.tulifang.adapter.TableRowAdapter;
import cn.com.zenvifen.tulifang.adapter.ThreeColumnAdapter;
import cn.com.zenvifen.tulifang.common.ApiMethod;
import cn.com.zenvifen.tulifang.data.HazardListResult;
import cn.com.zenvifen.tulifang.data.HazardStat;
import cn.com.zenvifen.tulifang.data.HazardTypeRecord;

import lecho.lib.hellocharts.view.ColumnChartView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class BadReportActivity extends ProgressActivity {

	private lecho.lib.hellocharts.model.ColumnChartData chartData;
	/**
	 * Number of car ids from the intent; setupChart uses it as the viewport top, so each column's
	 * height is drawn against the number of cars.
	 */
	private float carCount;
	lecho.lib.hellocharts.model.Viewport viewport;
	ColumnChartView chartView;
	TableRowAdapter recordAdapter;
	ThreeColumnAdapter plainAdapter;
	ListView listView;
	TableRow sortHeaderRow;
	TableRow plainHeaderRow;
	TextView emptyView;
	TextView plainCountHeader;
	TextView countSortHeader;
	TextView durationSortHeader;
	TextView proportionHeader;

	HashMap<String, String> carNamesById;
	String carIds;
	String carNames;
	String beginTime;
	String endTime;
	int badTypeId;
	String badTypeName;
	/**
	 * Reply of the single request; null until onListResult stores it, which sortByColumn checks
	 * before touching the table.
	 */
	HazardListResult badDrivingResult;

	/**
	 * Rebuilds the table from the record at index in the result list, showing the matching header
	 * row and setting the matching adapter on the list. The rank in the first cell is written here
	 * in reply order, so later sorts move it along with its row; e.g. the third stat always shows
	 * 3.
	 */
	private void fillTable(int index) {
		HazardTypeRecord record = badDrivingResult.list.get(index);
		if (record.isRecord == 1) {
			sortHeaderRow.setVisibility(View.VISIBLE);
			plainHeaderRow.setVisibility(View.GONE);
			// Clearing first keeps rows of a previously selected type out of the table.
			recordAdapter.rows.clear();
			int i = 1;
			for (HazardStat stat : record.list) {
				recordAdapter.rows.add(new String[] { i + "", stat.carNo, stat.count + "",
						stat.duration, stat.durationProportion });
				i++;
			}
			// The adapter is set before updateEmptyState because that check reads the list view's
			// current adapter.
			listView.setAdapter(recordAdapter);
			updateEmptyState();
			recordAdapter.notifyDataSetChanged();
		} else {
			plainHeaderRow.setVisibility(View.VISIBLE);
			sortHeaderRow.setVisibility(View.GONE);
			plainAdapter.rows.clear();
			int i = 1;
			for (HazardStat stat : record.list) {
				plainAdapter.rows.add(new String[] { i + "", stat.carNo, stat.count + "", });
				i++;
			}
			listView.setAdapter(plainAdapter);
			updateEmptyState();
			plainAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Returns early when there is no result or it has no types. With all types shown, the row
	 * source is chartView.selectedColumn, which setupChart sets to 0 before the first call.
	 * With a single type it is always 0.
	 */
	void sortByColumn(int columnType, boolean isFirst) {
		int index = 0;
		if (badDrivingResult == null
				|| badDrivingResult.list.size() == 0)
			return;
		if (badTypeId == -1) {
			index = chartView.selectedColumn;
		}
		if (isFirst) {
			fillTable(index);
		}
		// columnType 3, 4 and 5 sort by count, duration and proportion; for three-column records
		// only 3 is handled, and any other value leaves the rows as they are.
		if (badDrivingResult.list.get(index).isRecord == 1) {
			if (columnType == 3) {
				// The header tag must already hold a number. It is read before the header changes,
				// and that earlier value goes to the comparator with isFirst. A first call or
				// state 0 or 2 moves to 1, state 1 moves to 2, so repeated clicks alternate
				// between 1 and 2.
				int sortState = Integer.valueOf(countSortHeader.getTag().toString());
				if (isFirst || sortState == 0 || sortState == 2) {
					setSortState(countSortHeader, 1);
				} else if (sortState == 1) {
					setSortState(countSortHeader, 2);
				}
				Collections.sort(recordAdapter.rows,
						new BadReportCountComparator(BadReportActivity.this,
								isFirst, sortState));
				listView.setAdapter(recordAdapter);
				recordAdapter.notifyDataSetChanged();
				// Only one header shows a sort state at a time, so the other two are reset to 0.
				setSortState(durationSortHeader, 0);
				setSortState(proportionHeader, 0);

			} else if (columnType == 4) {
				int sortState = Integer.valueOf(durationSortHeader.getTag().toString());
				if (isFirst || sortState == 0 || sortState == 2) {
					setSortState(durationSortHeader, 1);
				} else if (sortState == 1) {
					setSortState(durationSortHeader, 2);
				}
				Collections.sort(recordAdapter.rows,
						new BadReportTimeComparator(BadReportActivity.this,
								isFirst, sortState));
				listView.setAdapter(recordAdapter);
				recordAdapter.notifyDataSetChanged();
				setSortState(countSortHeader, 0);
				setSortState(proportionHeader, 0);
			} else if (columnType == 5) {
				int sortState = Integer.valueOf(proportionHeader.getTag().toString());
				if (isFirst || sortState == 0 || sortState == 2) {
					setSortState(proportionHeader, 1);
				} else if (sortState == 1) {
					setSortState(proportionHeader, 2);
				}
				Collections.sort(recordAdapter.rows,
						new BadReportPercentComparator(BadReportActivity.this,
								isFirst, sortState));
				listView.setAdapter(recordAdapter);
				recordAdapter.notifyDataSetChanged();
				setSortState(countSortHeader, 0);
				setSortState(durationSortHeader, 0);
			}
		} else {
			if (columnType == 3) {
				int sortState = Integer.valueOf(plainCountHeader.getTag().toString());
				if (isFirst || sortState == 0 || sortState == 2) {
					setSortState(plainCountHeader, 1);
				} else if (sortState == 1) {
					setSortState(plainCountHeader, 2);
				}
				Collections.sort(plainAdapter.rows, new BadReportNumberComparator(
						BadReportActivity.this, isFirst, sortState));
				listView.setAdapter(plainAdapter);
				plainAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Reads the column type from the clicked view's tag, e.g. a tag of "4" sorts by duration, and
	 * passes isFirst false so the header's stored state decides the next direction.
	 */
	public void checkShortTableSort(View v) {
		String indexString = v.getTag().toString();
		int columnType = Integer.valueOf(indexString);
		sortByColumn(columnType, false);
	}

	/**
	 * Stores the state as an Integer tag, whose text sortByColumn parses back, and sets the
	 * matching text style and right-hand icon; states other than 0, 1 and 2 leave the header
	 * untouched.
	 */
	private void setSortState(TextView header, int state) {
		switch (state) {
		case 0:
			header.setTag(Integer.valueOf(0));
			header.setTextAppearance(this, R.style.tableCellTextNormal);
			header.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.icon_default, 0);
			break;
		case 1:
			header.setTag(Integer.valueOf(1));
			header.setTextAppearance(this, R.style.tableCellTextDesc);
			header.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.icon_dsc, 0);
			break;
		case 2:
			header.setTag(Integer.valueOf(2));
			header.setTextAppearance(this, R.style.tableCellTextAsc);
			header.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.icon_asc, 0);
			break;
		default:
			break;
		}
	}

	/**
	 * Labels the stat's car by the chosen plate-number type, as every other list reply does.
	 */
	void handleHazardStat(HazardStat stat) {
		applySelfNumber(stat);
	}

	/**
	 * Opens the per-car list for the stat at position within the current type: the selected chart
	 * column in all-types mode, otherwise the only type. A position past the end of the stats does
	 * nothing.
	 */
	final void showCarDetail(int position) {
		int index;
		if (badTypeId == -1) {
			index = chartView.selectedColumn;
		} else {
			index = 0;
		}
		if (badDrivingResult.list.get(index).list.size() > position) {
			HazardStat stat = badDrivingResult.list.get(index).list.get(position);
			Intent intent = new Intent(this, BadReportDtlActivity.class);
			// These keys, including the two spaces in the begin key, are the ones
			// BadReportDtlActivity.onCreate reads.
			intent.putExtra("car id", stat.carid);
			intent.putExtra("car name", stat.carNo);
			intent.putExtra("begin  date time", beginTime);
			intent.putExtra("end date time", endTime);
			intent.putExtra("bad type id", badDrivingResult.list.get(index).badType);
			intent.putExtra("bad type", badDrivingResult.list.get(index).badTypeName);
			startActivity(intent);
		}
	}

	/**
	 * Shows either the list or the empty view, judged by the count of whichever adapter is
	 * currently set.
	 */
	private void updateEmptyState() {
		if (listView.getAdapter().getCount() > 0) {
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Needs chartData built and carCount set before it runs; it positions the current and maximum
	 * viewports from the column count, then selects column 0 and fills the table.
	 */
	private void setupChart() {
		chartView.setColumnChartData(chartData);
		viewport = new lecho.lib.hellocharts.model.Viewport(chartView.getMaximumViewport());
		int size = chartData.getColumns().size();
		// Column count in units of five, e.g. 3 columns give 0.6 and 10 give 2; below 1 the branch
		// below shifts the view left.
		float barCount = size / 5.0f;

		// The top of the viewport is the number of cars.
		float viewportWidth = viewport.width();
		viewport.top = carCount;
		chartView.setMaximumViewport(viewport);
		if (barCount < 1) {
			// With 3 columns this is -(t / 0.6 - t) / 2, which is -t/3, where t is viewportWidth.
			float left = -(viewportWidth / barCount - viewportWidth) / 2;
			viewport.offset(left, 0);

			// With one column barCount is 0.2, so the shift is -(5t - t)/2, which is -2t, and the
			// shifted viewport becomes both the maximum and the current one.
			if (size == 1) {
				chartView.setMaximumViewport(viewport);
				chartView.setCurrentViewport(viewport);
			} else {
				lecho.lib.hellocharts.model.Viewport widenedMaximum = new lecho.lib.hellocharts.model.Viewport(
						chartView.getMaximumViewport());
				// Extends the maximum viewport left by two fifths of the current width, so
				// scrolling can go that much further left.
				left = -viewport.width() * 2 / 5;
				widenedMaximum.offset(left, 0);
				chartView.setMaximumViewport(widenedMaximum);
				chartView.setCurrentViewport(viewport);
			}

		} else {
			// With five or more columns the view moves right by t*(b-1)/b/2, e.g. 10 columns (b =
			// 2) move it by t/4.
			viewport.offset((viewportWidth * (barCount - 1) / barCount / 2), 0);
			chartView.setCurrentViewport(viewport);

			lecho.lib.hellocharts.model.Viewport widenedMaximum = new lecho.lib.hellocharts.model.Viewport(
					chartView.getMaximumViewport());
			float left = -viewport.width() * 2 / 5;
			widenedMaximum.offset(left, 0);
			chartView.setMaximumViewport(widenedMaximum);
		}

		// Moves the current viewport so it starts at the maximum viewport's left, keeping the span
		// given by viewport.width().
		if (size >= 1) {
			viewport = chartView.getCurrentViewport();
			float left = chartView.getMaximumViewport().left;
			float right = left + viewport.width();
			viewport.left = left;
			viewport.right = right;
			chartView.setCurrentViewport(viewport);
		}

		// default select column 0
		chartView.selectedColumn = 0;
		// sortByColumn reads chartView.selectedColumn, so the assignment above must come first.
		sortByColumn(3, true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bad_report);

		//init data
		Intent intent = getIntent();
		// Names and ids arrive as comma-separated lists paired by position; ids beyond the last
		// name get no entry, e.g. ids "1,2,3" with names "A,B" map only 1 and 2.
		carIds = intent.getStringExtra("car id");
		carNames = intent.getStringExtra("car name");
		String[] nameArray = carNames.split(",");
		String[] idArray = carIds.split(",");
		carNamesById = new HashMap<String, String>();
		for (int i = 0; i < idArray.length; i++) {
			if (nameArray.length > i) {
				carNamesById.put(idArray[i], nameArray[i]);
			}
		}

		// The chart's top is the number of ids, whether or not each has a name.
		carCount = idArray.length;

		beginTime = getIntent().getStringExtra("begin  date time");
		endTime = getIntent().getStringExtra("end date time");
		// -1 when the extra is absent; that value selects the all-types mode below and is also
		// sent as the badType parameter.
		badTypeId = getIntent().getIntExtra("bad type id", -1);
		badTypeName = getIntent().getStringExtra("bad type");

		//init UI
		chartView = (ColumnChartView) findViewById(R.id.report_chart);
		listView = (ListView) findViewById(R.id.card_recycler_view_detail);
		emptyView = (TextView) findViewById(R.id.no_data_found);
		plainHeaderRow = (TableRow) findViewById(R.id.long_table_header_row);
		sortHeaderRow = (TableRow) findViewById(R.id.short_table_header_row);

		plainCountHeader = (TextView) findViewById(R.id.order_header);
		countSortHeader = (TextView) findViewById(R.id.model_header);
		durationSortHeader = (TextView) findViewById(R.id.record_header);
		proportionHeader = (TextView) findViewById(R.id.bad_number_header);

		recordAdapter = new TableRowAdapter(this, new ArrayList<String[]>());
		plainAdapter = new ThreeColumnAdapter(this, new ArrayList<String[]>());
		listView.setAdapter(recordAdapter);
		listView.setOnItemClickListener(new BadReportItemClickListener(this));

		LinearLayout tableContainer = (LinearLayout) findViewById(R.id.summary_table_container);
		if (badTypeId == -1) {
			tableContainer.setVisibility(View.VISIBLE);

			// In all-types mode the chart scrolls sideways without zooming, and its scroll and
			// fling listeners get this activity.
			chartView.setOnScrollListener(new ChartScrollListener(this));
			chartView.setOnFlingListener(new ChartValueTouchListener(this));
			chartView.setZoomEnabled(false);
			chartView.setScrollEnabled(true);
			chartView.k = 16;
			chartView.m = -1;
		} else {
			tableContainer.setVisibility(View.GONE);
			// A single type hides the chart container and shows only its name in the action bar.
			getActionBar().setTitle(badTypeName);
		}

		// The method name given to the callback is the one onListResult matches to recognise this
		// reply.
		JsonResponseCallback callback = new JsonResponseCallback<HazardListResult>(
				this, "getBadDrivingByTime", HazardListResult.class);
		HashMap params = new HashMap<String, Object>();
		params.put("caridlist", carIds);
		params.put("stime", beginTime);
		params.put("etime", endTime);
		params.put("badType", badTypeId + "");
		ApiClient.request(this, ApiMethod.getBadDrivingByTime, params, callback);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_bad_report, menu);
		return true;
	}

	@Override
	public void onListResult(ArrayList<Object> list, String method) {
		super.onListResult(list, method);
		// Replies arriving while the activity is stopped are dropped, so neither table nor chart
		// is built.
		if (isStopped()) {
			DtLogger.warning(ProgressActivity.class.getSimpleName(), "activity is in background");
			return;
		}

		if (method.equals("getBadDrivingByTime")) {
			badDrivingResult = (HazardListResult) list.get(0);

			if (badTypeId == -1) {

				List<lecho.lib.hellocharts.model.Column> columns = new ArrayList<lecho.lib.hellocharts.model.Column>();
				List<lecho.lib.hellocharts.model.AxisValue> axisValueList = new ArrayList<lecho.lib.hellocharts.model.AxisValue>();
				int i = 0;
				for (HazardTypeRecord record : badDrivingResult.list) {
					List<lecho.lib.hellocharts.model.SubcolumnValue> values = new ArrayList<lecho.lib.hellocharts.model.SubcolumnValue>();
					// Each column's height is the number of stats in its type, and its x value i
					// equals its list index, which lets chartView.selectedColumn index
					// badDrivingResult.list.
					values.add(new lecho.lib.hellocharts.model.SubcolumnValue(record.list.size(),
							getResources().getColor(R.color.column_chart_max),
							getResources().getColor(
									R.color.column_chart_label_color)));
					lecho.lib.hellocharts.model.Column column = new lecho.lib.hellocharts.model.Column(values);
					column.setHasLabels(true);
					column.setHasLabelsOnlyForSelected(false);
					columns.add(column);
					String axisLabel = record.badTypeName;
					// Axis labels keep at most the first 7 characters, e.g. a 10-character name
					// loses its last 3.
					if (axisLabel.length() > 7) {
						axisLabel = axisLabel.substring(0, 7);
					}
					axisValueList.add(new lecho.lib.hellocharts.model.AxisValue(i, axisLabel));
					i++;
					// Stats are relabelled only in all-types mode; the single-type branch leaves
					// them as received.
					for (HazardStat stat : record.list) {
						handleHazardStat(stat);
					}
				}
				chartData = new lecho.lib.hellocharts.model.ColumnChartData(columns);
				chartData.a(false);
				lecho.lib.hellocharts.model.Axis bottomAxis = new lecho.lib.hellocharts.model.Axis();
				bottomAxis.setValues(axisValueList);
				bottomAxis.setTextColor(getResources().getColor(R.color.values_num_text));
				bottomAxis.setTextSize(10);
				bottomAxis.setHasSeparationLine(false);
				chartData.setAxisXBottom(bottomAxis);
				// No left axis is drawn; values show only through the column labels enabled above.
				chartData.setAxisYLeft(null);
				setupChart();
			} else {
				// A single-type reply fills the table directly; an empty list leaves the table as
				// set up in onCreate.
				if (badDrivingResult.list.size() > 0) {
					sortByColumn(3, true);
				}

			}

		}
	}
}
