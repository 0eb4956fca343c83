/*
 * Holds process-wide lookup tables for bad types in static fields, built once in onCreate. Names
 * and ids come from the local MessageSQLiteOpenHelper database plus an added all-types entry whose
 * id is -1. Colors and icons are fixed per type id. namesToIds reads badTypeIds, so it needs
 * onCreate to have run.
 */
package cn.com.zenvifen.tulifang;

import android.app.Application;
import android.graphics.Color;

import cn.com.zenvifen.tulifang.common.ConstantsUtil;
import cn.com.zenvifen.tulifang.common.MessageSQLiteOpenHelper;
import cn.com.zenvifen.tulifang.data.AlarmTypeListResult;
import cn.com.zenvifen.tulifang.data.BadTypeSelection;
import cn.com.zenvifen.common.DtLogger;

import com.baidu.mapapi.SDKInitializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TLFApplication extends Application
{
    // 不良定义名称到id的映射，用于查询的时候把名称转换成id
    public static HashMap<String, Integer> badTypeIds;

    // 不良定义id到名称的映射
    public static HashMap<Integer, String> badTypeNames;

    // 不良定义名称列表
    public static ArrayList<String> badTypeNameList;

    /**
     * Fixed color per bad type id, filled in onCreate; key 0 holds the color of the more tile.
     */
    public static HashMap<Integer, Integer> badTypeColors;

    /**
     * Drawable resource id per bad type id, with the same keys as badTypeColors; TodayNewsActivity
     * reads key 0 for its more tile.
     */
    public static HashMap<Integer, Integer> badTypeIcons;

    public static AlarmTypeListResult selectedAlarmTypes;

    /**
     * Splits names on ConstantsUtil.listSeparator, looks each name up in badTypeIds and joins the
     * ids with ConstantsUtil.valueSeparator, with none after the last. For example, the all-types
     * name followed by a name mapped to 100 gives -1, the separator, then 100.
     */
    public static String namesToIds(String names)
    {
        StringBuilder ids = new StringBuilder();
        try
        {
            String[] strArray = names.split(ConstantsUtil.listSeparator);
            for (int i = 0; i < strArray.length; i++)
            {
                // HashMap.get returns null for an unknown name, and append writes that as the text
                // null.
                ids.append(badTypeIds.get(strArray[i]));
                if (i != strArray.length - 1)
                {
                    ids.append(ConstantsUtil.valueSeparator);
                }
            }
        }
        catch (Exception e)
        {
            // Any exception, such as null names or badTypeIds not yet built, is logged, and the
            // ids appended up to that point are returned.
            DtLogger.error(TLFApplication.class.getSimpleName(), e.getMessage());
        }
        return ids.toString();
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // 在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.initialize(this);

        badTypeIds = new HashMap<String, Integer>();
        // The all-types name maps to -1; a stored type with the same name would overwrite it in
        // the loop below.
        badTypeIds.put(getString(R.string.alarm_type_all), -1);
        MessageSQLiteOpenHelper helper =
                new MessageSQLiteOpenHelper(getApplicationContext());
        // The same rows fill both name maps; a repeated name or id keeps the value from the last
        // row read.
        List<BadTypeSelection> selections = helper.getBadTypes();

        for (BadTypeSelection selection : selections)
        {
            badTypeIds.put(selection.badTypeName, selection.badType);
        }

        // After onCreate this list holds only the all-types name.
        badTypeNameList = new ArrayList<String>();
        badTypeNameList.add(getString(R.string.alarm_type_all));

        badTypeNames = new HashMap<Integer, String>();
        badTypeNames.put(-1, getString(R.string.alarm_type_all));

        for (BadTypeSelection selection : selections)
        {
            badTypeNames.put(selection.badType, selection.badTypeName);
        }

        // Each #rrggbb string parses to an opaque ARGB int. The keys are type ids, not in numeric
        // order, and 0 stands for the more tile.
        badTypeColors = new HashMap<Integer, Integer>();
        badTypeColors.put(100, Color.parseColor("#ff4646"));
        badTypeColors.put(101, Color.parseColor("#ffac4b"));
        badTypeColors.put(102, Color.parseColor("#fffd60"));
        badTypeColors.put(104, Color.parseColor("#f89e2f"));
        badTypeColors.put(105, Color.parseColor("#f483f3"));
        badTypeColors.put(106, Color.parseColor("#f483d0"));
        badTypeColors.put(108, Color.parseColor("#45e3e9"));
        badTypeColors.put(110, Color.parseColor("#ff5595"));
        badTypeColors.put(111, Color.parseColor("#8e83f4"));
        badTypeColors.put(117, Color.parseColor("#d86666"));
        badTypeColors.put(112, Color.parseColor("#bf872e"));
        badTypeColors.put(113, Color.parseColor("#a4a618"));
        badTypeColors.put(114, Color.parseColor("#fb806d"));
        badTypeColors.put(116, Color.parseColor("#ff54e1"));
        badTypeColors.put(127, Color.parseColor("#44e34b"));
        badTypeColors.put(109, Color.parseColor("#24aa9c"));
        badTypeColors.put(123, Color.parseColor("#d44c97"));
        badTypeColors.put(124, Color.parseColor("#9a30c1"));
        badTypeColors.put(103, Color.parseColor("#1c916c"));
        badTypeColors.put(130, Color.parseColor("#f483ae"));
        badTypeColors.put(0, Color.parseColor("#d5d5d5"));  // 更多

        // Keyed like badTypeColors. Callers that unbox get() as an int resource need the id to be
        // present, because a missing key yields null.
        badTypeIcons = new HashMap<Integer, Integer>();
        badTypeIcons.put(100, R.drawable.alarm_icon_01);
        badTypeIcons.put(101, R.drawable.alarm_icon_02);
        badTypeIcons.put(102, R.drawable.alarm_icon_03);
        badTypeIcons.put(104, R.drawable.alarm_icon_04);
        badTypeIcons.put(105, R.drawable.alarm_icon_05);
        badTypeIcons.put(106, R.drawable.alarm_icon_06);
        badTypeIcons.put(108, R.drawable.alarm_icon_07);
        badTypeIcons.put(110, R.drawable.alarm_icon_08);
        badTypeIcons.put(111, R.drawable.alarm_icon_09);
        badTypeIcons.put(117, R.drawable.alarm_icon_10);
        badTypeIcons.put(112, R.drawable.alarm_icon_11);
        badTypeIcons.put(113, R.drawable.alarm_icon_12);
        badTypeIcons.put(114, R.drawable.alarm_icon_13);
        badTypeIcons.put(116, R.drawable.alarm_icon_14);
        badTypeIcons.put(127, R.drawable.alarm_icon_15);
        badTypeIcons.put(109, R.drawable.alarm_icon_16);
        badTypeIcons.put(123, R.drawable.alarm_icon_17);
        badTypeIcons.put(124, R.drawable.alarm_icon_18);
        badTypeIcons.put(103, R.drawable.alarm_icon_19);
        badTypeIcons.put(130, R.drawable.alarm_icon_20);
        badTypeIcons.put(0, R.drawable.alarm_type_list_more);  // 更多
    }
}
