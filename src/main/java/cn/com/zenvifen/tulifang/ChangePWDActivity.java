/*
 * Changes the signed-in user's password. onSubmitClicked checks the form locally against the saved
 * password, the 6–20 length rule and the confirmation, then sends old and new passwords as
 * modifyUserPwd. When that result arrives, onListResult clears the saved password and auto-login
 * flag and shows a dialog that can only be closed through its confirm button, handled by a
 * listener given the login intent.
 */
package cn.com.zenvifen.tulifang;

import android.app.AlertDialog;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.com.zenvifen.api.ApiClient;
import cn.com.zenvifen.api.JsonResponseCallback;
import cn.com.zenvifen.tulifang.common.ApiMethod;
import cn.com.zenvifen.tulifang.data.BaseModel;
import cn.com.zenvifen.common.DtLogger;

import java.util.ArrayList;
import java.util.HashMap;

public class ChangePWDActivity extends ProgressActivity {

	EditText oldPwdField;
	EditText newPwdField;
	EditText confirmPwdField;

	
	/**
	 * Results are matched by the type string given to the callback in onSubmitClicked; results
	 * arriving while the activity is stopped are dropped after a warning.
	 */
	@Override
	public void onListResult(ArrayList<Object> v, String type) {
		super.onListResult(v, type);
		if (this.isStopped()) {
			DtLogger.warning(ProgressActivity.class.getSimpleName(), "activity is in background");
			return;
		}
		if (type.equals("modifyUserPwd")){
			// Clear locally stored credentials so the user logs in again
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ChangePWDActivity.this);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("pass", "");
			editor.putString("auto_login", "");
			// commit writes synchronously, so the credentials are gone before the dialog appears.
			editor.commit();
			final Intent intent = new Intent(ChangePWDActivity.this, LoginActivity.class);
			OnClickListener listener = new ChangePWDConfirmListener(this, intent);
			
			new AlertDialog.Builder(ChangePWDActivity.this)
			.setPositiveButton("确定", listener).
			setMessage("修改密码成功，请重新登录。").
			setCancelable(false).show();
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_pw);
		oldPwdField = (EditText)findViewById(R.id.old_password);
		newPwdField = (EditText)findViewById(R.id.new_password);
		confirmPwdField = (EditText)findViewById(R.id.confirm_password);
	}

	public void onSubmitClicked(View btn) {
		if (TextUtils.isEmpty(oldPwdField.getText()) || TextUtils.isEmpty(newPwdField.getText()) 
				|| TextUtils.isEmpty(confirmPwdField.getText())) {
			DtLogger.showToast(this, "密码不能为空");
			return;
		}
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ChangePWDActivity.this);
		// Empty old input is already rejected above, so when no password is saved the check below
		// always fails.
		String savedPassword = prefs.getString("pass", "");
		// Check old password
		if (! oldPwdField.getText().toString().equals(savedPassword)) {
			DtLogger.showToast(this, "原密码输入错误");
			return;
		} else if (newPwdField.getText().toString().length() < 6 || newPwdField.getText().toString().length() > 20) {
			DtLogger.showToast(this, "新密码长度必须在6-20位之间");
			return;
		} else if (! newPwdField.getText().toString().equals(confirmPwdField.getText().toString())) {
			DtLogger.showToast(this, "两次输入的新密码不一致");
			return;
		}
		JsonResponseCallback<BaseModel> cb = new JsonResponseCallback<BaseModel>(
				ChangePWDActivity.this, "modifyUserPwd", BaseModel.class);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("oldPwd", oldPwdField.getText().toString());
		params.put("newPwd", newPwdField.getText().toString());
		// The confirmation field is only checked locally and never sent.
		ApiClient.request(ChangePWDActivity.this, ApiMethod.modifyUserPwd, params, cb);
	}

	
}
