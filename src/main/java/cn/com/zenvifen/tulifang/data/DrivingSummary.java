/*
 * Aggregate driving summary: vehicle counts by state, float totals for mileage, running time and
 * fuel, and an eventList of BadTypeItem counts.
 */
package cn.com.zenvifen.tulifang.data;

import java.util.ArrayList;

public class DrivingSummary extends BaseModel {
    public int totalCarCount;
    public int stopCount;
    public int drivingCount;
    public int offlineCount;
    public int overspdCount;
    public int drivingTimeoutCount;
    public float totalMileage;
    public float runningTimeLength;
    public float fuelConsumption;
    public float fuelCharge;
    public float stealOilCost;

    public ArrayList<BadTypeItem> eventList;
}
