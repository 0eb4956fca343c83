/*
 * Selects which identifier a plate label shows: self number or car number.
 */
package cn.com.zenvifen.tulifang.common;

public enum PlateNumberType
{
    selfNumber,
    // 自编号
    carNumber
    // 车牌号
}
