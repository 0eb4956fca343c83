/*
 * Pair of url and name strings.
 */
package cn.com.zenvifen.tulifang.data;

public class LinkItem extends BaseModel {
    public String url;
    public String name;
}
