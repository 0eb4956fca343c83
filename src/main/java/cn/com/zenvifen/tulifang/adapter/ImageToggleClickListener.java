package cn.com.zenvifen.tulifang.adapter;

import android.view.View;

/**
 * Inverts the row checkbox based on the ListView's checked state at the position that the row
 * shows now (the checkbox tag), so a reused row toggles its own car. The checkbox listener then
 * updates the list.
 */
class ImageToggleClickListener implements View.OnClickListener {
    final CheckableCarListAdapter adapter;
    final CheckableCarViewHolder holder;

    ImageToggleClickListener(CheckableCarListAdapter adapter, CheckableCarViewHolder holder) {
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
