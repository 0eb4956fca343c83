/*
 * Home screen that loads the lookups other screens read, keeps a marker for unread alarms and
 * opens the feature screens. onCreate fills the bad-type maps and the selected alarm types in
 * TLFApplication from MessageSQLiteOpenHelper, or requests them from the server. Each reply comes
 * back to onListResult, which routes it by its tag, caches it and rebuilds the same maps.
 * checkAlarms asks the server whether alarms exist in a time window. saveAlarmState keeps the
 * answer and the window end in the default SharedPreferences, so a later launch can skip or
 * shorten the request. onResume limits the check to the first resume and fetches the car list
 * while none is cached.
 */
package cn.com.zenvifen.tulifang;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import cn.com.zenvifen.api.JsonResponseCallback;
import cn.com.zenvifen.common.DtLogger;
import cn.com.zenvifen.api.ApiClient;
import cn.com.zenvifen.tulifang.common.ApiMethod;
import cn.com.zenvifen.tulifang.common.ConstantsUtil;
import cn.com.zenvifen.tulifang.common.MessageSQLiteOpenHelper;
import cn.com.zenvifen.tulifang.common.PrefKeys;
import cn.com.zenvifen.tulifang.common.SelectionMode;
import cn.com.zenvifen.tulifang.data.AlarmFlagResult;
import cn.com.zenvifen.tulifang.data.AlarmTypeItem;
import cn.com.zenvifen.tulifang.data.AlarmTypeListResult;
import cn.com.zenvifen.tulifang.data.BadTypeSelection;
import cn.com.zenvifen.tulifang.data.VehicleListResult;

