/*
 * Per-vehicle oil cost entry with float mileage, oilBeam and oilCost figures.
 */
package cn.com.zenvifen.tulifang.data;

public class OilCostRecord extends VehicleBase {
    public long carid;
    public String companyName;
    public float mileage;
    public float oilBeam;
    public float oilCost;
}
