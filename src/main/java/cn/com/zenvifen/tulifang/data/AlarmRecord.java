/*
 * Alarm record for one vehicle. It inherits carNo and selfNo from VehicleBase and, through it,
 * Serializable. Most fields are Strings, including every time and date field and curLat and
 * curLng. Only speed, lat, lng, carId and alarmId are numeric.
 */
package cn.com.zenvifen.tulifang.data;

public class AlarmRecord extends VehicleBase {
    public String alarmType;
    public String subtType;
    public String routerType;

    public String location;
    public String locationInfo;
    public String alarmFrom;
    public String uploadState;

    public String createTime;
    public String beginDate;
    public String endDate;

    public String taskSeq;
    public String terminalId;
    public String simNo;

    public String companyName;
    public String areaId;
    public long carId;

    /**
     * curLat and curLng are Strings, kept apart from the numeric lat and lng declared at the end
     * of the class.
     */
    public String curLoc;
    public String curLat;
    public String curLng;
    public String rev;
    public String handleState;

    public String handleId;
    public String handleDesc;
    public String stationId;

    public String handleTime;
    public int alarmId;
    public String alarmName;

    public String handleModel;
    public String handleWay;

    public String driver;
    public String driverTel;
    public String dir;

    public float speed;
    public double lat;
    public double lng;
}
