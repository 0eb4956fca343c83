/*
 * Driving index values kept as Strings, plus a float mileage and a runtime string.
 */
package cn.com.zenvifen.tulifang.data;

public class DrivingIndexStat extends BaseModel {
    public String carDangerIndex;
    public String costOilIndex;
    public String riskIndex;
    public float mileage;
    public String runtime;
}
