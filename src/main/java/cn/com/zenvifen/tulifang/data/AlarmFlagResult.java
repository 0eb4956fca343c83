/*
 * Result model holding a single int alarm flag, isAlarm.
 */
package cn.com.zenvifen.tulifang.data;

public class AlarmFlagResult extends BaseModel {
    public int isAlarm;
}
