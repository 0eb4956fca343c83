/*
 * One oil-steal event for a vehicle, with its position, a long time, the stolen amount, and begin
 * and end oil levels.
 */
package cn.com.zenvifen.tulifang.data;

import java.io.Serializable;

public class OilStealRecord extends VehicleBase implements Serializable {
    public long carid;
    public String companyName;
    public double lt;
    public double lg;
    public String addr;
    public long time;
    public float stealVal;
    public float beginOilLevel;
    public float endOilLevel;
}
