package cn.com.zenvifen.tulifang;

import android.view.View;

/**
 * The login button hands the tap on to onLoginClicked.
 */
class ClickListenerLogin implements View.OnClickListener {

    final LoginActivity activity;

    ClickListenerLogin(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.onLoginClicked(view);
    }

}
