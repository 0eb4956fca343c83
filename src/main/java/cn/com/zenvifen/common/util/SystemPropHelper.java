/*
 * Detects MIUI and EMUI by running getprop for a ROM-specific property and treating any non-empty
 * value as a match. Values read are kept in a static map, so each property normally costs one
 * process launch.
 */
package cn.com.zenvifen.common.util;

import android.text.TextUtils;

import cn.com.zenvifen.common.DtLogger;
import cn.com.zenvifen.tulifang.common.RomType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

public class SystemPropHelper {
    /**
     * 系统属性缓存
     */
    private static HashMap<String, String> propCache;

    /**
     * 判断是否是华为、小米定制ROM
     */
    public static Boolean isCustomRom(RomType type) {
        // Any RomType other than MIUI or EMUI gives false without running a command.
        String sysProp;
        switch (type) {
            case MIUI:
                sysProp = "ro.miui.ui.version.name";
                break;
            case EMUI:
                sysProp = "ro.build.version.emui";
                break;
            default:
                return false;
        }

        if (TextUtils.isEmpty(readSystemProperty(sysProp)))
            return false;
        else
            return true;
    }

    private static String readSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        // The first call only creates the cache and skips the lookup. A stored null looks the same
        // as a missing entry, so a property that read as null is fetched again on every call.
        if (propCache == null) {
            propCache = new HashMap<String, String>();
        } else {
            line = propCache.get(propName);
            if (line != null) {
                return line;
            }
        }
        try {
            java.lang.Process p = Runtime.getRuntime().exec(
                    "getprop " + propName);
            input = new BufferedReader(new InputStreamReader(
                    p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            DtLogger.error("SysHelper", "Unable to read sysprop " + propName);
            ex.printStackTrace();
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    DtLogger.error("SysHelper",
                            "Exception while closing InputStream" + e);
                }
            }
        }
        propCache.put(propName, line);
        DtLogger.debug("SysHelper", "ROM: " + propName + "==>" + line);
        return line;
    }
}
