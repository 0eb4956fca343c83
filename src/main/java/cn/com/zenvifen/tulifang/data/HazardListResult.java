/*
 * Result wrapping a list of HazardTypeRecord groups.
 */
package cn.com.zenvifen.tulifang.data;

import java.util.ArrayList;

public class HazardListResult extends BaseModel {
    public ArrayList<HazardTypeRecord> list;
}
