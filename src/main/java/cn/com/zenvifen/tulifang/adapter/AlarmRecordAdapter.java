/*
 * Binds a list of AlarmRecord objects to list rows that show the car number, the time of day, the
 * alarm speed and the alarm location. getView reads each record through getRecord. setRecords
 * swaps in a new backing list and calls notifyDataSetChanged so the list redraws from it. Recycled
 * rows come back through convertView, and any exception while binding is printed while the row is
 * returned as far as it was filled.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.com.zenvifen.tulifang.R;
import cn.com.zenvifen.tulifang.data.AlarmRecord;

public class AlarmRecordAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<AlarmRecord> records;
	/**
	 * timeFormat and compactTimeFormat parse the two stored time layouts, and hourMinuteFormat
	 * renders only the clock part, so 2015-03-23 11:41:20 shows as 11:41.
	 */
	private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private SimpleDateFormat compactTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	private SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
	
	public AlarmRecordAdapter(Context context,ArrayList<AlarmRecord> records){
		this.context=context;
		this.records=records;
	}
	
	public AlarmRecord getRecord(int position){
		return this.records.get(position);
	}
	
	public void setRecords(ArrayList<AlarmRecord> records) {
		this.records = records;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.records.size();
	}

	@Override
	public Object getItem(int position) {
		return getRecord(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RelativeLayout itemView = null;
		try{
			AlarmRecord record = getRecord(position);
			if(convertView==null){
				// A new row is a RelativeLayout wrapper with arl_item inflated into it
				// (attachToRoot true), which is why a recycled convertView can be cast back to
				// RelativeLayout.
				itemView = new RelativeLayout(context);
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				inflater.inflate(R.layout.arl_item, itemView, true);
			}
			else{
				itemView = (RelativeLayout)convertView;
			}
			// A null record returns the row unbound, so a recycled row keeps the text of whichever
			// record it showed before.
			if(record==null){
				return itemView;
			}
			TextView carNoView = (TextView)itemView.findViewById(R.id.car_no_view);
			TextView timeView = (TextView)itemView.findViewById(R.id.time_view);
			TextView speedView = (TextView)itemView.findViewById(R.id.speed_view);
			TextView locationView = (TextView)itemView.findViewById(R.id.location_view);
			carNoView.setText(record.carNo);
			try{
				// A time longer than 14 characters is parsed as "yyyy-MM-dd HH:mm:ss", otherwise
				// as "yyyyMMddHHmmss". For example, 19 characters picks the dashed pattern and 14
				// picks the compact one. A null createTime fails the compact parse and shows no time.
				if(record.createTime!=null&&record.createTime.length()>"20150323114120".length())
				{
					timeView.setText(hourMinuteFormat.format(timeFormat.parse(record.createTime)));
				}
				else
				{
					timeView.setText(hourMinuteFormat.format(compactTimeFormat.parse(record.createTime)));
				}
			}
			catch(ParseException | NullPointerException ex){
				// On a parse failure the raw createTime text is shown unchanged, e.g. a value in
				// some third layout appears exactly as stored.
				ex.printStackTrace();
				timeView.setText(record.createTime);
			}
			// The speed is rounded to one decimal, e.g. 62.37 shows as 报警速度: 62.4km/h (alarm
			// speed), and the location gets the 报警位置 (alarm location) prefix.
			speedView.setText("报警速度: "+String.format("%.1f", record.speed)+"km/h");
			locationView.setText("报警位置: "+record.location);
			return itemView;
		}catch(Exception ex){
			// Any other binding error is printed and the possibly half-filled or null row is
			// returned rather than thrown to the list.
			ex.printStackTrace();
			return itemView;
		}
	}

}