import com.umeng.update.UmengUpdateAgent;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class MainActivity extends ProgressActivity {

    private static String TAG = "MainActivity";

    final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * dateTimeFormat is also the stored form of the last update time, so saveAlarmState and
     * checkAlarms must keep using the same pattern.
     */
    final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Taken once when the activity is built, so checkAlarms measures its window from that date and
     * not from the moment of each check.
     */
    final Calendar calendar = Calendar.getInstance();

    MessageSQLiteOpenHelper dataManager;

    /**
     * These hold the window of the last alarm check. endDate is also the value saveAlarmState
     * stores, so it must be set before a reply or onActivityResult saves.
     */
    private Date startDate;
    private Date endDate;

    /**
     * Counts resumes but stops at 2, so it equals 1 only during the first onResume and stays at 2
     * afterwards without growing.
     */
    private int resumeCount = 0;

    /**
     * Sends the isAlarm request for the span from startDate to endDate, both as yyyyMMddHHmmss.
     * The reply is tagged with the method name and handled in onListResult. An empty alarmIds
     * leaves the type filter out of the query.
     */
    private void requestAlarms(Date startDate, Date endDate, String alarmIds) {
        String start = dateTimeFormat.format(startDate);
        String end = dateTimeFormat.format(endDate);
        JsonResponseCallback<AlarmFlagResult> callback = new JsonResponseCallback<>(this, ApiMethod.isAlarm.name(), AlarmFlagResult.class);
        HashMap<String, String> params = new HashMap<>();
        if (alarmIds.length() > 0)
            params.put("alarmtypelist", alarmIds);
        params.put("stime", start);
        params.put("etime", end);
        ApiClient.request(this, ApiMethod.isAlarm, params, callback);
    }

    private void setAlarmIndicatorVisible(boolean visible) {
        if (visible) {
            findViewById(R.id.category_alarm_unread_indicator).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.category_alarm_unread_indicator).setVisibility(View.GONE);
        }
    }

    /**
     * The window runs from midnight two days before the date in calendar up to now. For a calendar
     * at 15 March 10:30 it starts at 13 March 00:00:00, and the lenient calendar turns day 1 minus
     * 2 into the second-last day of the previous month. Nothing is requested when no alarm types
     * are selected.
     */
    private void checkAlarms() {
        Date windowStart = new GregorianCalendar(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE) - 2).getTime();
        windowStart.setHours(0);
        windowStart.setMinutes(0);
        windowStart.setSeconds(0);
        startDate = windowStart;
        endDate = Calendar.getInstance().getTime(); // now
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean unReadAlarm = prefs.getBoolean(PrefKeys.unReadAlarmKey, false);
        // An empty string means no check has ever been saved.
        String lastUpdateTimeString = prefs.getString(PrefKeys.alarmUpdateTimeKey, "");

        if (TLFApplication.selectedAlarmTypes.list.size() > 0) {
            String alarmIds = "";
            for (AlarmTypeItem item :
                    TLFApplication.selectedAlarmTypes.list) {
                // Joins the type ids with commas: types 3 and 7 give "3,7,", and the trailing
                // comma is then cut to leave "3,7".
                alarmIds += item.alarmType + ",";
            }
            if (alarmIds.length() > 0)
                alarmIds = alarmIds.substring(0, alarmIds.length() - 1);
            // With no saved time, or one older than the window start, the stored flag no longer
            // covers the window, so the whole window is requested.
            if (lastUpdateTimeString.isEmpty()) {
                requestAlarms(startDate, endDate, alarmIds);
            } else {
                Date updated = dateTimeFormat.parse(lastUpdateTimeString, new ParsePosition(0));
                if (updated.before(startDate)) {
                    requestAlarms(startDate, endDate, alarmIds);
                } else {
                    // The saved time lies inside the window. If alarms were still unread, the
                    // marker is shown without a request. Otherwise only the first resume asks for
                    // the span from the saved time to now.
                    if (!unReadAlarm) {
                        if (resumeCount == 1)
                            requestAlarms(updated, endDate, alarmIds);
                    } else {
                        setAlarmIndicatorVisible(true);
                    }
                }
            }
        }
    }

    /**
     * Stores the answer with endDate as the new last update time. commit writes synchronously, so
     * the values are in place before the next check reads them.
     */
    private void saveAlarmState(boolean hasNewAlarm) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PrefKeys.unReadAlarmKey, hasNewAlarm);
        editor.putString(PrefKeys.alarmUpdateTimeKey, dateTimeFormat.format(endDate));
        editor.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Starts hidden; only checkAlarms, an isAlarm reply or the cached unread flag turn it on.
        setAlarmIndicatorVisible(false);

        // check for app update
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(MainActivity.this);

        dataManager = new MessageSQLiteOpenHelper(this);

        // An empty table means the bad types were never fetched; in that case the reply rebuilds
        // the lookups in onListResult.
        List<BadTypeSelection> badItems = dataManager.getBadTypes();
        if (badItems.size() == 0) {
            JsonResponseCallback<BadTypeSelection> callback = new JsonResponseCallback<>(
                    this, "getBadTypeList",
                    BadTypeSelection.class);
            HashMap<String, String> params = new HashMap<>();
            ApiClient.request(MainActivity.this, ApiMethod.getBadTypeList, params, callback);
        } else {
            // The lookups are cleared first so a repeated creation leaves no stale names. In both
            // paths the no_bad_type entry under id -1 is added before any real type.
            TLFApplication.badTypeIds.clear();
            TLFApplication.badTypeNames.clear();
            TLFApplication.badTypeNameList.clear();
            TLFApplication.badTypeIds.put(getString(R.string.no_bad_type), -1);
            TLFApplication.badTypeNames.put(-1, getString(R.string.no_bad_type));
            TLFApplication.badTypeNameList.add(getString(R.string.no_bad_type));
            for (BadTypeSelection item : badItems) {
                TLFApplication.badTypeIds.put(item.badTypeName, item.badType);
                TLFApplication.badTypeNames.put(item.badType, item.badTypeName);
                TLFApplication.badTypeNameList.add(item.badTypeName);
            }
        }

        // Alarm types are cached the same way. Their reply saves them, builds TLFApplication.selectedAlarmTypes
        // and runs the unread check; from the cache it is rebuilt here and the check runs
        // at the first resume (onResume), as it does when the reply lands.
        if (dataManager.getAlarmTypes().size() == 0) {
            JsonResponseCallback<AlarmTypeListResult> alarmTypeCallback = new JsonResponseCallback<>(
                    this, "getAlarmTypeList", AlarmTypeListResult.class);
            ApiClient.request(MainActivity.this, ApiMethod.getAlarmTypeList, new HashMap<String, String>(), alarmTypeCallback);
        } else {
            TLFApplication.selectedAlarmTypes = new AlarmTypeListResult();
            TLFApplication.selectedAlarmTypes.list = dataManager.getSelectedAlarmTypes();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onListResult(ArrayList<Object> listResult, String tag) {
        super.onListResult(listResult, tag);
        // Replies that land while the activity is stopped are dropped, so nothing is cached from
        // them.
        if (isStopped()) {
            DtLogger.warning(ProgressActivity.class.getSimpleName(), "activity is in background");
            return;
        }
        // Rebuilds the lookups the same way as onCreate. Types in newsBadTypeIds get newsSelected =
        // 1 before the list is cached.
        if (tag.equals("getBadTypeList")) {
            TLFApplication.badTypeIds.clear();
            TLFApplication.badTypeNames.clear();
            TLFApplication.badTypeNameList.clear();
            TLFApplication.badTypeIds.put(getString(R.string.no_bad_type), -1);
            TLFApplication.badTypeNames.put(-1, getString(R.string.no_bad_type));
            TLFApplication.badTypeNameList.add(getString(R.string.no_bad_type));
            if (listResult.size() > 0) {
                List<BadTypeSelection> list = new ArrayList<>();
                for (Object o : listResult) {
                    BadTypeSelection item = (BadTypeSelection) o;
                    TLFApplication.badTypeIds.put(item.badTypeName, item.badType);
                    TLFApplication.badTypeNames.put(item.badType, item.badTypeName);
                    TLFApplication.badTypeNameList.add(item.badTypeName);
                    if (ConstantsUtil.contains(ConstantsUtil.newsBadTypeIds, item.badType)) {
                        item.newsSelected = 1;
                    }
                    list.add(item);
                }
                dataManager.insertBadTypes(list);
            }
        } else if (tag.equals("getAlarmTypeList")) {
            // The reply list holds one AlarmTypeListResult, which wraps the actual types.
            AlarmTypeListResult result = (AlarmTypeListResult) listResult.get(0);
            for (int i = 0; i < result.list.size(); i++) {
                // fixedAlarmTypeIds is checked first, so a type in both lists gets 2. Types in
                // defaultAlarmTypeIds get 1 and all others get 0.
                if (ConstantsUtil.contains(ConstantsUtil.fixedAlarmTypeIds, result.list.get(i).alarmType)) {
                    result.list.get(i).alarmSelected = 2;
                } else if (ConstantsUtil.contains(ConstantsUtil.defaultAlarmTypeIds, result.list.get(i).alarmType)) {
                    result.list.get(i).alarmSelected = 1;
                } else {
                    result.list.get(i).alarmSelected = 0;
                }
                // Each type is saved with its selection level, and the selected set is then read
                // back from the database.
                dataManager.saveAlarmType(result.list.get(i));
            }
            TLFApplication.selectedAlarmTypes = new AlarmTypeListResult();
            // checkAlarms reads this list, so it must be rebuilt before the check.
            TLFApplication.selectedAlarmTypes.list = dataManager.getSelectedAlarmTypes();
            if (dataManager.getAlarmTypes().size() > 0
                    & dataManager.getCarList().size() <= ConstantsUtil.listLimit) {
                checkAlarms(); // only for users with no more than listLimit cars
            }
        } else if (tag.equals("getCarList")) {
            VehicleListResult result = (VehicleListResult) listResult.get(0);
            // Caching the cars stops onResume from fetching them again and gives the listLimit
            // checks their count.
            dataManager.saveCarList(result.list);
        } else if (tag.equals(ApiMethod.isAlarm.name())) {
            AlarmFlagResult alarm = (AlarmFlagResult) listResult.get(0);
            // A positive isAlarm means the window had alarms. The marker and the stored flag
            // follow the same test, and endDate as it stands becomes the saved update time.
            if (alarm.isAlarm > 0)
                setAlarmIndicatorVisible(true);
            else
                setAlarmIndicatorVisible(false);
            saveAlarmState(alarm.isAlarm > 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check which request we're responding to
        switch (requestCode) {
            // Request code from onAlarmClicked. Only users with one to listLimit cars are handled,
            // matching the limit on the unread check. The current time is saved with the flag
            // cleared; other request codes are ignored.
            case 600:
                List cars = dataManager.getCarList();
                if (cars.size() > 0 && cars.size() <= ConstantsUtil.listLimit) {
                    endDate = Calendar.getInstance().getTime();
                    setAlarmIndicatorVisible(false);
                    saveAlarmState(false);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumeCount < 2)
            resumeCount++;
        // Runs the check only on the first resume and only when alarm types are already cached.
        // With an empty table, the getAlarmTypeList reply runs it instead.
        if (resumeCount == 1 && dataManager.getAlarmTypes().size() > 0
                && dataManager.getCarList().size() <= ConstantsUtil.listLimit) {
            checkAlarms();
        }
        // Asks for page 0 of the car list while none is cached; onListResult saves the reply.
        if (dataManager.getCarList().size() == 0) {
            JsonResponseCallback<VehicleListResult> callback = new JsonResponseCallback<>(
                    this, "getCarList",
                    VehicleListResult.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("pageno", "0");
            ApiClient.request(MainActivity.this, ApiMethod.getCarList, params, callback);
        }
    }

    public void onAlarmClicked(View v) {
        // onActivityResult clears the unread marker on the return from request 600.
        startActivityForResult(new Intent(this, AlarmActivity.class), 600);
    }

    public void onCommandClicked(View v) {
        startActivity(new Intent(this, CarCommandActivity.class));
    }

    public void onGasolineConsumptionClicked(View v) {
        startActivity(new Intent(this, OilCostActivity.class));
    }

    public void onLocusClicked(View v) {
        Intent intent = new Intent(this, CarTodayYstdayTimeSelectionActivity.class);
        // Passes the simple class name of the screen this time selection is for.
        intent.putExtra("source for car time selection", LocationHistoryActivity.class.getSimpleName());
        startActivity(intent);
    }

    public void onManageClicked(View v) {
        Toast.makeText(this, "还未开放", Toast.LENGTH_SHORT).show();
    }

    public void onMonitorClicked(View v) {
        // Opens multi-car selection and names MonitorActivity as the screen to open after it.
        CarSelectionActivity.startCarSelection(MainActivity.this, SelectionMode.MULTI, MonitorActivity.class.getName());
    }

    public void onReportClicked(View v) {
        startActivity(new Intent(this, ReportSubActivity.class));
    }

    public void onSettingClicked(View v) {
        startActivity(new Intent(this, SettingActivity.class));
    }

    public void onTodayNewsClicked(View v) {
        startActivity(new Intent(this, TodayNewsActivity.class));
    }
}
