/*
 * Chooses between single and multiple selection in a list.
 */
package cn.com.zenvifen.tulifang.common;

public enum SelectionMode
{
    SINGLE,
    // 单选
    MULTI
    // 多选
}
