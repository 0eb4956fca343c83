/*
 * Result wrapping a list of OilCostRecord entries.
 */
package cn.com.zenvifen.tulifang.data;

import java.util.ArrayList;

public class OilCostListResult extends BaseModel {
    public ArrayList<OilCostRecord> list;
}
