/*
 * Lists alarm records of one type within a time range, loaded from the server 50 per page and
 * filterable by car number. onCreate reads the type, name and times from extras (start() packs
 * them) and requests the first page. Each getAlarmList reply appends records, advances pageIndex,
 * stores the total and tells the list whether more pages remain, and onLoadMore asks for the next
 * page only while some remain. The search view filters the records already loaded, in memory.
 * openDetail launches AlarmDetailActivity with one record's fields as extras.
 */
package cn.com.zenvifen.tulifang;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;
import android.widget.TextView;

import cn.com.zenvifen.api.ApiClient;
import cn.com.zenvifen.api.JsonResponseCallback;
import cn.com.zenvifen.api.ResultListener;
import cn.com.zenvifen.common.DtLogger;
import cn.com.zenvifen.tulifang.adapter.AlarmRecordAdapter;
import cn.com.zenvifen.tulifang.common.ApiMethod;
import cn.com.zenvifen.tulifang.data.AlarmListResult;
import cn.com.zenvifen.tulifang.data.AlarmRecord;
import cn.com.zenvifen.tulifang.data.CarRecord;
import cn.com.zenvifen.tulifang.view.LoadMoreListener;
import cn.com.zenvifen.tulifang.view.PaginationListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit.RetrofitError;

