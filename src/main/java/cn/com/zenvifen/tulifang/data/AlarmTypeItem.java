/*
 * One alarm type with its name, its total and an int alarmSelected value.
 */
package cn.com.zenvifen.tulifang.data;

public class AlarmTypeItem extends BaseModel {
    public int alarmType;
    public String alarmName;
    public int alarmTotal;

    public int alarmSelected;
}
