/*
 * Vehicle record adding int carId and userId and an addTime string to VehicleBase.
 */
package cn.com.zenvifen.tulifang.data;

public class CarRecord extends VehicleBase {
    public int carId;
    public int userId;
    public String addTime;
}
