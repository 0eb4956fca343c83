/*
 * Plain holder for a list of BadTypeItem; it is not a BaseModel subclass.
 */
package cn.com.zenvifen.tulifang.data;

import java.util.ArrayList;

public class BadTypeListHolder {
    public ArrayList<BadTypeItem> list;
}
