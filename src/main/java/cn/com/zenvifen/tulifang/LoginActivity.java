/*
 * Runs the login screen. On start it shows a first-run guide pager until it is dismissed and
 * restores the cached server, user name and password. It logs in at once when auto-login was
 * saved. Login sends a getLogin request, and onListResult stores the session id. It clears local
 * messages and alarm flags when the login identity changed, saves the credentials and auto-login
 * choice, then opens MainActivity and finishes. A server picked through onActivityResult becomes
 * ApiClient's base URL and is persisted for the next start.
 */
package cn.com.zenvifen.tulifang;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvifen.api.ApiClient;
import cn.com.zenvifen.api.JsonResponseCallback;
import cn.com.zenvifen.common.DtLogger;
import cn.com.zenvifen.common.util.Md5Util;
import cn.com.zenvifen.tulifang.common.ApiMethod;
import cn.com.zenvifen.tulifang.common.MessageSQLiteOpenHelper;
import cn.com.zenvifen.tulifang.common.PlateNumberType;
import cn.com.zenvifen.tulifang.common.PrefKeys;
import cn.com.zenvifen.tulifang.data.LoginInfo;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginActivity extends ProgressActivity {
    EditText userNameInput, passwordInput;
    CheckBox autoLoginCheck;
    LinearLayout serverSelector;
    TextView serverNameText;
    View hintView;
    View guideView;
    ViewPager guidePager;
    CirclePageIndicator guideIndicator;

    /**
     * Each call posts a DelayedViewShowTask for the view on a new main-thread Handler after delay
     * milliseconds.
     */
    private void showViewDelayed(View view, int delay) {
        new Handler().postDelayed(
                new DelayedViewShowTask(this, view), delay);
    }

    /**
     * The reply comes back asynchronously to onListResult under the tag getLogin.
     */
    private void login(String user, String pass) {
        JsonResponseCallback callback = new JsonResponseCallback(this, "getLogin", LoginInfo.class);
        HashMap<String, String> bodyPairs = new HashMap<String, String>();
        bodyPairs.put("typeName", user);
        bodyPairs.put("passwd", pass);
        ApiClient.request(this, ApiMethod.getLogin, bodyPairs, callback);
    }

    final void showCallDialog() {
        new AlertDialog.Builder(this)
                .setView(getLayoutInflater().inflate(R.layout.call_view, null))
                .setPositiveButton("呼叫", new CallDialogPositiveListener(this))
                .setNegativeButton("取消", new CallDialogNegativeListener(this))
                .show();
    }

    /**
     * Marks alarms as read and empties the stored alarm update time; commit writes synchronously.
     */
    private void clearAlarmPrefs() {
        // clear flags
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PrefKeys.unReadAlarmKey, false);
        editor.putString(PrefKeys.alarmUpdateTimeKey, "");
        editor.commit();
    }

    /**
     * Returns the versionCode as a string, or "0" if the package lookup fails.
     */
    private String getAppVersion() {
        String ver = "0";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            ver = packageInfo.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ver;
    }


    @Override
    public void onListResult(ArrayList<Object> list, String tag) {
        super.onListResult(list, tag);
        // Results that arrive while the activity is stopped are ignored, so no activity is started
        // from the background.
        if (isStopped()) {
            DtLogger.warning(ProgressActivity.class.getSimpleName(), "activity is in background");
            return;
        }
        if (tag.equals("getLogin")) {
            LoginInfo info = (LoginInfo) list.get(0);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("secretId", info.secretId);
            String lastUserMd5 = prefs.getString("lastUserMD5", "");
            // The identity hash combines the typed user name, the current base URL and the app
            // version code. Changing any of the three, such as logging in to another server,
            // counts as a different identity.
            String currentUserMd5 = Md5Util.md5(userNameInput.getText() + ApiClient.getBaseUrl() + getAppVersion());
            editor.putString("lastUserMD5", currentUserMd5);
            // A non-empty stored hash that differs means a different identity, so the message
            // tables and alarm flags are wiped and the car name type is reset. An empty stored
            // hash means a first login and only sets the default name type.
            if (lastUserMd5.length() > 0 && ! lastUserMd5.equals(currentUserMd5)) {
                new MessageSQLiteOpenHelper(this).clearAllTables();
                clearAlarmPrefs();
                DtLogger.error("getLogin", "purgeCarList");
                editor.putString("carNameType", PlateNumberType.carNumber.toString());
            } else if (lastUserMd5.length() == 0) {
                editor.putString("carNameType", PlateNumberType.carNumber.toString());
            }
            if (autoLoginCheck.isChecked()) {
                editor.putString("auto_login", "1");
            } else {
                editor.putString("auto_login", "");
            }
            editor.putString("user", userNameInput.getText().toString());
            editor.putString("pass", passwordInput.getText().toString());
            // Committed before MainActivity starts so the next screen reads the saved session id
            // and credentials.
            editor.commit();

            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * onCreate skips the guide when first_time is true, so setting it here means the guide is
     * shown only until it is dismissed once.
     */
    public void hideGuide() {
        guideView.setVisibility(View.GONE);
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("first_time", true);
        editor.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == 1) {
            Bundle bundle = data.getExtras();
            String name = bundle.getString("serverName");
            String url = "http://" + bundle.getString("serverUrl");
            ApiClient.setBaseUrl(url);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("serverUrl", url);
            editor.putString("serverName", name);
            editor.commit();
            serverNameText.setText(name);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        userNameInput = (EditText) findViewById(R.id.userNameInput);
        passwordInput = (EditText) findViewById(R.id.passwordInput);
        autoLoginCheck = (CheckBox) findViewById(R.id.autoLoginCheck);
        serverSelector = (LinearLayout) findViewById(R.id.serverSelector);
        serverNameText = (TextView) findViewById(R.id.serverName);
        hintView = findViewById(R.id.serverNameHint);
        guideView = findViewById(R.id.guide);

        serverSelector.setOnClickListener(new ClickListenerSelectServer(this));

        View loginButton = findViewById(R.id.loginButton);
        loginButton.setOnClickListener(new ClickListenerLogin(this));

        /**
         * first time user
         */
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // first_time true means the guide was already dismissed through hideGuide.
        if (prefs.getBoolean("first_time", false)) {
            guideView.setVisibility(View.GONE);
        } else {
            guideView.setVisibility(View.VISIBLE);
            guidePager = (ViewPager) findViewById(R.id.guidePager);
            guideIndicator = (CirclePageIndicator) findViewById(R.id.guideIndicator);
            GuidePagerAdapter adapter = new GuidePagerAdapter(getFragmentManager());
            guidePager.setAdapter(adapter);
            guideIndicator.setViewPager(guidePager);
            guideIndicator.setSnap(true);
            // The current page dot is opaque white and the other dots are translucent white.
            guideIndicator.setFillColor(0xFFFFFFFF);
            guideIndicator.setStrokeWidth(0);
            guideIndicator.setPageColor(0xAAFFFFFF);
        }


        /**
         * restore cached pass & user info
         */
        String user = prefs.getString("user", "");
        String pass = prefs.getString("pass", "");
        String url = prefs.getString("serverUrl", "");
        String name = prefs.getString("serverName", "");
        // The saved server is applied only when both its URL and name are non-empty.
        if (url.length() > 0 && name.length() > 0) {
            ApiClient.setBaseUrl(url);
            serverNameText.setText(name);
        }
        userNameInput.setText(user);
        passwordInput.setText(pass);
        // With auto-login saved, the cached credentials are sent at once without user input.
        if (prefs.getString("auto_login", "").equalsIgnoreCase("1")) {
            autoLoginCheck.setChecked(true);
            login(user, pass);
        }

        showViewDelayed(hintView, 3000);
    }


    /**
     * Checks first that a server is chosen and then that both fields are filled; only then is the
     * request sent.
     */
    public void onLoginClicked(View view) {
        String user = userNameInput.getText().toString();
        String pass = passwordInput.getText().toString();
        if (ApiClient.getBaseUrl() == null) {
            DtLogger.showToast(this, "请选择服务器");
        } else if (TextUtils.isEmpty(user) || TextUtils.isEmpty(pass)) {
            DtLogger.showToast(this, "请输入用户名及密码");
        } else {
            login(user, pass);
        }
    }

}
