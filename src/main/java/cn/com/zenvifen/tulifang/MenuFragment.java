/*
 * Side menu of car features that leaves out the page it sits on and launches the chosen feature
 * for one car. newInstance stores the excluded FeatureModule's name, the car id and the car name
 * as arguments. onCreate reads them back and builds the icon-and-title items, and onCreateView
 * binds them to the list. A click is matched by the row's title text, and each match starts an
 * activity with the car id as a string and the car name. The host activity must implement
 * FragmentInteractionListener, and the pane is hidden again on every resume.
 */
package cn.com.zenvifen.tulifang;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.com.zenvifen.tulifang.adapter.ImageTextAdapter;
import cn.com.zenvifen.tulifang.common.FeatureModule;
import cn.com.zenvifen.tulifang.view.model.MapPoint;

/**
 * A simple {@link Fragment} subclass. Activities that contain this fragment
 * must implement the {@link FragmentInteractionListener} interface. Use the
 * {@link MenuFragment#newInstance} factory method to create an instance of
 * this fragment.
 * 
 */
public class MenuFragment extends Fragment implements AdapterView.OnItemClickListener {
	/**
	 * Bundle keys written by newInstance and read back in onCreate.
	 */
	private static final String ARG_EXCLUDE_PAGE_NAME = "exclude page name";
	private static final String ARG_CAR_ID = "car id";
	private static final String ARG_CAR_NAME = "car name";
	/**
	 * Feature page left out of the menu; it stays null when no arguments were given, which keeps
	 * every item.
	 */
	private FeatureModule excludePage;
	private long carId;
	private String carName;

	/**
	 * Set while attached; onItemClick acts only when it is non-null.
	 */
	private FragmentInteractionListener listener;
	private AbsListView listView;
	private ImageTextAdapter adapter;
	private ArrayList<MapPoint> menuItems;
	private View menuContainer;

