/*
 * Passes a tap on the last guide image to the fragment's goToLogin, which asks LoginActivity to
 * hide the guide.
 */
package cn.com.zenvifen.tulifang;

import android.view.View;

class GuideFinishClickListener implements View.OnClickListener {

    final GuidePageFragment fragment;

    GuideFinishClickListener(GuidePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        this.fragment.goToLogin();
    }

}
