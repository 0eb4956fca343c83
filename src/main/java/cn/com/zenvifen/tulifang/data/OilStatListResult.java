/*
 * Result wrapping a list of OilStatRecord entries.
 */
package cn.com.zenvifen.tulifang.data;

import java.util.ArrayList;

public class OilStatListResult extends BaseModel {
    public ArrayList<OilStatRecord> list;
}