	/**
	 * Stores the excluded page by its enum name, which onCreate turns back with valueOf;
	 * excludePage must not be null because name() is called on it.
	 */
	public static MenuFragment newInstance(FeatureModule excludePage, long carId, String carName) {
		MenuFragment fragment = new MenuFragment();
		Bundle args = new Bundle();
		args.putString(ARG_EXCLUDE_PAGE_NAME, excludePage.name());
		args.putLong(ARG_CAR_ID, carId);
		args.putString(ARG_CAR_NAME, carName);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Empty public constructor the platform uses to recreate the fragment; all state travels in
	 * the arguments.
	 */
	public MenuFragment() {
	}

	/**
	 * Does nothing before onCreateView has set menuContainer.
	 */
	public void hide() {
		if (menuContainer != null) {
			menuContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Switches GONE to VISIBLE and anything else, INVISIBLE included, to GONE; onCreateView must
	 * have run first.
	 */
	public void toggleVisibility() {
		if (menuContainer.getVisibility() == View.GONE) {
			menuContainer.setVisibility(View.VISIBLE);
		} else {
			menuContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Rethrows with a message naming the host activity when it lacks the interface.
		try {
			listener = (FragmentInteractionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments the defaults remain: excludePage null, carId 0 and carName null.
		if (getArguments() != null) {
			excludePage = FeatureModule.valueOf(getArguments().getString(ARG_EXCLUDE_PAGE_NAME));
			carId = getArguments().getLong(ARG_CAR_ID);
			carName = getArguments().getString(ARG_CAR_NAME);
		}
		menuItems = new ArrayList<MapPoint>();
		// Items are added in a fixed order, so the list has five items when excludePage is one of
		// these six modules and six otherwise.
		if (excludePage != FeatureModule.monitor) {
			menuItems.add(new MapPoint(getString(R.string.mapClick_feature_monitor_title), R.drawable.mapclick_feature_monitor_icon));
		}
		if (excludePage != FeatureModule.message) {
			menuItems.add(new MapPoint(getString(R.string.mapClick_feature_message_title), R.drawable.mapclick_feature_message_icon));
		}
		if (excludePage != FeatureModule.locus) {
			menuItems.add(new MapPoint(getString(R.string.mapClick_feature_trajectory_title), R.drawable.mapclick_feature_trajectory_icon));
		}
		if (excludePage != FeatureModule.photo) {
			menuItems.add(new MapPoint(getString(R.string.mapClick_feature_photo_title), R.drawable.mapclick_feature_photo_icon));
		}
		if (excludePage != FeatureModule.gasoline_consumption) {
			menuItems.add(new MapPoint(getString(R.string.mapClick_feature_gasConsum_title), R.drawable.mapclick_feature_gasconsum_icon));
		}
		if (excludePage != FeatureModule.report) {
			menuItems.add(new MapPoint(getString(R.string.mapClick_feature_badReprot_title), R.drawable.mapclick_feature_badreprot_icon));
		}
		// Built before any view exists, so a recreated view reuses the same items.
		adapter = new ImageTextAdapter(getActivity(), menuItems);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.menu_pane, container, false);
		// Kept for hide and toggleVisibility.
		menuContainer = view.findViewById(R.id.menu_fragment_container);
		// Set the adapter
		listView = (AbsListView) view.findViewById(android.R.id.list);
		listView.setAdapter(adapter);

		// Set OnItemClickListener so we can be notified on item clicks
		listView.setOnItemClickListener(this);
		return view;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Clearing the listener makes onItemClick ignore clicks after detach.
		listener = null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (null != listener) {
			// The title text picks the action, so each title must equal the string resource used
			// when the items were built and titles must stay distinct.
			TextView titleTV = (TextView) view.findViewById(R.id.img_text);
			if (getString(R.string.mapClick_feature_monitor_title).equals(titleTV.getText())) {
				// 启动实时监控
				Intent intent = new Intent(getActivity(), MonitorActivity.class);
				// The monitor takes plural keys, here holding a single car.
				intent.putExtra("car ids", "" + carId);
				intent.putExtra("car names", carName);
				startActivity(intent);
			} else if (getString(R.string.mapClick_feature_message_title).equals(titleTV.getText())) {
				Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
				intent.putExtra("car names for Message detail", carName);
				intent.putExtra("Message Index Id", 0);
				intent.putExtra("ids for Message detail", "" + carId);
				startActivity(intent);
			} else if (getString(R.string.mapClick_feature_photo_title).equals(titleTV.getText())) {
				// 传车辆ID, 车辆名字
				Intent intent = new Intent(getActivity(), CameraActivity.class);
				intent.putExtra("car id", "" + carId);
				intent.putExtra("car name", carName);
				startActivity(intent);

			} else if (getString(R.string.mapClick_feature_gasConsum_title).equals(titleTV.getText())) {
				// 传车辆ID, 车辆名字, 源类型
				Intent intent = new Intent(getActivity(), CarTodayYstdayTimeSelectionActivity.class);
				// The fuel, bad-report and trajectory items all go through the same time-selection
				// screen, told apart by the source activity's simple name.
				intent.putExtra("source for car time selection", GasolineConsumptionActivity.class.getSimpleName());
				intent.putExtra("car id", "" + carId);
				intent.putExtra("car name", carName);
				startActivity(intent);
			} else if (getString(R.string.mapClick_feature_badReprot_title).equals(titleTV.getText())) {
				// 传车辆ID, 车辆名字, 源类型
				Intent intent = new Intent(getActivity(), CarTodayYstdayTimeSelectionActivity.class);
				intent.putExtra("source for car time selection", BadReport2Activity.class.getSimpleName());

				intent.putExtra("car id", "" + carId);
				intent.putExtra("car name", carName);
				startActivity(intent);
			} else if (getString(R.string.mapClick_feature_trajectory_title).equals(titleTV.getText())) {
				// 传车辆ID, 车辆名字, 源类型
				Intent intent = new Intent(getActivity(), CarTodayYstdayTimeSelectionActivity.class);
				intent.putExtra("source for car time selection", LocationHistoryActivity.class.getSimpleName());
				intent.putExtra("car id", "" + carId);
				intent.putExtra("car name", carName);
				startActivity(intent);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume hides the pane, so it must be opened again with toggleVisibility.
		this.hide();
	}
}
