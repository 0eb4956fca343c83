/*
 * Result wrapping a list of VehicleInfo entries.
 */
package cn.com.zenvifen.tulifang.data;

import java.util.ArrayList;

public class VehicleListResult extends BaseModel {
    public ArrayList<VehicleInfo> list;
}
