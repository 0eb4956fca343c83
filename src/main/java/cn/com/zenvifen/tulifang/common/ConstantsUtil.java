/*
 * Holds shared static settings: three type-id lists, a list size limit of 300, two separator
 * strings, and a membership helper.
 */
package cn.com.zenvifen.tulifang.common;

import java.util.ArrayList;

public class ConstantsUtil
{
    /**
     * These are instances of package-level ArrayList subclasses; the fields are mutable statics
     * shared by every caller.
     */
    public static ArrayList defaultAlarmTypeIds = new DefaultAlarmTypeIdList();
    public static ArrayList fixedAlarmTypeIds = new FixedAlarmTypeIdList();
    public static ArrayList newsBadTypeIds = new NewsBadTypeIdList();

    public static int listLimit = 300;

    public static String listSeparator = ";"; // list项分隔符
    public static String valueSeparator = ","; // list项内value值的分隔符

    /**
     * Scans linearly with equals, so contains([1, 2], 2) is true and a null comparison returns
     * false; a null element or a null list throws.
     */
    public static boolean contains(ArrayList<Integer> list,
        Integer comparison)
    {
        for (Integer integer : list)
        {
            if (integer.equals(comparison))
            {
                return true;
            }
        }
        return false;
    }

}
