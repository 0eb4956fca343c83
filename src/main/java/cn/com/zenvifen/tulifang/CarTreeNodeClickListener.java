/*
 * Handles taps on car tree nodes while the R.id.rbList tab is checked. In single choice it returns
 * the tapped car to the activity at once through returnSelection. In multiple choice it only
 * updates emptyView to match the tree's current selection.
 */
package cn.com.zenvifen.tulifang;

import android.view.View;

import com.unnamed.b.atv.model.TreeNode;

import cn.com.zenvifen.tulifang.holder.CarItem;
import cn.com.zenvifen.tulifang.data.VehicleInfo;

import java.util.ArrayList;

/**
 * Tree selection handler that acts only while the all-cars (tree) tab is chosen.
 */
class CarTreeNodeClickListener implements TreeNode.TreeNodeClickListener {
    
    final CarSelectionActivity activity;
    
    CarTreeNodeClickListener(CarSelectionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(TreeNode node, boolean isChecked) {
        // With any other tab checked, tree taps are ignored.
        if (this.activity.carTabGroup.getCheckedRadioButtonId() == R.id.rbList) {
            if (this.activity.singleChoice) {
                ArrayList<VehicleInfo> list = new ArrayList<VehicleInfo>();
                String names = "";
                String ids = "";
                // The check uses the exact class, so the list stays empty when the node's value is
                // not a CarItem. In that case empty names and ids are returned.
                if (node.getValue().getClass() == CarItem.class) {
                    CarItem carItem = (CarItem) node.getValue();
                    if (carItem != null) {
                        list.add(carItem.info);
                        // A trailing comma is added per car and stripped below. For example, id
                        // "17" becomes "17," and then "17" again.
                        ids += carItem.info.carId + ",";
                        names += carItem.info.carNo + ",";
                    }
                }
                if (ids.length() > 0) {
                    ids = ids.substring(0, ids.length() - 1);
                }
                if (names.length() > 0) {
                    names = names.substring(0, names.length() - 1);
                }
                this.activity.returnSelection(list, names, ids);
            } else {
                // Otherwise emptyView is hidden while treeView.getSelected() is empty and shown once it
                // has entries.
                if(this.activity.treeView.getSelected().size() == 0){
                    this.activity.emptyView.setVisibility(View.GONE);
                } else {
                    this.activity.emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    
}
