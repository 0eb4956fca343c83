/*
 * Attached to the middle tab in BottomMenuFragment. It forwards each click, with the clicked view,
 * to onMiddleTabClick.
 */
package cn.com.zenvifen.tulifang;

import android.view.View;

class MiddleTabClickListener implements View.OnClickListener {

    final BottomMenuFragment bottomMenu;

    MiddleTabClickListener(BottomMenuFragment bottomMenu) {
        this.bottomMenu = bottomMenu;
    }

    @Override
    public void onClick(View view) {
        bottomMenu.onMiddleTabClick(view);
    }
}
