/*
 * Result wrapping a flat list of OrgNode entries.
 */
package cn.com.zenvifen.tulifang.data;

import java.util.ArrayList;

public class OrgListResult extends BaseModel {
    public ArrayList<OrgNode> list;
}
