/*
 * Attached to the right tab in BottomMenuFragment. It forwards each click, with the clicked view,
 * to onRightTabClick.
 */
package cn.com.zenvifen.tulifang;

import android.view.View;

class RightTabClickListener implements View.OnClickListener {

    final BottomMenuFragment bottomMenu;

    RightTabClickListener(BottomMenuFragment bottomMenu) {
        this.bottomMenu = bottomMenu;
    }

    @Override
    public void onClick(View view) {
        bottomMenu.onRightTabClick(view);
    }
}
