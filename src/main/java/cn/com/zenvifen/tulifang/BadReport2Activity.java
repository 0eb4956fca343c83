/*
 * Shows counts of bad driving behaviour for the cars and time range given in extras, as a pie
 * chart and a list that can be sorted two ways. onCreate binds the views, reads the extras and
 * requests the counts, and the radio group requests them again with sort 1 or 2. Each reply
 * replaces badDrivingList and builds a new adapter in setupList, and drawPieChart then reads that
 * adapter's shown and hidden items. setupList must therefore run before drawPieChart.
 */
package cn.com.zenvifen.tulifang;

import android.os.Bundle;
import android.widget.ListView;

import cn.com.zenvifen.api.ApiClient;
import cn.com.zenvifen.api.JsonResponseCallback;
import cn.com.zenvifen.tulifang.adapter.BadReportSummaryAdapter;
import cn.com.zenvifen.tulifang.common.ApiMethod;
import cn.com.zenvifen.tulifang.data.BadTypeItem;
import cn.com.zenvifen.tulifang.data.BadTypeListHolder;
import cn.com.zenvifen.tulifang.view.MyRadioGroupView;
import cn.com.zenvifen.tulifang.view.RadioGroupListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class BadReport2Activity extends ProgressActivity {
    private MyRadioGroupView radioGroup;
    private PieChartView pieChart;
    private ListView listView;

    String carId;
    String carName;
    String beginTime;
    String endTime;
    private String badTypeName;
    private String badTypeId;
    ArrayList<BadTypeItem> badDrivingList;
    BadReportSummaryAdapter adapter;
    /**
     * These codes are sent as the sortType request parameter.
     */
    private final int sortByCount = 1;
    private final int sortByCarCount = 2;
    int sortType = sortByCount;

    /**
     * 请求不良行为的统计数量
     */
    private void requestBadDrivingCount(int sortType) {
        // The literal tag must equal the string that onListResult checks; the ApiMethod passed to
        // ApiClient is separate from it.
        JsonResponseCallback callback = new JsonResponseCallback<>(this,
                "getBadDrivingCount",
                BadTypeListHolder.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("caridlist", carId);
        params.put("stime", beginTime);
        params.put("etime", endTime);
        params.put("sortType", "" + sortType);
        // The single bad-type id from the extras is sent as the type list.
        params.put("badTypeList", badTypeId);
        ApiClient.request(this, ApiMethod.getBadDrivingCount, params, callback);
    }

    private void bindViews() {
        radioGroup = (MyRadioGroupView) findViewById(R.id.radioGroup);
        pieChart = (PieChartView) findViewById(R.id.pieChart);
        listView = (ListView) findViewById(R.id.list);
    }


    /**
     * Each key must match the sender's key exactly; a missing key leaves the field null.
     */
    private void readExtras() {
        carId = getIntent().getStringExtra("car id");
        carName = getIntent().getStringExtra("car name");
        beginTime = getIntent().getStringExtra("begin  date time");
        endTime = getIntent().getStringExtra("end date time");
        badTypeId = getIntent().getStringExtra("bad type id");
        badTypeName = getIntent().getStringExtra("bad type");
    }

    private void setupRadioGroup() {
        radioGroup.setRadioGroupListener(new RadioGroupListener() {

            @Override
            public void onLeftChecked() {
                select(0);
            }

            @Override
            public void onRightChecked() {
                select(1);
            }

            public void select(int index) {
                // Looks the views up again, then requests counts with the chosen sort, whose reply
                // rebuilds the list and chart.
                pieChart = (PieChartView) findViewById(R.id.pieChart);
                listView = (ListView) findViewById(R.id.list);
                if (index == 0) {
                    sortType = sortByCount;
                    requestBadDrivingCount(sortByCount);
                } else if (index == 1) {
                    sortType = sortByCarCount;
                    requestBadDrivingCount(sortByCarCount);
                }
            }
        });
    }

    private void drawPieChart() {
        pieChart.setChartRotationEnabled(false);
        pieChart.setValueSelectionEnabled(false);
        pieChart.setValueTouchEnabled(false);
        pieChart.setCircleFillRatio(0.8f);

        List<SliceValue> values = new ArrayList<SliceValue>();
        List<BadTypeItem> shownItems = adapter.getShownItems();
        List<BadTypeItem> hiddenItems = adapter.getHiddenItems();

        HashMap<Integer, Integer> colors = TLFApplication.badTypeColors;

        // Each shown item gets one slice, coloured from TLFApplication.badTypeColors by its
        // badType.
        for (BadTypeItem item : shownItems) {
            values.add(new SliceValue(item.count, colors.get(item.badType)));
        }

        // Hidden items are summed into one slice coloured with key 0; for example, hidden counts 3
        // and 4 give a slice of 7. This slice is added even when the sum is 0.
        int otherCount = 0;
        for (BadTypeItem hiddenItem : hiddenItems) {
            otherCount += hiddenItem.count;
        }
        values.add(new SliceValue(otherCount, colors.get(0)));

        // The loop stops at the first positive slice.
        boolean allZero = true;
        for (SliceValue sliceValue : values) {
            if (sliceValue.getValue() > 0) {
                allZero = false;
                break;
            }
        }
        // 所有数值都为0时，只显示一个默认颜色的扇区
        if (allZero) {
            values.clear();
            // Any positive value works here, because a single slice fills the whole circle.
            values.add(new SliceValue(1, colors.get(0)));
        }

        PieChartData data = new PieChartData(values);
        data.setHasLabels(false);
        data.setSlicesSpacing(0);

        pieChart.setPieChartData(data);
    }

    private void setupList() {
        listView.setOnItemClickListener(new BadTypeItemClickListener(this));
        // The car-count sort uses the bad_type_summary label and the count sort uses bad_type. The
        // adapter is rebuilt on each reply, so the sortType at reply time decides which label is
        // used.
        if (sortType == sortByCarCount) {
            adapter = new BadReportSummaryAdapter(this, badDrivingList,
                    R.string.bad_type_summary, sortType);
        } else {
            adapter = new BadReportSummaryAdapter(this, badDrivingList,
                    R.string.bad_type, sortType);
        }
        listView.setAdapter(adapter);
    }


    @Override
    public void onListResult(ArrayList<Object> result, String tag) {
        super.onListResult(result, tag);

        if (tag.equals("getBadDrivingCount")) {
            // The first element of the reply holds the list of per-type counts.
            badDrivingList = ((BadTypeListHolder) result
                    .get(0)).list;
            setupList();
            drawPieChart();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bad_report2);
        bindViews();
        readExtras();
        setupRadioGroup();
        // The first request uses sort type 1, matching the default sortType.
        requestBadDrivingCount(sortType);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
