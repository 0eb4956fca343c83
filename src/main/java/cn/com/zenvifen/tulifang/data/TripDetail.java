/*
 * Trip summary with float speed and mileage figures, start and end addresses, and the trip's
 * TripPoint list.
 */
package cn.com.zenvifen.tulifang.data;

import java.util.ArrayList;

public class TripDetail extends BaseModel {
    public float maxSpd;
    public float avgSpd;
    public float totalMileage;

    public String startAddr;
    public String endAddr;

    public ArrayList<TripPoint> list;
}
