/*
 * Shows the signed-in user's name on the account security screen and opens the password change
 * screen when onChangePWD is triggered.
 */
package cn.com.zenvifen.tulifang;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

public class AccountSecurityActivity extends ProgressActivity {

    public void onChangePWD(View view) {
        startActivity(new Intent(this, ChangePWDActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        // The name is read from the "user" key of the default shared preferences; if nothing was
        // ever saved there, the field shows an empty string.
        String userName = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("user", "");
        TextView userNameText = (TextView) findViewById(R.id.userName);
        userNameText.setText(userName);
    }
}
