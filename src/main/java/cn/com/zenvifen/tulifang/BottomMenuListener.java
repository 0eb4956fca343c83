package cn.com.zenvifen.tulifang;

import android.view.View;

/**
 * This interface must be implemented by activities that contain the
 * bottom menu fragment to allow an interaction in this fragment to be
 * communicated to the activity.
 */
public interface BottomMenuListener {

    /**
     * Each callback can get a null view when the fragment selects its initial tab.
     */
    abstract void onLeftClicked(View view);

    abstract void onMiddleClicked(View view);

    abstract void onRightClicked(View view);
}
