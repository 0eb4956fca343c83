/*
 * Callback pair for the two options of MyRadioGroupView.
 */
package cn.com.zenvifen.tulifang.view;

public interface RadioGroupListener
{
    /**
     * 左侧的RadioButton被选中时将要触发的回调
     */
    public void onLeftChecked();

    /**
     * 右侧的RadioButton被选中时将要触发的回调
     */
    public void onRightChecked();
}
