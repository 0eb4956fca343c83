/*
 * Holds one chat message's text and send time. They are read from a cursor row (SendTime in
 * yyyy-MM-dd HH:mm:ss, the epoch if it won't parse) or built locally.
 */
package cn.com.zenvifen.tulifang.card;

import android.database.Cursor;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChatMessage {
	public String content;
	public Date sendTime;
	private static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public ChatMessage(Cursor csr) {
		content = new String(csr.getString(csr.getColumnIndex("MsgContent")));
		try {
			sendTime = dateFormat.parse(csr.getString(csr.getColumnIndex("SendTime")));
		} catch (ParseException e) {
			sendTime = new Date(0);
			e.printStackTrace();
		}
	}

	/**
	 * Locally built messages are stamped with the moment they are created.
	 */
	public ChatMessage(String msgContent) {
		sendTime = new Date();
		content = msgContent;
	}
}
