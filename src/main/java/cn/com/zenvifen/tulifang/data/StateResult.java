/*
 * Result holding a single int state code.
 */
package cn.com.zenvifen.tulifang.data;

public class StateResult extends BaseModel {
    public int state;
}
