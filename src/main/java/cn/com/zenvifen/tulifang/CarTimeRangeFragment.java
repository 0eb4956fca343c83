/*
 * Lets the user pick a begin and end date and time, and sometimes a fault type, and reports each
 * change to the host activity through CarTimeRangeCallback. The four date and time text views hold
 * the current range as text. The yesterday and today tabs and the four picker set listeners all
 * end in notifyRangeChanged, which parses those texts back and sends them as yyyyMMddHHmmss
 * strings. A manual pick clears both tab highlights, while a tab preset overwrites all four views.
 * onAttach must run before onCreateView, because building the view already calls the callback.
 */
package cn.com.zenvifen.tulifang;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CarTimeRangeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CarTimeRangeFragment extends Fragment {
	//初始化参数
	private static final String SOURCE_FOR_CAR_TIME_SELECTION = "source for car time selection";
	
	//页面来源
	String source;
	
	//选择"故障类型"的部分
	View typeLayout;
	/**
	 * Assigned only when the fault type row is shown. Request code 2, whose result writes here, is
	 * started only from this view's click listener.
	 */
	TextView typeText;
	
	//"生效/失效"日期
	TextView beginDateView;
	TextView endDateView;
	
	//"生效/失效"时间
	TextView beginTimeView;
	TextView endTimeView;
	
	/**
	 * The yesterday tab uses the R.id.tab_begin view and the today tab uses R.id.tab_end. At most
	 * one of them is highlighted at a time.
	 */
	TextView yesterdayTab;
	TextView todayTab;

	//"生效/失效"日期/时间控件
	DatePickerDialog beginDatePicker;
	/**
	 * Each picker is created in onCreateView with its own set listener, which writes back into the
	 * matching text view.
	 */
	DatePickerDialog endDatePicker;
	TimePickerDialog beginTimePicker;
	TimePickerDialog endTimePicker;
	//Callback
	private CarTimeRangeCallback callback;
	
	//Helper Variables
	final Calendar calendar = Calendar.getInstance();
	/**
	 * The same patterns are used to write the views and to parse them back in notifyRangeChanged.
	 * Changing one side means changing the other.
	 */
	final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
	final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	/**
	 * The format passed to the callback. For example, a begin time of 08:30 ends the string with
	 * "083000", because seconds are forced to zero.
	 */
	final SimpleDateFormat fullFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	
	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @return A new instance of fragment CarTimeRangeFragment.
	 */
	public static CarTimeRangeFragment newInstance(String source) {
		CarTimeRangeFragment fragment = new CarTimeRangeFragment();
		Bundle args = new Bundle();
		args.putString(SOURCE_FOR_CAR_TIME_SELECTION, source);
		fragment.setArguments(args);
		return fragment;
	}
	
	public CarTimeRangeFragment() {
		// Required empty public constructor
	}
	
	/**
	 * Request code 2 must match the check in onActivityResult, which reads the TYPE_NAME extra.
	 */
	final void openTypeSelection() {
		Intent intent = new Intent(this.getActivity(), BadTypeSelectionActivity.class);
		startActivityForResult(intent, 2);
	}
	
	void showDatePicker(View view, DatePickerDialog picker) {
		// The year range runs from the year before the calendar's year up to that year.
		picker.setYearRange(this.calendar.get(Calendar.YEAR) - 1, this.calendar.get(Calendar.YEAR));
		picker.show(getFragmentManager(), "选择日期");
	}
	
	void showTimePicker(View view, TimePickerDialog picker) {
		picker.show(getFragmentManager(), "选择时间");
	}

	/**
	 * The yesterday tab presets yesterday from 00:00 to 23:59. calendar is read once when the fragment
	 * is created, so "today" is that day and not the day of the tap.
	 */
	final void selectYesterdayTab() {
		unselectTodayTab();
		this.yesterdayTab.setBackgroundColor(getResources().getColor(R.color.btn_blue));
		this.yesterdayTab.setTextColor(getResources().getColor(android.R.color.white));
		// The Date constructor rolls day 0 back to the last day of the previous month. So when the
		// calendar is on the 1st, yesterday lands correctly in the previous month.
		this.beginDateView.setText(this.dateFormat.format(new Date(this.calendar.get(Calendar.YEAR) - 1900, this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH) - 1)));
		this.beginTimeView.setText("00:00");

		this.endDateView.setText(this.dateFormat.format(new Date(this.calendar.get(Calendar.YEAR) - 1900, this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH) - 1)));
		this.endTimeView.setText("23:59");
		notifyRangeChanged();
	}

	/**
	 * The today tab presets today from 00:00 to 23:59.
	 */
	final void selectTodayTab() {
		unselectYesterdayTab();
		this.todayTab.setBackgroundColor(getResources().getColor(R.color.btn_blue));
		this.todayTab.setTextColor(getResources().getColor(android.R.color.white));
		// Both ends use the calendar's date. The calendar was read when the fragment was created,
		// not at the tap.
		this.beginDateView.setText(this.dateFormat.format(new Date(this.calendar.get(Calendar.YEAR) - 1900, this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH))));
		this.beginTimeView.setText("00:00");

		this.endDateView.setText(this.dateFormat.format(new Date(this.calendar.get(Calendar.YEAR) - 1900, this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH))));
		this.endTimeView.setText("23:59");
		notifyRangeChanged();
	}

	/**
	 * Restores the unhighlighted look: a white background with blue text.
	 */
	final void unselectYesterdayTab() {
		this.yesterdayTab.setBackgroundColor(getResources().getColor(android.R.color.white));
		this.yesterdayTab.setTextColor(getResources().getColor(R.color.btn_blue));
	}
	
	final void unselectTodayTab() {
		this.todayTab.setBackgroundColor(getResources().getColor(android.R.color.white));
		this.todayTab.setTextColor(getResources().getColor(R.color.btn_blue));
	}
	
	
	/**
	 * Rebuilds both ends from the view texts. The date comes from the yyyy/MM/dd text, and only
	 * the hour and minute come from the HH:mm text. If any text fails to parse, the stack trace is
	 * printed and no callback is made.
	 */
	final void notifyRangeChanged() {
		try {
			Date beginDate = this.dateFormat.parse(this.beginDateView.getText().toString());
			Date beginTime = this.timeFormat.parse(this.beginTimeView.getText().toString());
			// timeFormat.parse gives a Date on its base day, so only its hour and minute are
			// copied onto the parsed calendar date.
			beginDate.setHours(beginTime.getHours());
			beginDate.setMinutes(beginTime.getMinutes());
			beginDate.setSeconds(0);
			
			Date endDate = this.dateFormat.parse(this.endDateView.getText().toString());
			Date endTime = this.timeFormat.parse(this.endTimeView.getText().toString());
			endDate.setHours(endTime.getHours());
			endDate.setMinutes(endTime.getMinutes());
			endDate.setSeconds(0);
			// Both strings use fullFormat. An end of today at 23:59 ends with "235900".
			this.callback.onTimeRangeChanged(this.fullFormat.format(beginDate), this.fullFormat.format(endDate));
		} 
		catch (ParseException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//Bad Type Selection
		if (Activity.RESULT_OK == resultCode && 2 == requestCode) {
			// The chosen type name is shown and also reported to the host through onTypeChanged.
			String typeName = data.getStringExtra("TYPE_NAME");
			this.typeText.setText(typeName);
			this.callback.onTypeChanged(typeName);
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host activity must implement CarTimeRangeCallback. onCreateView and every range
			// change call it.
			callback = (CarTimeRangeCallback) activity;
		} 
		catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// The source decides whether the fault type row is shown. It is compared with
			// BadReport2Activity's simple class name.
			this.source = getArguments().getString(SOURCE_FOR_CAR_TIME_SELECTION);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_car_time_range, container, false);
		

		this.typeLayout = view.findViewById(R.id.type_layout);
		
		//获取控件
		if(BadReport2Activity.class.getSimpleName().equals(this.source)){
			// Only for that source is the row visible. The layout's starting type text is reported
			// at once, so the host has a type before any selection is made.
			this.typeLayout.setVisibility(View.VISIBLE);
			this.typeText = (TextView) view.findViewById(R.id.text_fault_type);
			this.callback.onTypeChanged(typeText.getText().toString());
			this.typeText.setOnClickListener(new OpenTypeSelectionListener(this));
		} else {
			this.typeLayout.setVisibility(View.GONE);
		}
		
		//开始日期
		this.beginDateView = (TextView) view.findViewById(R.id.text_date_begin);
		this.beginTimeView = (TextView) view.findViewById(R.id.text_time_begin);
		//初始化日期/时间选择器
		this.beginDatePicker = DatePickerDialog.newInstance(
				new BeginDateSetListener(this),
				this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH), false);
		// The begin time picker opens at 00:00, matching the time the tab presets write.
		this.beginTimePicker = TimePickerDialog.newInstance(new BeginTimeSetListener(this), 0, 0, true, false);
		
		//设置点击事件
		this.beginDateView.setOnClickListener(new BeginDateClickListener(this));
		this.beginTimeView.setOnClickListener(new BeginTimeClickListener(this));
		
		//结束日期
		this.endDateView = (TextView) view.findViewById(R.id.text_date_end);
		this.endTimeView = (TextView) view.findViewById(R.id.text_time_end);
		//初始化日期/时间选择器
		this.endDatePicker = DatePickerDialog.newInstance(
				new EndDateSetListener(this),
				this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH), false);
		// The end time picker opens at 23:59, matching the end-of-day preset.
		this.endTimePicker = TimePickerDialog.newInstance(new EndTimeSetListener(this), 23,
				59, true, false);
		//设置点击事件
		this.endDateView.setOnClickListener(new EndDateClickListener(this));
		this.endTimeView.setOnClickListener(new EndTimeClickListener(this));
		
		this.yesterdayTab = (TextView) view.findViewById(R.id.tab_begin);
		this.todayTab = (TextView) view.findViewById(R.id.tab_end);
		this.yesterdayTab.setOnClickListener(new YesterdayTabClickListener(this));
		this.todayTab.setOnClickListener(new TodayTabClickListener(this));
		
		// This must come after all views are found, because it writes all four of them and then
		// calls notifyRangeChanged. The screen therefore opens on today and sends an initial
		// range.
		selectTodayTab();
		return view;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// After detach the callback is null, so range changes must not arrive once the fragment is
		// gone.
		this.callback = null;
	}


}
