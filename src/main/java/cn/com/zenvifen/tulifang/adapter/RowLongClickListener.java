/*
 * Long-press handler for car rows that does nothing and returns false, leaving the press
 * unconsumed.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.view.View;

class RowLongClickListener implements View.OnLongClickListener{
    final CheckableCarListAdapter adapter;
    RowLongClickListener(CheckableCarListAdapter adapter){
        this.adapter=adapter;
    }
    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
