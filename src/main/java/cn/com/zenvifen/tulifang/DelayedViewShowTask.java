package cn.com.zenvifen.tulifang;

import android.view.View;

/**
 * Shows a view of the login screen once its delay has passed.
 */
class DelayedViewShowTask implements Runnable {

    final LoginActivity activity;
    final View view;

    DelayedViewShowTask(LoginActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
    }

}
