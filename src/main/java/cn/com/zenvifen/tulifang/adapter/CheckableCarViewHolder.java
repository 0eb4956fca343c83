/*
 * Caches one car row's checkbox, icon, number and status views, stored as the row's tag so
 * rebinding skips lookups.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class CheckableCarViewHolder {
    final CheckableCarListAdapter adapter;
    public CheckBox checkBox;
    public ImageView iconView;
    public TextView carNoView;
    public TextView statusView;
    CheckableCarViewHolder(CheckableCarListAdapter adapter){
        this.adapter=adapter;
    }

}
