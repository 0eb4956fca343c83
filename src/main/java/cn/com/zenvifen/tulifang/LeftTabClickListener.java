/*
 * Attached to the left tab in BottomMenuFragment. It forwards each click, with the clicked view,
 * to onLeftTabClick.
 */
package cn.com.zenvifen.tulifang;

import android.view.View;

class LeftTabClickListener implements View.OnClickListener {

    final BottomMenuFragment bottomMenu;

    LeftTabClickListener(BottomMenuFragment bottomMenu) {
        this.bottomMenu = bottomMenu;
    }

    @Override
    public void onClick(View view) {
        bottomMenu.onLeftTabClick(view);
    }
}
