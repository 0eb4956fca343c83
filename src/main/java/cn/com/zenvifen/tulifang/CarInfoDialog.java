/*
 * Popup on the monitor screen that shows one vehicle's status and offers buttons to its other
 * features. onCreate inflates the car_info layout and fills it from the current VehicleInfo. It
 * also wires each button to a listener that holds this dialog and reads its monitor and car
 * fields. setCarInfo swaps the car and, once the view exists, rebuilds it. setFavorite keeps the
 * car's isFav flag and the star icon in step. car must be set before the dialog is first created,
 * because onCreate reads it without checks.
 */
package cn.com.zenvifen.tulifang;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.com.zenvifen.tulifang.data.VehicleInfo;

public class CarInfoDialog extends Dialog {
	/**
	 * Listeners use this activity as the Intent context, to start activities and to send API
	 * requests.
	 */
	final MonitorActivity monitor;
	public VehicleInfo car;
	/**
	 * Source of the layout inflater; the cancelable constructor sets it to the activity itself.
	 */
	Context context;

	/**
	 * Builds the dialog for a known car and theme; context is used for inflation and may differ
	 * from the monitor.
	 */
	public CarInfoDialog(MonitorActivity activity, Context context, VehicleInfo car, int theme) {
		super(context, theme);
		this.monitor = activity;
		this.context = context;
		this.car = car;
	}

	/**
	 * The monitor's popup, made once before any car is known; setCarInfo fills it for each car.
	 */
	public CarInfoDialog(MonitorActivity activity, boolean cancelable) {
		super(activity, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
		setCancelable(cancelable);
		this.monitor = activity;
		this.context = activity;
	}

	/**
	 * Shows this car in the reused dialog: once the dialog has been created its view is built
	 * anew for the car.
	 */
	final void setCarInfo(VehicleInfo car) {
		this.car = car;
		// favIcon is assigned only inside onCreate, so null means the dialog is not created yet
		// and the new car will be read when it is.
		if (favIcon != null) {
			onCreate(null);
		}
	}

	/**
	 * Star icon found in onCreate and null until then; setCarInfo uses it as its created test and
	 * setFavorite needs it set.
	 */
	ImageView favIcon;

	/**
	 * true stores 1 and the selected star, false stores 0 and the normal star; car and favIcon
	 * must both be non-null.
	 */
	final void setFavorite(boolean isFav) {
		if (isFav) {
			car.isFav = 1;
			favIcon.setImageResource(R.drawable.sharp_star_selected);
		} else {
			car.isFav = 0;
			favIcon.setImageResource(R.drawable.sharp_star_normal);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set on every build, so a tap outside the window cancels the dialog.
		this.setCanceledOnTouchOutside(true);

		super.onCreate(savedInstanceState);
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent; the size comes from the params passed to setContentView
		// below.
		final View view = inflater.inflate(R.layout.car_info, null, false);
		TextView carName = (TextView) view.findViewById(R.id.car_info_car_name);
		favIcon = (ImageView) view.findViewById(R.id.car_info_icon_favorite);

		TextView devId = (TextView) view.findViewById(R.id.car_info_car_dev_id);
		TextView sim = (TextView) view.findViewById(R.id.car_info_car_sim);
		TextView time = (TextView) view.findViewById(R.id.car_info_car_time);
		TextView mileage = (TextView) view.findViewById(R.id.car_info_car_day_mileage);
		TextView speed = (TextView) view.findViewById(R.id.car_info_car_speed);
		TextView alarmName = (TextView) view.findViewById(R.id.car_info_car_alarm_name);
		TextView address = (TextView) view.findViewById(R.id.car_info_car_addr);

		TextView messageButton = (TextView) view.findViewById(R.id.car_info_car_button1);
		TextView historyButton = (TextView) view.findViewById(R.id.car_info_car_button2);
		TextView cameraButton = (TextView) view.findViewById(R.id.car_info_car_button3);
		TextView fuelButton = (TextView) view.findViewById(R.id.car_info_car_button4);
		TextView badDrivingButton = (TextView) view.findViewById(R.id.car_info_car_button5);

		devId.setText(car.terId);
		sim.setText(car.simNo);
		// The title reads as the car number followed by its state description in parentheses.
		carName.setText(String.format("%s(%s)", car.carNo, car.getStateInfo().getDescription()));
		// One decimal place, e.g. a mileage of 12.34 shows as 12.3km.
		mileage.setText(String.format("%.1fkm", car.mileage));
		// A null or empty alarm string shows "--" instead of a blank field.
		if (car.AlarmNames == null || car.AlarmNames.length() == 0) {
			alarmName.setText("--");
		} else {
			alarmName.setText(car.AlarmNames);
		}

		SimpleDateFormat longDateTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		// car.time is in seconds; multiplying by the long 1000L gives milliseconds without int
		// overflow, and the text uses the device's default time zone.
		time.setText(longDateTimeFormat.format(new Date(car.time * 1000L)));

		speed.setText(String.format("%.1fkm/h", car.speed));
		address.setText(car.addr);
		ImageView closeIcon = (ImageView) view.findViewById(R.id.car_info_icon_close);
		closeIcon.setOnClickListener(new DismissClickListener(this));
		// Only an isFav value of 1 shows the selected star; any other value shows the normal one.
		setFavorite(car.isFav == 1);
		favIcon.setOnClickListener(new FavoriteClickListener(this));

		messageButton.setOnClickListener(new MessageClickListener(this));
		historyButton.setOnClickListener(new LocationHistoryClickListener(this));
		cameraButton.setOnClickListener(new CameraClickListener(this));
		fuelButton.setOnClickListener(new GasolineClickListener(this));
		badDrivingButton.setOnClickListener(new BadReportClickListener(this));
		// Wrap-content params size the dialog to its layout; each rebuild replaces the previous
		// content view.
		this.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

	}
}
