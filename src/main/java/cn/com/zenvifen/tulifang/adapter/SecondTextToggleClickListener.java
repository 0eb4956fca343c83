package cn.com.zenvifen.tulifang.adapter;

import android.view.View;

/**
 * This is the same toggle for the status text. Setting the checkbox triggers
 * CheckedChangeListener, which writes the new state to the ListView.
 */
class SecondTextToggleClickListener implements View.OnClickListener {
    final CarListAdapter2 adapter;
    final CarViewHolder2 holder;

    SecondTextToggleClickListener(CarListAdapter2 adapter, CarViewHolder2 holder) {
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
