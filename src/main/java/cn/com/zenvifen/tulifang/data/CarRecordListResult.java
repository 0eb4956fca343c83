/*
 * Result wrapping a list of CarRecord entries.
 */
package cn.com.zenvifen.tulifang.data;

import java.util.ArrayList;

public class CarRecordListResult extends BaseModel {
    public ArrayList<CarRecord> list;
}
