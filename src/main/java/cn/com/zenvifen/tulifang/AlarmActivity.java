/*
 * Shows how many alarms of each selected alarm type occurred on one of the last three days, chosen
 * with three day tabs. Each tap restyles the tabs and calls refreshAlarmCounts. That method works
 * out the day from the tab text colours, joins the type ids and asks the server for counts.
 * onListResult then writes each returned count into the matching item's alarmTotal and redraws the
 * list. The Calendar created with the activity serves as "today" for every calculation.
 */
package cn.com.zenvifen.tulifang;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.zenvifen.api.ApiClient;
import cn.com.zenvifen.api.JsonResponseCallback;
import cn.com.zenvifen.common.DtLogger;
import cn.com.zenvifen.tulifang.adapter.AlarmAdapter;
import cn.com.zenvifen.tulifang.common.ApiMethod;
import cn.com.zenvifen.tulifang.data.AlarmSummary;
import cn.com.zenvifen.tulifang.data.AlarmTypeItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

public class AlarmActivity extends ProgressActivity {
    private ListView listView;
    AlarmAdapter adapter;
    ArrayList<AlarmTypeItem> alarmTypes;

    private TextView dateView;
    private TextView todayView;
    private TextView yesterdayView;
    private TextView dayBeforeYesterdayView;

    /**
     * The server's date parameters use this eight-digit form, and both bounds of a request get the
     * same formatted day.
     */
    final SimpleDateFormat compactDateFormat = new SimpleDateFormat(
            "yyyyMMdd");
    final SimpleDateFormat displayDateFormat = new SimpleDateFormat(
            "yyyy/MM/dd");
    /**
     * This is captured once when the activity is constructed and never refreshed, so "today" stays
     * the creation day even if the screen stays open past midnight.
     */
    final Calendar calendar = Calendar.getInstance();

    final int TODAY_INDEX = 0;
    final int YESTERDAY_INDEX = 1;
    final int DAY_BEFORE_YESTERDAY_INDEX = 2;

    View emptyView;

    /**
     * The passed Date is moved to midnight through the deprecated setters. Callers pass a fresh
     * Date from getSelectedDate, so no shared object is changed. alarmType here is the
     * comma-separated id list, not a single type. The callback tag is the name that onListResult
     * checks.
     */
    private void requestAlarmCounts(String alarmType, Date date) {
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(0);
        String stime = compactDateFormat.format(date);
        String etime = compactDateFormat.format(date);

        JsonResponseCallback callback = new JsonResponseCallback<>(this,
                ApiMethod.getAlarmCountByType.toString(), AlarmSummary.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("alarmtype", alarmType);
        params.put("stime", stime);
        params.put("etime", etime);
        ApiClient.request(this, ApiMethod.getAlarmCountByType, params, callback);

    }

    /**
     * The selection is held only in the tab text colours, and white text marks the highlighted
     * tab. onDaybeforeyestClicked highlights todayView, which is read here as 2 days back.
     * onYstdayClicked highlights yesterdayView, read as 1. Any other state, including
     * onTodayClicked highlighting dayBeforeYesterdayView or nothing highlighted at startup, gives
     * 0.
     */
    final Date getSelectedDate() {
        int dayDiff = 0;
        if (todayView.getCurrentTextColor() == getResources().getColor(
                android.R.color.white)) {
            dayDiff = 2;
        } else if (yesterdayView.getCurrentTextColor() == getResources()
                .getColor(android.R.color.white)) {
            dayDiff = 1;
        }

        // GregorianCalendar is lenient, so a negative or zero day rolls into the previous month:
        // on the 1st with dayDiff 2, day -1 becomes the 30th of a preceding 31-day month. The
        // result is at midnight.
        return new GregorianCalendar(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH) - dayDiff).getTime();
    }

    private void refreshAlarmCounts() {
        // The header date and the request date both come from getSelectedDate, so they always
        // agree.
        dateView.setText(displayDateFormat.format(getSelectedDate()));

        String alarmTypeIdList = "";

        // For example, types 3 and 7 build "3,7,", and the trim below makes it "3,7". An empty
        // list leaves "" and skips the trim.
        for (AlarmTypeItem alarm : alarmTypes) {
            alarmTypeIdList += alarm.alarmType + ",";
        }
        if (alarmTypeIdList.length() > 0) {
            alarmTypeIdList = alarmTypeIdList.substring(0,
                    alarmTypeIdList.length() - 1);
        }
        requestAlarmCounts(alarmTypeIdList, getSelectedDate());
    }

