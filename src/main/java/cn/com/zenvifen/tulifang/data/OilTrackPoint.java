/*
 * One sample of oil level and speed, tagged with a tickTag string.
 */
package cn.com.zenvifen.tulifang.data;

public class OilTrackPoint extends BaseModel {
    public float oilLevel;
    public float speed;
    public String tickTag;
}
