/*
 * Vehicle summary whose own carNo field hides VehicleBase.carNo, so code reading carNo through a
 * VehicleBase reference gets the inherited field instead.
 */
package cn.com.zenvifen.tulifang.data;

public class VehicleSummary extends VehicleBase {
    public String carNo;
    public String companyName;
    public String driName;
    public String terId;
    public long carId;
    public String credential;
    public String institu;
}
