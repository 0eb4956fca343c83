/*
 * Per-vehicle oil statistics: added and stolen levels, cost, mileage, the two 100km figures, a
 * runTime string and a clctDate string.
 */
package cn.com.zenvifen.tulifang.data;

public class OilStatRecord extends BaseModel {
    public long carid;
    public float addOilLevel;
    public float stealOilLevel;
    public float oilCost;
    public float oilBeam;
    public float mileage;
    public float fuelOil100km;
    public float fuelOilBeam100km;
    public String runTime;
    public String clctDate;
}
