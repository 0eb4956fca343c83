/*
 * Result wrapping a list of LinkItem entries.
 */
package cn.com.zenvifen.tulifang.data;

import java.util.ArrayList;

public class LinkListResult extends BaseModel {
    public ArrayList<LinkItem> list;
}