public class AlarmSubListActivity extends ProgressActivity implements
        SearchView.OnQueryTextListener, ResultListener, LoadMoreListener {

    static String EXTRA_ALARM_TYPE = "alarmType";
    static String EXTRA_ALARM_NAME = "alarmName";
    static String EXTRA_START_TIME = "sTime";
    static String EXTRA_END_TIME = "eTime";
    static String EXTRA_NEED_REQUEST = "needrequestFromServer";

    /**
     * These keys are read back in onCreate, where a missing alarm type becomes -1.
     */
    public static void start(Context context, int alarmType, String alarmName, String sTime, String eTime) {
        Intent intent = new Intent(context, AlarmSubListActivity.class);
        intent.putExtra(EXTRA_ALARM_TYPE, alarmType);
        intent.putExtra(EXTRA_ALARM_NAME, alarmName);
        intent.putExtra(EXTRA_START_TIME, sTime);
        intent.putExtra(EXTRA_END_TIME, eTime);
        context.startActivity(intent);
    }

    PaginationListView listView;
    AlarmRecordAdapter adapter;
    ArrayList<AlarmRecord> alarms;
    ArrayList<AlarmRecord> filteredAlarms;
    int alarmType;
    String alarmName;
    String startTime;
    String endTime;
    int pageSize;
    int pageIndex;
    int totalCount;

    final SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");
    final SimpleDateFormat displayDateFormat = new SimpleDateFormat(
            "yyyy/MM/dd");

    //打开报警详情
    void openDetail(AlarmRecord record) {
        // These extra keys and value types must match what AlarmDetailActivity reads, for example
        // the long "car id" and the "lt"/"lg" coordinates.
        Intent intent = new Intent(this, AlarmDetailActivity.class);
        intent.putExtra("car id", record.carId);
        intent.putExtra("car name", record.carNo);
        intent.putExtra("speed", record.speed);
        intent.putExtra("location", record.location);
        intent.putExtra("terminalId", record.terminalId);
        intent.putExtra("simNo", record.simNo);
        intent.putExtra("companyName", record.companyName);
        intent.putExtra("driver", record.driver);
        intent.putExtra("driverTel", record.driverTel);
        intent.putExtra("ALARM_ID", record.alarmId);
        intent.putExtra("lg", record.lng);
        intent.putExtra("lt", record.lat);
        intent.putExtra("alarmName", record.alarmName);
        intent.putExtra("time", record.createTime);
        startActivity(intent);
    }

    /**
     * pageno is 1-based: pageIndex counts the pages already loaded, so with none loaded the
     * request asks for page "1". The start and end times are passed on unchanged from the extras.
     */
    private void requestAlarmPage() {
        JsonResponseCallback callback = new JsonResponseCallback<>(this,
                ApiMethod.getAlarmList.name(), AlarmListResult.class);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("alarmtype", "" + alarmType);
        params.put("stime", startTime);
        params.put("etime", endTime);
        params.put("pageno", "" + (pageIndex + 1));
        params.put("pagesize", "" + pageSize);
        ApiClient.request(this, ApiMethod.getAlarmList, params, callback);
    }

    /**
     * Points the adapter back at the full list, which replaces any filtered view.
     */
    private void refreshAdapter() {
        adapter.setRecords(alarms);
    }

    @Override
    public void onResult(Object result, String tag) {

    }

    @Override
    public void onListResult(ArrayList<Object> list, String tag) {
        super.onListResult(list, tag);
        // Unlike in AlarmActivity, super runs here before the stopped check.
        if (isStopped()) {
            DtLogger.warning(ProgressActivity.class.getSimpleName(), "activity is in background");
            return;
        }
        if (tag.equals(ApiMethod.getAlarmList.name())) {
            AlarmListResult page = (AlarmListResult) list.get(0);
            // Each record goes through applySelfNumber before it joins the list.
            for (AlarmRecord record : page.list) {
                applySelfNumber(record);

            }
            alarms.addAll(page.list);
            pageIndex++;
            totalCount = page.total;

            // For example, with a total of 120 and a page size of 50: after page 1, 120 > 50, so
            // more remain; after page 2, 120 > 100, so more remain; after page 3, 120 > 150 is
            // false, so everything is shown.
            if (totalCount > pageIndex * pageSize) {
                listView.setIsShowAll(false);
            } else {
                listView.setIsShowAll(true);
            }
            // The loading state is cleared after every page reply.
            listView.resetLoading();
            refreshAdapter();
        }
    }

    @Override
    public void onRetCode(int code) {
        // A return-code reply clears the list's loading state, just as a successful page does.
        super.onRetCode(code);
        listView.resetLoading();
    }

    @Override
    public void onError(RetrofitError e) {
        // A network error clears the loading state too.
        super.onError(e);
        listView.resetLoading();
    }

    @Override
    public void onLoadMore() {
        // Uses the same test as onListResult. When nothing remains, only the loading state is
        // reset.
        if (totalCount > pageIndex * pageSize) {
            requestAlarmPage();
        } else {
            listView.resetLoading();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_sub_list);
        alarmType = getIntent().getIntExtra(EXTRA_ALARM_TYPE, -1);
        alarmName = getIntent().getStringExtra(EXTRA_ALARM_NAME);
        startTime = getIntent().getStringExtra(EXTRA_START_TIME);
        endTime = getIntent().getStringExtra(EXTRA_END_TIME);
        listView = (PaginationListView) findViewById(R.id.list);
        listView.setOnLoadListener(this);
        listView.setOnItemClickListener(new AlarmSubListItemClickListener(this));
        alarms = new ArrayList<>();
        filteredAlarms = new ArrayList<>();
        adapter = new AlarmRecordAdapter(this, alarms);

        listView.setAdapter(adapter);

        // Both values must be set before the first requestAlarmPage call, which reads them.
        pageSize = 50;
        pageIndex = 0;
        requestAlarmPage();
        getActionBar().setTitle(alarmName);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search_and_fresh, menu);
        // Connects the search view to this activity's searchable configuration and sends every
        // query change to onQueryTextChange.
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();

        searchView.setSearchableInfo(searchManager
                .getSearchableInfo(getComponentName()));

        searchView.setOnQueryTextListener(this);

        searchView.setQueryHint(getString(R.string.search));
        // Finds the platform's search text field by resource name so its text can be coloured
        // white.
        int searchTextId = searchView.getContext().getResources()
                .getIdentifier("android:id/search_src_text", null, null);
        TextView searchText = (TextView) searchView.findViewById(searchTextId);
        searchText.setTextColor(getResources().getColor(android.R.color.white));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        boolean handled = false;
        if (item.getItemId() == R.id.action_refresh) {
            // The index is reset and the list cleared before the request, so page 1 replaces the
            // old records instead of being appended to them.
            pageIndex = 0;
            alarms.clear();
            requestAlarmPage();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // An empty query starts a fresh filtered list and shows every loaded record.
        if (TextUtils.isEmpty(query)) {
            filteredAlarms = new ArrayList<>();
            adapter.setRecords(alarms);
        } else {
            // 从愿数据里过滤
            // Case-sensitive substring match on car number, over loaded pages only.
            filteredAlarms.clear();
            for (AlarmRecord record : alarms) {
                if (record.carNo.contains(query)) {
                    filteredAlarms.add(record);
                }
            }
            // The filtered view stays until the query changes or the next page arrives, because
            // refreshAdapter then switches back to the full list.
            adapter.setRecords(filteredAlarms);
        }
        // Returning false lets the SearchView perform its default suggestion handling.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting runs the same filter. Returning false leaves the SearchView's default submit
        // action in place.
        onQueryTextChange(query);
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
