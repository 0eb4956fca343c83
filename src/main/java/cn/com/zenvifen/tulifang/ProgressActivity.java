package cn.com.zenvifen.tulifang;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import cn.com.zenvifen.api.ResultListener;
import cn.com.zenvifen.common.BaseActivity;
import cn.com.zenvifen.common.DtLogger;
import cn.com.zenvifen.tulifang.data.VehicleBase;
import cn.com.zenvifen.tulifang.common.PlateNumberType;
import retrofit.RetrofitError;

/**
 * Base activity that owns one progress dialog and gives default ResultListener handling for API
 * calls. Each result or failure callback first hides the dialog, and failures become toasts.
 * showProgressDialog and hideProgressDialog pair up around a request, and the callbacks call
 * hideProgressDialog. The class also locks the screen to portrait, maps the home menu action back
 * to MainActivity, and offers applySelfNumber to swap a vehicle's shown number according to
 * preference.
 */
public class ProgressActivity extends BaseActivity implements ResultListener {
    /**
     * Holds the last dialog shown; it is null until showProgressDialog first succeeds.
     */
    ProgressDialog progressDialog;

    public void applySelfNumber(VehicleBase vehicle) {
        if (vehicle != null) {
            //设置当前选中车牌为自编号
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // valueOf throws IllegalArgumentException for any stored text that names no
            // PlateNumberType constant, so a type must already be saved when this runs.
            String carNameType = preferences.getString("carNameType", "");
            // Any type other than carNumber shows the self number, but only when selfNo is
            // non-empty; carNo is overwritten in place on the passed object.
            if (PlateNumberType.carNumber != PlateNumberType.valueOf(carNameType)) {
                if (!vehicle.selfNo.isEmpty()) {
                    vehicle.carNo = vehicle.selfNo;
                }
            }
        }
    }

    @Override
    public void onResult(Object resultDto, String type) {
        hideProgressDialog();
    }

    @Override
    public void onListResult(ArrayList<Object> array, String type) {
        hideProgressDialog();
    }

    @Override
    public void onError(RetrofitError error) {
        hideProgressDialog();
        // Timeouts and other network failures get separate toasts; other error kinds go only to
        // showDebug.
        if (error.getKind() == RetrofitError.Kind.NETWORK) {
            if (error.getCause() instanceof SocketTimeoutException) {
                DtLogger.showToast(this, "网络超时，请重试");
            } else {
                DtLogger.showToast(this, "网络故障或服务器可能正在更新，请稍后重试");
            }
        } else {
            DtLogger.showDebug(this, "未知错误 " + error.getLocalizedMessage());
        }
    }

    @Override
    public void onRetCode(int code) {
        hideProgressDialog();

        // Here 0 means the login name or password was rejected. Codes -1 to -6 map to fixed
        // messages, and other codes show nothing.
        switch (code) {
            case 0:
                DtLogger.showToast(this, "登录用户名或密码错误");
                break;
            case -1:
                DtLogger.showToast(this, "验证错误");
                break;
            case -2:
                DtLogger.showToast(this, "访问数据库异常");
                break;
            case -3:
                DtLogger.showToast(this, "内部程序错误");
                break;
            case -4:
                DtLogger.showToast(this, "传入参数错误");
                break;
            case -5:
                DtLogger.showToast(this, "终端不在线");
                break;
            case -6:
                DtLogger.showToast(this, "摄像头未安装或故障");
                break;
            default:
                break;
        }
    }

    public void showProgressDialog() {

        try {
            // A new dialog is created only when none is visible, so repeated calls before hiding
            // keep a single dialog.
            if (progressDialog == null || !progressDialog.isShowing()) {
                DtLogger.warning(ProgressActivity.class.getSimpleName(), "showProgressDialog");
                progressDialog = ProgressDialog.show(this, "", "请稍候...", false);
            }
        } catch (Exception e) {
            // Any exception is printed and ignored, so a failed show never reaches the caller.
            e.printStackTrace();
        }
    }

    public void hideProgressDialog() {

        try {
            // Does nothing when no dialog exists or it is already hidden, so every callback can
            // call it unconditionally.
            if (progressDialog != null && progressDialog.isShowing()) {
                DtLogger.warning(ProgressActivity.class.getSimpleName(), "hideProgressDialog");
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every subclass runs in portrait, because this is set after super.onCreate for all of
        // them.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_home) {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP returns to an existing MainActivity in the task by removing the activities
            // above it; finish also closes this one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

            return true;
        }

        // Other menu items fall through to BaseActivity's handling.
        return super.onOptionsItemSelected(item);
    }
}
