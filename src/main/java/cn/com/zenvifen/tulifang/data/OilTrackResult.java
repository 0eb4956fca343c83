/*
 * Series of OilTrackPoint samples with float totals for mileage and oil cost.
 */
package cn.com.zenvifen.tulifang.data;

import java.util.ArrayList;

public class OilTrackResult extends BaseModel {
    public ArrayList<OilTrackPoint> list;
    public float totalMileage;
    public float totalOilCost;
}
