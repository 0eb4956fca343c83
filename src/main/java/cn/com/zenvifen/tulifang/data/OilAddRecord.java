/*
 * One fuel-add event for a vehicle: the added amount, its position, a long time, and begin and end
 * oil levels. Serializable is already inherited from VehicleBase.
 */
package cn.com.zenvifen.tulifang.data;

import java.io.Serializable;

public class OilAddRecord extends VehicleBase implements Serializable {
    public float addVal;
    public String companyName;
    public long carid;
    public double lt;
    public double lg;
    public String addr;
    public long time;
    public float beginOilLevel;
    public float endOilLevel;
}
