/*
 * Holds the preference keys for unread alarms and the alarm update time.
 */
package cn.com.zenvifen.tulifang.common;

public class PrefKeys
{
    public static String unReadAlarmKey = "unReadAlarm";
    public static String alarmUpdateTimeKey = "isAlarmUpdateTime";
}
