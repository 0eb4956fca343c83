/*
 * Names the three mouse buttons as plain enum constants.
 */
package cn.com.zenvifen.tulifang.common;

public enum MouseButton
{
    left, middle, right
}
