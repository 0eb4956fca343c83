/*
 * Mutable map marker data: a name fixed at construction, a count and position that constructors
 * may set and setters can change, a selection flag, and public text and coordinate fields.
 */
package cn.com.zenvifen.tulifang.view.model;

public class MapPoint
{
    private String name;

    private int position;

    private int count;

    /**
     * Starts false; only setSelected changes it.
     */
    private boolean selected;
    /**
     * 标题
     */
    public String title;
    /**
     * 副标题
     */
    public String subtitle;

    /**
     * 备注信息
     */
    public String remark;

    /**
     * Public and unset by any constructor, so both default to 0.0 until assigned.
     */
    public double latitude;
    public double longitude;

    /**
     * Count and position stay 0 unless a longer constructor sets them.
     */
    public MapPoint(String name)
    {
        this.name = name;
    }

    public MapPoint(String name, int count)
    {
        this.name = name;
        this.count = count;
    }

    public MapPoint(String name, int count, int position)
    {
        this.name = name;
        this.count = count;
        this.position = position;
    }

    public int getPosition()
    {
        return position;
    }

    public void setPosition(int position)
    {
        this.position = position;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public String getName()
    {
        return name;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public int getCount()
    {
        return count;
    }

    public boolean isSelected()
    {
        return selected;
    }
}
