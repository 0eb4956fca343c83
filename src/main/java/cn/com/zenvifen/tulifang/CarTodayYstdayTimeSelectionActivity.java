/*
 * Lets the user choose one or more cars and a time span, checks the span, then opens the result
 * screen of whichever activity launched it. The "source" extra, a caller's simple class name, sets
 * the title, single or multi car picking, the longest allowed span in days and, for location
 * history, an extra speed input. The child fragments report choices through onCarSelected,
 * onTimeRangeChanged and onTypeChanged, which fill the fields that onQueryClicked later validates
 * and copies into the outgoing intent.
 */
package cn.com.zenvifen.tulifang;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import cn.com.zenvifen.tulifang.common.SelectionMode;
import cn.com.zenvifen.common.DtLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CarTodayYstdayTimeSelectionActivity extends ProgressActivity implements CarSelectionCallback, CarTimeRangeCallback{
	/**
	 * Parses beginTime and endTime in onQueryClicked, so the time fragment must send 14-digit
	 * strings in exactly this form.
	 */
	final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

	CarTimeRangeFragment timeFragment;
	CarSelectionPickerFragment carFragment;
	String carId, carName, beginTime, endTime, badType;
	String source;
	/**
	 * Longest span allowed between begin and end, set in onCreate from the source: 7 days or 31
	 * days.
	 */
	long rangeDays;

	OverSpeedFragment overSpeedFragment;
	@Override
	public void onTypeChanged(String text) {
		// Only read on the BadReport2Activity path, where an empty value blocks the query.
		badType = text;
	}
	@Override
	public void onCarSelected(String carName, String carId) {
		this.carName = carName;
		this.carId = carId; 
	}
	
	
	/**
	 * Keeps begin as given, but replaces the last two characters of end, the seconds in the
	 * yyyyMMddHHmmss form, with 59, so an end ending in 1200 becomes 1259.
	 */
	@Override
	public void onTimeRangeChanged(String begin, String end) {
		beginTime = begin;
		// The end time always covers the whole last minute
		endTime = end.substring(0, end.length()-2)+"59";
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_time_today_yesterday);
		
		// A car passed in by the caller is preselected; the picker shows its name only when both
		// id and name are present.
		carId = getIntent().getStringExtra("car id");
		carName = getIntent().getStringExtra("car name");
		source = getIntent().getStringExtra("source for car time selection");
		timeFragment = CarTimeRangeFragment.newInstance(source);
		getFragmentManager().beginTransaction().add(R.id.time_range_container, timeFragment).commit();
		
		// Each branch adds the car picker and sets rangeDays; only this one also shows the speed
		// fragment, whose value onQueryClicked requires.
		if(LocationHistoryActivity.class.getSimpleName().equals(source)){
			getActionBar().setTitle(getString(R.string.title_location_history));
			carFragment = CarSelectionPickerFragment.newInstance(SelectionMode.SINGLE);
			getFragmentManager().beginTransaction().add(R.id.car_selection_container, carFragment).commit();
			
			((FrameLayout)findViewById(R.id.locationContainer)).setVisibility(View.VISIBLE);
			overSpeedFragment=OverSpeedFragment.newInstance();
			getFragmentManager().beginTransaction().add(R.id.locationContainer, overSpeedFragment).commit();
			rangeDays=7;
		}else if(OilCostChartActivity.class.getSimpleName().equals(source)){
			getActionBar().setTitle(getString(R.string.title_oil_cost_history));
			carFragment = CarSelectionPickerFragment.newInstance(SelectionMode.SINGLE);
			getFragmentManager().beginTransaction().add(R.id.car_selection_container, carFragment).commit();
			rangeDays=7;
		}else if(BadReport2Activity.class.getSimpleName().equals(source)){
			getActionBar().setTitle(getString(R.string.title_car_bad));
			carFragment = CarSelectionPickerFragment.newInstance(SelectionMode.MULTI);
			getFragmentManager().beginTransaction().add(R.id.car_selection_container, carFragment).commit();
			rangeDays=31;
		} else if(GasolineConsumptionActivity.class.getSimpleName().equals(source)) {
			getActionBar().setTitle(getString(R.string.title_professional_driving));
			carFragment = CarSelectionPickerFragment.newInstance(SelectionMode.MULTI);
			getFragmentManager().beginTransaction().add(R.id.car_selection_container, carFragment).commit();
			rangeDays=31;
		}
		if(!TextUtils.isEmpty(carId) && !TextUtils.isEmpty(carName)){
			carFragment.setDefaultText(carName);
		}
	}

	
	/**
	 * Checks in order: a car is chosen, both times parse, end is after begin, the span fits
	 * rangeDays; then checks source-specific inputs and starts the target screen.
	 */
	public void onQueryClicked(View v){
		if(TextUtils.isEmpty(carId)){
			DtLogger.showToast(this, getString(R.string.prompt_car_empty));
			return;
		}else{
			try {
				Date begin = dateFormat.parse(beginTime);
				Date end = dateFormat.parse(endTime);
				// Equal times are rejected; for rangeDays 7 the limit is 7*24*60*60*1000 =
				// 604800000 ms, computed in long because rangeDays is long, so exactly seven days
				// passes.
				if (end.getTime() <= begin.getTime()) {
					DtLogger.showToast(this, getString(R.string.prompt_end_time_less_than_begin));
					return;
				} else if (end.getTime() - begin.getTime() > rangeDays * 24 * 60 * 60 * 1000) {
					DtLogger.showToast(this, String.format(getString(R.string.prompt_date_range_exceed), rangeDays));
					return;
				}
			} catch (ParseException e) {
				// A time that fails to parse ends the query with no message to the user.
				e.printStackTrace();
				return;
			}
		}
		
		Intent intent = null;
		if (LocationHistoryActivity.class.getSimpleName().equals(source)) {
			PreferenceManager.getDefaultSharedPreferences(CarTodayYstdayTimeSelectionActivity.this);
			if (overSpeedFragment.getValue().length() == 0) {
				DtLogger.showToast(this, getString(R.string.prompt_speed_empty));
				return;
			}
			intent = new Intent(this, LocationHistoryActivity.class);
		} else if (OilCostChartActivity.class.getSimpleName().equals(source)) {
			intent = new Intent(this, OilCostChartActivity.class);
		} else if (GasolineConsumptionActivity.class.getSimpleName().equals(source)) {
			intent = new Intent(this, GasolineConsumptionActivity.class);
		} else if (BadReport2Activity.class.getSimpleName().equals(source)) {
			if(TextUtils.isEmpty(badType)){
				DtLogger.showToast(this, getString(R.string.prompt_bad_type_empty));
				return;
			}
			intent = new Intent(this, BadReport2Activity.class);
			// The bad type is sent both as the text and as ids converted by
			// TLFApplication.namesToIds.
			intent.putExtra("bad type id", TLFApplication.namesToIds(badType));
			intent.putExtra("bad type", badType);
		}
		// All targets get the same four extras; the receivers must read them under these exact key
		// strings.
		intent.putExtra("car id", carId);
		intent.putExtra("car name", carName);
		intent.putExtra("begin  date time", beginTime);
		intent.putExtra("end date time", endTime);
		startActivity(intent);
	}
	
	
}
