/*
 * Settings screen. onCreate shows the app's version name and checks one of the two plate-number
 * radio buttons from the stored carNameType preference, then attaches listeners for later changes
 * of either button. The other public methods take a View, as layout click handlers do. Each one
 * opens another screen, shows a logout confirm dialog or starts a manual update check.
 */
package cn.com.zenvifen.tulifang;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.com.zenvifen.tulifang.common.PlateNumberType;

import com.umeng.update.UmengUpdateAgent;

public class SettingActivity extends ProgressActivity
{

    public void onCheckVersion(View view)
    {
        // 手动更新
        UmengUpdateAgent.setUpdateAutoPopup(false);
        // Both settings are made before forceUpdate starts the check, so its answer reaches
        // UmengUpdateResponseListener with the automatic popup turned off.
        UmengUpdateAgent.setUpdateListener(new UmengUpdateResponseListener(this));

        UmengUpdateAgent.forceUpdate(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        RadioButton carNumberRadio = (RadioButton) findViewById(R.id.radio1);
        RadioButton selfNumberRadio = (RadioButton) findViewById(R.id.radio2);

        // 获取版本号
        String localVersion = "";
        // If the package lookup throws, the catch does nothing and localVersion stays empty, so
        // the label reads just V.
        try
        {
            PackageInfo packageInfo =
                    this.getPackageManager().getPackageInfo(
                            this.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        }
        catch (Exception e)
        {
        }
        TextView versionView = (TextView) findViewById(R.id.setting_version);
        versionView.setText("V" + localVersion);

        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(SettingActivity.this);

        // The stored "carNameType" (carNumber until one is stored) decides which radio button starts
        // checked. Any type other than carNumber checks selfNumberRadio.
        String plateNumberType = prefs.getString("carNameType", PlateNumberType.carNumber.toString());
        // valueOf throws IllegalArgumentException when the stored string names no PlateNumberType
        // constant, and this code does not catch it.
        if (PlateNumberType.carNumber == PlateNumberType.valueOf(plateNumberType))
        {
            carNumberRadio.setChecked(true);
        }
        else
        {
            selfNumberRadio.setChecked(true);
        }
        // The listeners are attached after the setChecked calls above, so setting the starting
        // state does not reach them.
        carNumberRadio.setOnCheckedChangeListener(new CarNumberCheckListener(this, prefs));
        selfNumberRadio.setOnCheckedChangeListener(new SelfNumberCheckListener(this, prefs));
    }

    public void onFeedback(View view)
    {
        Intent intent = new Intent(this, FeedbackMessageActivity.class);
        startActivity(intent);
    }

    public void onIntroClicked(View view)
    {
        Intent intent = new Intent(this, IntroductionActivity.class);
        startActivity(intent);
    }

    public void onLogoutClicked(View view)
    {
        String title = getString(R.string.app_name);
        // The confirm button gets LogoutDialogClickListener and the cancel button gets
        // SettingDialogCancelListener, each built with this activity.
        new AlertDialog.Builder(this).setTitle(title).setMessage("确定退出登录？")
                .setPositiveButton("确认", new LogoutDialogClickListener(this))
                .setNegativeButton("取消", new SettingDialogCancelListener(this)).create()
                .show();
    }

    public void onSetAccountSecurity(View view)
    {
        Intent intent = new Intent(this, AccountSecurityActivity.class);
        startActivity(intent);
    }

    public void onSetAlarmType(View view)
    {
        Intent intent = new Intent(this, SetAlarmTypeActivity.class);
        startActivity(intent);
    }

    public void onSetTodayNews(View view)
    {
        Intent intent = new Intent(this, TodayNewsSettingActivity.class);
        startActivity(intent);
    }
}
