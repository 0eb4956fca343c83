/*
 * Count of alarms for one int alarm type; unlike most models here, it does not extend BaseModel.
 */
package cn.com.zenvifen.tulifang.data;

public class AlarmSummary {
    public int alarmType;
    public int alarmCount;
}
