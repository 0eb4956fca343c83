/*
 * Receives a car row's position and its new checked state.
 */
package cn.com.zenvifen.tulifang.adapter;

public interface ItemCheckListener {
    void onItemChecked(int position, boolean checked);
}
