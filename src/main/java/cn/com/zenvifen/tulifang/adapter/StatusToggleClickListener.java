/*
 * Toggles a car row's checkbox when its status text is tapped, inverting the ListView's checked
 * state for the position in the checkbox tag; CheckedChangeListener then applies the change.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.view.View;

class StatusToggleClickListener implements View.OnClickListener {
    final CheckableCarListAdapter adapter;
    final CheckableCarViewHolder holder;

    StatusToggleClickListener(CheckableCarListAdapter adapter, CheckableCarViewHolder holder) {
        this.adapter=adapter;
        this.holder=holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listView.isItemChecked((Integer) holder.checkBox.getTag())) {
            holder.checkBox.setChecked(false);
        } else
            holder.checkBox.setChecked(true);
    }
}
