/*
 * Lists bad-driving types with their counts. The items come either from a parcelable list in the
 * intent or, when the getDataFromAPI extra is true, from a getBadDrivingCount request. findViews
 * must run before readIntentExtras, because the bundle path builds the adapter at once and needs
 * the list view. sortType picks one of two item text formats and is also sent with the request.
 */
package cn.com.zenvifen.tulifang;

import android.os.Bundle;
import android.widget.ListView;

import cn.com.zenvifen.api.ApiClient;
import cn.com.zenvifen.api.JsonResponseCallback;
import cn.com.zenvifen.tulifang.adapter.BadTypeCountAdapter;
import cn.com.zenvifen.tulifang.common.ApiMethod;
import cn.com.zenvifen.tulifang.common.ConstantsUtil;
import cn.com.zenvifen.tulifang.common.MessageSQLiteOpenHelper;
import cn.com.zenvifen.tulifang.data.BadTypeItem;
import cn.com.zenvifen.tulifang.data.BadTypeListHolder;
import cn.com.zenvifen.tulifang.data.BadTypeSelection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BadReportMoreActivity extends ProgressActivity {

	private ListView listView;
	private BadTypeCountAdapter adapter;
	private boolean fromApi;
	ArrayList<BadTypeItem> badDrivingItems;
	String carIds;
	String carName;
	String beginTime;
	String endTime;
	int sortType;

	private void findViews() {
		listView = (ListView) findViewById(R.id.stats_category_more_list);
	}

	private void readIntentExtras() {
		fromApi = getIntent().getBooleanExtra("getDataFromAPI", false);
		carIds = getIntent().getStringExtra("car id");
		carName = getIntent().getStringExtra("car name");
		beginTime = getIntent().getStringExtra("begin  date time");
		endTime = getIntent().getStringExtra("end date time");
		sortType = getIntent().getIntExtra("sortType", 1);

		// Without the API flag the intent must carry a bundle under "DATA" holding the list under
		// "STR_MORE".
		if (!fromApi) {
			Bundle bundle = getIntent().getBundleExtra("DATA");
			badDrivingItems = bundle
					.getParcelableArrayList("STR_MORE");
			setupList();
		} else {
			requestCounts();
		}
	}

	private void setupList() {
		listView.setOnItemClickListener(new BadReportMoreItemClickListener(this));
		if (sortType == 1) {
			adapter = new BadTypeCountAdapter(this, badDrivingItems,
					R.string.stats_category_list_item);
		} else {
			adapter = new BadTypeCountAdapter(this, badDrivingItems,
					R.string.stats_category_list_item_flame);
		}
		listView.setAdapter(adapter);
	}

	private void requestCounts() {
		JsonResponseCallback callback = new JsonResponseCallback<BadTypeListHolder>(
				this, "getBadDrivingCount", BadTypeListHolder.class);
		HashMap params = new HashMap<String, Object>();
		params.put("caridlist", carIds);
		params.put("stime", beginTime);
		params.put("etime", endTime);
		params.put("sortType", sortType + "");
		// Type ids come from the local database's unselected types, joined by the shared
		// separator, e.g. types a and b give a, separator, b; with none the parameter is an empty
		// string.
		List<BadTypeSelection> badTypes = new MessageSQLiteOpenHelper(this)
				.getUnselectedBadTypes();
		StringBuilder badTypeIds = new StringBuilder();
		for (int i = 0; i < badTypes.size(); i++) {
			badTypeIds.append(badTypes.get(i).badType);
			if (i != badTypes.size() - 1) {
				badTypeIds.append(ConstantsUtil.valueSeparator);
			}
		}
		params.put("badTypeList", badTypeIds.toString());
		ApiClient.request(this,
				ApiMethod.getBadDrivingCount, params, callback);
	}

	@Override
	public void onListResult(ArrayList<Object> list, String method) {
		super.onListResult(list, method);
		if (method.equals("getBadDrivingCount")) {
			// Each reply replaces the items and builds a new adapter around them.
			badDrivingItems = ((BadTypeListHolder) list.get(0)).list;
			setupList();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bad_report_more);
		findViews();
		readIntentExtras();
	}

}
