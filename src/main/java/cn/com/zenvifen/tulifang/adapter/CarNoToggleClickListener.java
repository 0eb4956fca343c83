package cn.com.zenvifen.tulifang.adapter;

import android.view.View;

/**
 * This is the same toggle as the icon click, attached to the car number text. It inverts the
 * checkbox against the list's checked state for the row's current position.
 */
class CarNoToggleClickListener implements View.OnClickListener {
    final CheckableCarListAdapter adapter;
    final CheckableCarViewHolder holder;
    CarNoToggleClickListener(CheckableCarListAdapter adapter, CheckableCarViewHolder holder) {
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
