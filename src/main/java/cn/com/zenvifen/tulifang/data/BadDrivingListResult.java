/*
 * Result wrapping a list of BadDrivingRecord entries.
 */
package cn.com.zenvifen.tulifang.data;

import java.util.ArrayList;

public class BadDrivingListResult extends BaseModel {
    public ArrayList<BadDrivingRecord> list;
}
