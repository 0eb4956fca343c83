/*
 * Result wrapping a list of OilStealRecord entries.
 */
package cn.com.zenvifen.tulifang.data;

import java.util.ArrayList;

public class OilStealListResult extends BaseModel{
    public ArrayList<OilStealRecord> list;
}