    @Override
    public void onListResult(ArrayList<Object> list, String tag) {
        // Replies that arrive after the activity has stopped are dropped before super is called.
        if (isStopped()) {
            DtLogger.warning(ProgressActivity.class.getSimpleName(), "activity is in background");
            return;
        }
        // Replies with any other tag are ignored entirely, including the superclass handling.
        if (tag.equals(ApiMethod.getAlarmCountByType.toString())) {
            super.onListResult(list, tag);


            if (list.size() == 0) {
                return;
            }
            if (alarmTypes == null) {
                return;
            }
            if (alarmTypes == null) {
                return;
            }
            // Each type is matched against every summary. A type with no matching summary keeps
            // its earlier alarmTotal instead of being reset to zero.
            for (AlarmTypeItem alarmType : alarmTypes) {
                for (AlarmSummary summary : (ArrayList<AlarmSummary>) (ArrayList) list) {

                    if (summary.alarmType == alarmType.alarmType) {
                        alarmType.alarmTotal = summary.alarmCount;
                    }
                }
            }

            // The adapter was built on this same list, so a change notification is enough to show
            // the new totals.
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarms);
        dateView = (TextView) findViewById(R.id.date);
        todayView = (TextView) findViewById(R.id.today);
        yesterdayView = (TextView) findViewById(R.id.yesterday);
        dayBeforeYesterdayView = (TextView) findViewById(R.id.dayBeforeYesterday);
        listView = (ListView) findViewById(R.id.list);
        emptyView = findViewById(R.id.empty);

        // This is the shared list on TLFApplication.selectedAlarmTypes, not a copy, so totals written here
        // change that list too.
        alarmTypes = TLFApplication.selectedAlarmTypes.list;
        adapter = new AlarmAdapter(this, alarmTypes);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AlarmItemClickListener(this));

        // The empty view is shown only when the launching intent has no "source" extra or an empty
        // one.
        if (TextUtils.isEmpty(getIntent().getStringExtra("source"))) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        // The startup request is skipped when no types are selected, so no request with an empty
        // id list is sent at launch.
        if (alarmTypes != null && alarmTypes.size() > 0) {
            refreshAlarmCounts();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_fresh_only, menu);
        return true;
    }

    /**
     * Restyles all three tabs so that exactly one has white text, which getSelectedDate relies on,
     * and then reloads the counts.
     */
    public void onDaybeforeyestClicked(View view) {
        dayBeforeYesterdayView.setBackgroundColor(getResources().getColor(
                android.R.color.white));
        dayBeforeYesterdayView.setTextColor(getResources().getColor(
                R.color.text_primary));

        yesterdayView.setBackgroundColor(getResources().getColor(
                android.R.color.white));
        yesterdayView.setTextColor(getResources().getColor(
                R.color.text_primary));

        todayView.setBackgroundColor(getResources().getColor(
                R.color.text_primary));
        todayView.setTextColor(getResources().getColor(android.R.color.white));

        refreshAlarmCounts();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        boolean handled = false;
        // Refresh re-requests the counts for the currently highlighted day.
        if (item.getItemId() == R.id.action_refresh) {
            refreshAlarmCounts();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Highlights dayBeforeYesterdayView and resets the other two; getSelectedDate reads this state
     * as today.
     */
    public void onTodayClicked(View view) {
        todayView.setBackgroundColor(getResources().getColor(
                android.R.color.white));
        todayView.setTextColor(getResources().getColor(R.color.text_primary));

        yesterdayView.setBackgroundColor(getResources().getColor(
                android.R.color.white));
        yesterdayView.setTextColor(getResources()
                .getColor(R.color.text_primary));

        dayBeforeYesterdayView.setBackgroundColor(getResources().getColor(
                R.color.text_primary));
        dayBeforeYesterdayView.setTextColor(getResources().getColor(
                android.R.color.white));
        refreshAlarmCounts();
    }

    /**
     * Highlights yesterdayView, which getSelectedDate turns into one day back.
     */
    public void onYstdayClicked(View view) {
        todayView.setBackgroundColor(getResources().getColor(
                android.R.color.white));
        todayView.setTextColor(getResources().getColor(R.color.text_primary));

        dayBeforeYesterdayView.setBackgroundColor(getResources().getColor(
                android.R.color.white));
        dayBeforeYesterdayView.setTextColor(getResources().getColor(
                R.color.text_primary));

        yesterdayView.setBackgroundColor(getResources().getColor(
                R.color.text_primary));
        yesterdayView.setTextColor(getResources().getColor(
                android.R.color.white));
        refreshAlarmCounts();
    }
}
