/*
 * Per-vehicle hazard entry with an index, a count and two String durations.
 */
package cn.com.zenvifen.tulifang.data;

public class HazardStat extends VehicleBase {
    public long carid;
    public int hazardindex;
    public int count;
    public String duration;
    public String durationProportion;
}
