/*
 * Holds the key string used to pass a title between screens.
 */
package cn.com.zenvifen.tulifang.common;

public class IntentKeys
{
    public static String titleKey = "title";
}
