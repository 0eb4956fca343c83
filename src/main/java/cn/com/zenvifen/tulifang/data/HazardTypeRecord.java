/*
 * Groups HazardStat entries under one bad type, with an int isRecord value.
 */
package cn.com.zenvifen.tulifang.data;

import java.util.ArrayList;

public class HazardTypeRecord extends BaseModel {
    public int badType;
    public String badTypeName;
    public int isRecord;

    public ArrayList<HazardStat> list;
}
