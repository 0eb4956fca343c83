/*
 * Daily dashboard. onCreate loads the locally stored cars and selected bad types, builds the two
 * card lists and sends a getTodaySysinfoByTime request. When the reply reaches onListResult, its
 * first DrivingSummary fills the eight event tiles through bindEventItem, writes formatted totals
 * into the cards and sets the three car counts. moreShown is shared by the tile calls of one pass
 * and is reset for each reply. carIds, beginTime and endTime built in onCreate are copied onto the
 * top cards.
 */
package cn.com.zenvifen.tulifang;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.zenvifen.api.ApiClient;
import cn.com.zenvifen.api.JsonResponseCallback;
import cn.com.zenvifen.tulifang.adapter.CarListAdapter;
import cn.com.zenvifen.tulifang.adapter.CarViewAdapter;
import cn.com.zenvifen.tulifang.common.ApiMethod;
import cn.com.zenvifen.tulifang.common.ConstantsUtil;
import cn.com.zenvifen.tulifang.common.MessageSQLiteOpenHelper;
import cn.com.zenvifen.tulifang.data.BadTypeItem;
import cn.com.zenvifen.tulifang.data.BadTypeSelection;
import cn.com.zenvifen.tulifang.data.DrivingSummary;
import cn.com.zenvifen.tulifang.data.VehicleSummary;
import cn.com.zenvifen.tulifang.card.RouteRequest;
import cn.com.zenvifen.tulifang.view.model.MapPoint;
import cn.com.zenvifen.common.DtLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class TodayNewsActivity extends ProgressActivity
{
    ListView mileageList;

    ListView topCardList;

    CarListAdapter topCardAdapter;

    CarViewAdapter mileageAdapter;

    /**
     * Three fuel cards shown by topCardAdapter; onListResult writes indexes 0 to 2, so the order
     * they are added in onCreate decides which figure lands on which card.
     */
    ArrayList<RouteRequest> topCards;

    /**
     * Two cards shown by mileageAdapter; onListResult puts mileage on index 0 and running hours on
     * index 1.
     */
    ArrayList<RouteRequest> bottomCards;

    TextView stopCountView;

    TextView drivingCountView;

    TextView totalCarCountView;

    MessageSQLiteOpenHelper dbHelper;

    /**
     * Comma-joined carId list of the stored cars, built in onCreate and copied into each top
     * card's end point title.
     */
    String carIds = "";

    String carNos = "";

    String beginTime = "";

    String endTime = "";

    /**
     * Set once a slot has become the more tile during one pass over the eight slots, so no later
     * slot becomes another one.
     */
    private boolean moreShown;

    /**
     * Slots 0 to 7 match bad_report_1 to bad_report_8 and are filled by findEventLayouts.
     */
    LinearLayout[] eventLayouts = new LinearLayout[8];

    /**
     * Gives 14-digit stamps, year through second, for beginTime and endTime.
     */
    final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * Latest summary received; its eventList, totals and counts feed the tiles, cards and count
     * views.
     */
    DrivingSummary todayInfo;

    /**
     * Fills slot eventSeqNo from eventList. A slot with an item shows its count, name and icon and
     * opens BadTypeTileClickListener. A slot past the list turns invisible. Slot 7, or the slot
     * equal to the list size, becomes the more tile unless moreShown is set. Traced with 3 events:
     * slots 0-2 show items, slot 3 becomes more, slots 4-6 turn invisible, and slot 7 finds
     * moreShown set and turns invisible. With 10 events, slots 0-6 show items and slot 7 is more.
     */
    private void bindEventItem(int eventSeqNo, LinearLayout layout,
                               List<BadTypeItem> eventList)
    {
        ImageView imageView = (ImageView) layout.findViewById(R.id.bad_report_icon);
        TextView countView = (TextView) layout.findViewById(R.id.bad_report_count);
        TextView typeView = (TextView) layout.findViewById(R.id.bad_report_type);

        // With seven or more events the more tile takes slot 7, so an eighth event is not shown as
        // a tile. With fewer events it sits right after the last item.
        if (7 == eventSeqNo || eventSeqNo == eventList.size())
        {
            if (moreShown)
            {
                if (eventSeqNo < eventList.size())
                {
                    BadTypeItem item = eventList.get(eventSeqNo);
                    countView.setText(item.count + "");
                    typeView.setText(item.badTypeName);
                    imageView.setImageResource(TLFApplication.badTypeIcons.get(item.badType));
                    layout.setOnClickListener(new BadTypeTileClickListener(this, item));
                }
                else
                {
                    layout.setVisibility(View.INVISIBLE);
                }
            }
            else
            {
                moreShown = true;
                // The more tile keeps its place but hides its count, and it uses icon 0 from
                // badTypeIcons.
                countView.setVisibility(View.INVISIBLE);
                typeView.setText("更多");
                imageView.setImageResource(TLFApplication.badTypeIcons.get(0));
                layout.setOnClickListener(new BadReportMoreClickListener(this));
            }
        }
        else if (eventSeqNo < eventList.size())
        {
            BadTypeItem item = eventList.get(eventSeqNo);
            countView.setText(item.count + "");
            typeView.setText(item.badTypeName);
            // If the item's badType has no entry in badTypeIcons, get returns null and unboxing it
            // for setImageResource throws.
            imageView.setImageResource(TLFApplication.badTypeIcons.get(item.badType));
            layout.setOnClickListener(new BadTypeTileClickListener(this, item));
        }
        else
        {
            // INVISIBLE rather than GONE keeps the empty slot's space, so the tiles after it stay
            // in their grid positions.
            layout.setVisibility(View.INVISIBLE);
        }
    }

    private void findEventLayouts()
    {
        eventLayouts[0] = (LinearLayout) findViewById(R.id.bad_report_1);
        eventLayouts[1] = (LinearLayout) findViewById(R.id.bad_report_2);
        eventLayouts[2] = (LinearLayout) findViewById(R.id.bad_report_3);
        eventLayouts[3] = (LinearLayout) findViewById(R.id.bad_report_4);
        eventLayouts[4] = (LinearLayout) findViewById(R.id.bad_report_5);
        eventLayouts[5] = (LinearLayout) findViewById(R.id.bad_report_6);
        eventLayouts[6] = (LinearLayout) findViewById(R.id.bad_report_7);
        eventLayouts[7] = (LinearLayout) findViewById(R.id.bad_report_8);
    }

    /**
     * Handles list replies. After the base class has its turn, a reply that arrives while the
     * activity is stopped is dropped with a warning. Only a non-empty getTodaySysinfoByTime reply
     * updates the screen.
     */
    @Override
    public void onListResult(ArrayList<Object> list, String action)
    {
        super.onListResult(list, action);
        if (this.isStopped())
        {
            DtLogger.warning(ProgressActivity.class.getSimpleName(),
                    "activity is in background");
            return;
        }

        // An empty list or another action leaves every tile and card as it was.
        if (action.equals(ApiMethod.getTodaySysinfoByTime.name()) && list.size() > 0)
        {
            todayInfo = (DrivingSummary) list.get(0);
            // Without this reset a second reply would find moreShown still set and no slot would
            // become the more tile.
            moreShown = false;

            for (int i = 0; i < 8; i++)
            {
                bindEventItem(i, eventLayouts[i], todayInfo.eventList);
            }

            // Values are shown with two decimals and a unit suffix; for example, a totalMileage of
            // 12.346 shows as 12.35. String.format uses the default locale, so the decimal mark
            // follows it.
            bottomCards.get(0).setEnd(new MapPoint(String.format("%.2f",
                    todayInfo.totalMileage) + "公里"));

            bottomCards.get(1).setEnd(
                    new MapPoint(String
                            .format("%.2f", todayInfo.runningTimeLength) + "小时"));
            // The cards are edited in place, so each adapter is told to redraw after its cards
            // change.
            mileageAdapter.notifyDataSetChanged();

            topCards.get(0).setEnd(
                    new MapPoint(String.format("%.2f", todayInfo.fuelCharge) + "L"));
            // Each top card's end point also carries the query scope from onCreate: carIds in
            // title, beginTime in subtitle and endTime in remark.
            topCards.get(0).getEnd().title = carIds;
            topCards.get(0).getEnd().subtitle = beginTime;
            topCards.get(0).getEnd().remark = endTime;
            topCards.get(1).setEnd(
                    new MapPoint(String.format("%.2f", todayInfo.fuelConsumption) + "L"));
            topCards.get(1).getEnd().title = carIds;
            topCards.get(1).getEnd().subtitle = beginTime;
            topCards.get(1).getEnd().remark = endTime;
            topCards.get(2).setEnd(
                    new MapPoint(String.format("%.2f", todayInfo.stealOilCost) + "L"));
            topCards.get(2).getEnd().title = carIds;
            topCards.get(2).getEnd().subtitle = beginTime;
            topCards.get(2).getEnd().remark = endTime;
            topCardAdapter.notifyDataSetChanged();

            stopCountView.setText(todayInfo.stopCount + "");
            drivingCountView.setText(todayInfo.drivingCount + "");
            totalCarCountView.setText(todayInfo.totalCarCount + "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_news);
        // findEventLayouts must run after setContentView, because findViewById searches the
        // inflated layout.
        findEventLayouts();
        mileageList = (ListView) findViewById(R.id.mileage_list);
        topCardList = (ListView) findViewById(R.id.fuel_list);
        stopCountView = (TextView) findViewById(R.id.car_stopped_count);
        drivingCountView = (TextView) findViewById(R.id.car_driving_count);
        totalCarCountView = (TextView) findViewById(R.id.car_total_count);
        // The fuel_amount, fuel_diff and today_oil cards are added in that order, which fixes
        // indexes 0, 1 and 2 for onListResult.
        topCards = new ArrayList<RouteRequest>();
        topCards.add(new RouteRequest(getResources().getString(R.string.fuel_amount), "",
                R.drawable.icon_start, true));
        topCards.add(new RouteRequest(getResources().getString(R.string.fuel_diff), "",
                R.drawable.icon_start, true));
        topCards.add(new RouteRequest(getResources().getString(R.string.today_oil), "",
                R.drawable.icon_start, true));
        topCardAdapter = new CarListAdapter(this, topCards);
        topCardList.setAdapter(topCardAdapter);

        bottomCards = new ArrayList<RouteRequest>();
        bottomCards.add(new RouteRequest(getResources().getString(R.string.drive_amount),
                "", 0, false));
        bottomCards.add(new RouteRequest(getResources().getString(R.string.drive_summary),
                "", 0, false));
        mileageAdapter = new CarViewAdapter(this, bottomCards);
        mileageList.setAdapter(mileageAdapter);
        dbHelper = new MessageSQLiteOpenHelper(this);
        List<VehicleSummary> cars = dbHelper.getCarList();
        for (VehicleSummary car : cars)
        {
            this.applySelfNumber(car);
            // Each value gets a trailing comma, so ids 3 and 7 build "3,7,", and the regex below
            // strips the last comma to leave "3,7".
            carIds += car.carId + ",";
            carNos += car.carNo + ",";
        }
        // 去掉末尾的分隔符
        carIds = carIds.replaceAll(",$", "");
        // ",$" removes only one comma at the very end; with no stored cars both strings stay
        // empty.
        carNos = carNos.replaceAll(",$", "");

        // today is changed in place: it is set to 00:00:00 and formatted into beginTime, then
        // moved to 23:59:59 for endTime, so these steps must stay in this order. Milliseconds are
        // not reset, but the format does not show them.
        Date today = new Date();
        today.setHours(0);
        today.setMinutes(0);
        today.setSeconds(0);
        beginTime = timeFormat.format(today);
        today.setHours(23);
        today.setMinutes(59);
        today.setSeconds(59);
        endTime = timeFormat.format(today);

        JsonResponseCallback callback =
                new JsonResponseCallback<DrivingSummary>(this,
                        ApiMethod.getTodaySysinfoByTime.name(), DrivingSummary.class);
        HashMap<String, String> params = new HashMap<String, String>();
        // The selected type ids are joined with ConstantsUtil.valueSeparator and no trailing
        // separator; with none selected, badTypeList is sent as an empty string.
        List<BadTypeSelection> selections = dbHelper.getSelectedBadTypes();
        StringBuilder badTypeIds = new StringBuilder();
        for (int i = 0; i < selections.size(); i++)
        {
            badTypeIds.append(selections.get(i).badType);
            if (i != selections.size() - 1)
            {
                badTypeIds.append(ConstantsUtil.valueSeparator);
            }
        }
        params.put("badTypeList", badTypeIds.toString());
        ApiClient.request(TodayNewsActivity.this, ApiMethod.getTodaySysinfoByTime, params,
                callback);
    }
}
