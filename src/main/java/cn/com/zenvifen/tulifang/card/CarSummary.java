/*
 * Turns one cursor row into a car conversation summary by copying the ids, names, latest message
 * and list index, parsing LatestSendTime and choosing a short display string for that time. A time
 * that fails to parse becomes the epoch, so displayTime is still set.
 */
package cn.com.zenvifen.tulifang.card;

import android.database.Cursor;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CarSummary {
	public String carIds;
	public String carNames;
	public String latestMessage;
	public Date latestSendTime;
	public String displayTime;
	public int listIndex;
	
	private static DateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static DateFormat shortDateFormat = new SimpleDateFormat("yy/MM/dd");	
	private static DateFormat timeFormat = new SimpleDateFormat("HH:mm");	

	public CarSummary(Cursor csr){
		carIds = new String(csr.getString(csr.getColumnIndex("CarIds")));
		carNames = new String(csr.getString(csr.getColumnIndex("CarNames")));		
		latestMessage = new String(csr.getString(csr.getColumnIndex("LatestMsgContent")));
		listIndex = csr.getInt(csr.getColumnIndex("ListIndexID"));		
		try {
			latestSendTime = fullDateFormat.parse(csr.getString(csr.getColumnIndex("LatestSendTime")));
		} catch (ParseException e) {
			// The epoch fallback is never today, so such rows show a yy/MM/dd date.
			latestSendTime = new Date(0);
			e.printStackTrace();
		}
		Date now = new Date();
		// The check compares local year, month and day, not elapsed time. A message from 23:58
		// seen at 00:01 shows as yy/MM/dd, while one from 00:01 seen at 23:59 shows as HH:mm.
		if(now.getYear()==latestSendTime.getYear()&&now.getMonth()==latestSendTime.getMonth()&&now.getDate()==latestSendTime.getDate()){
			//是今天
			displayTime =  timeFormat.format(latestSendTime);
		}else{
			displayTime =  shortDateFormat.format(latestSendTime);
		}
	}

	@Override
	public String toString() {
		return listIndex+"; "+carNames+"; "+carIds+"; "+latestMessage;
	}
	
}
