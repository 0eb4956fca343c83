package cn.com.zenvifen.tulifang.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one row's child views. It is stored as the row tag and reused when the row is recycled.
 */
class CarViewHolder2 {
    final CarListAdapter2 adapter;
    public CheckBox checkBox;
    public ImageView iconView;
    public TextView carNoView;
    public TextView statusView;
    CarViewHolder2(CarListAdapter2 adapter){
        this.adapter=adapter;
    }

}
