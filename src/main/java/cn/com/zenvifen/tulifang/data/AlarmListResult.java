/*
 * Result pairing a list of AlarmRecord entries with a separate int total that is not computed from
 * the list size.
 */
package cn.com.zenvifen.tulifang.data;

import java.util.ArrayList;

public class AlarmListResult extends BaseModel {
    public ArrayList<AlarmRecord> list;
    public int total;
}
