package cn.com.zenvifen.tulifang.adapter;

import android.view.View;

class RowLongClickListener implements View.OnLongClickListener{
    final CarListAdapter2 adapter;
    RowLongClickListener(CarListAdapter2 adapter){
        this.adapter=adapter;
    }
    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
