package cn.com.zenvifen.tulifang;

import android.view.View;

import com.unnamed.b.atv.model.TreeNode;

import cn.com.zenvifen.tulifang.holder.CarItem;
import cn.com.zenvifen.tulifang.data.VehicleInfo;

import java.util.ArrayList;

/**
 * Tree selection handler that acts only while the single-selection radio button is chosen.
 */
class CarSelectionRadioListener implements TreeNode.TreeNodeClickListener {
    
    final CarSelectionActivity activity;
    
    CarSelectionRadioListener(CarSelectionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(TreeNode item, boolean isChecked) {
        if (this.activity.selectionModeGroup.getCheckedRadioButtonId() == R.id.rbList) {
            // With singleChoice set, a tap returns at once: the list holds at most the tapped
            // CarItem, and names and ids hold only its carNo and carId.
            if (this.activity.singleChoice) {
                ArrayList<VehicleInfo> list = new ArrayList<VehicleInfo>();
                String names = "";
                String ids = "";
                // Exact class match, so other node payloads return an empty list and empty
                // strings.
                if (item.getValue().getClass() == CarItem.class) {
                    CarItem carItem = (CarItem) item.getValue();
                    if (carItem != null) {
                        list.add(carItem.info);
                        ids += carItem.info.carId + ",";
                        names += carItem.info.carNo + ",";
                    }
                }
                // Drops the trailing comma added after each car, e.g. "12," becomes "12".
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
