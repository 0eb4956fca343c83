/*
 * Result wrapping a list of AlarmTypeItem entries.
 */
package cn.com.zenvifen.tulifang.data;

import java.util.ArrayList;

public class AlarmTypeListResult extends BaseModel {
    public ArrayList<AlarmTypeItem> list;
}
