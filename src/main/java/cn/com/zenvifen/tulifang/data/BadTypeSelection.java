/*
 * Bad-type entry with its name and an int newsSelected value.
 */
package cn.com.zenvifen.tulifang.data;

public class BadTypeSelection extends BaseModel {
    public int badType;
    public String badTypeName;
    public int newsSelected;
}
