/*
 * Result wrapping a list of OilAddRecord entries.
 */
package cn.com.zenvifen.tulifang.data;

import java.util.ArrayList;

public class OilAddListResult extends BaseModel {
    public ArrayList<OilAddRecord> list;
}
