/*
 * One bad-driving event for a vehicle, with position, times and driver details. It extends
 * BaseModel directly rather than VehicleBase, so it implements Serializable itself and declares
 * its own carNo. STime and ETime are Strings, while alarmTime is a long.
 */
package cn.com.zenvifen.tulifang.data;

import java.io.Serializable;

public class BadDrivingRecord extends BaseModel implements Serializable {
    public String terId;
    public long carid;
    public int speed;
    public double lt;
    public double lg;
    public String carNo;
    public String addr;
    public String duration;
    public String driverName;
    public String driverTell;
    public String STime;
    public String ETime;
    public long alarmTime;
    public int badType;
    public String badTypeName;
    public String companyName;
    public String simNo;
    public String illustration;
}
