package cn.com.zenvifen.tulifang;

import android.content.Intent;
import android.view.View;

/**
 * The server row opens the server list for request 1 with the name shown now; onActivityResult
 * takes the choice.
 */
class ClickListenerSelectServer implements View.OnClickListener {

    final LoginActivity activity;

    ClickListenerSelectServer(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        Intent intent = new Intent(activity, ChooseServerActivity.class);
        intent.putExtra("serverName", activity.serverNameText.getText().toString());
        activity.startActivityForResult(intent, 1);
    }

}
