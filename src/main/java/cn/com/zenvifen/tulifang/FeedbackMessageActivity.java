/*
 * Sends user feedback. The save action in the options menu reads the message, appends the contact
 * method when one is given and sends it as sentMessageToEmail; when that result arrives,
 * onListResult shows a dialog that can only be closed through its confirm button, whose listener
 * receives an intent for SettingActivity.
 */
package cn.com.zenvifen.tulifang;

import android.app.AlertDialog;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import cn.com.zenvifen.api.ApiClient;
import cn.com.zenvifen.api.JsonResponseCallback;
import cn.com.zenvifen.tulifang.common.ApiMethod;
import cn.com.zenvifen.tulifang.data.BaseModel;
import cn.com.zenvifen.common.DtLogger;

import java.util.ArrayList;
import java.util.HashMap;

public class FeedbackMessageActivity extends ProgressActivity {

	@Override
	public void onListResult(ArrayList<Object> v, String type) {
		super.onListResult(v, type);
		if (this.isStopped()) {
			DtLogger.warning(ProgressActivity.class.getSimpleName(), "activity is in background");
			return;
		}
		
		// Fires only for the feedback request, matched by the type string set in
		// onOptionsItemSelected; stopped activities ignore it.
		if (type.equals("sentMessageToEmail")) {
			final Intent intent = new Intent(this, SettingActivity.class);
			OnClickListener listener = new FeedbackDialogClickListener(this, intent);
			new AlertDialog.Builder(FeedbackMessageActivity.this)
					.setPositiveButton("确定", listener)
					.setMessage("意见反馈成功").setCancelable(false)
					.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.feedback_message, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.action_save:
			// Send the feedback message, with the contact method appended if given
			EditText messageView = (EditText)findViewById(R.id.edit_feedback_message);
			String feedbackMessage = messageView.getText().toString();
			// Only a zero-length message is refused; text made only of spaces is sent.
			if (feedbackMessage.length() <= 0) {
				DtLogger.showToast(this, "意见不能为空");
				return false;
			}
			EditText contactView = (EditText)findViewById(R.id.edit_contact_method);
			String contactMethod = contactView.getText().toString();
			// A message "abc" with contact "123" becomes "abc 联系方式：123".
			if (contactMethod.length() > 0) {
				feedbackMessage += " 联系方式："+contactMethod;
			}
			JsonResponseCallback<BaseModel> cb = new JsonResponseCallback<BaseModel>(
					FeedbackMessageActivity.this, "sentMessageToEmail", BaseModel.class);
			HashMap<String, String> params = new HashMap<String, String>();
			// The contact method travels inside the message text, not as a separate parameter.
			params.put("feedbackMessage", feedbackMessage);
			ApiClient.request(FeedbackMessageActivity.this, ApiMethod.sentMessageToEmail, params, cb);
			return true;
		default:
			// Other menu items fall through to the default handling.
			return super.onOptionsItemSelected(item);
		}
	}
}
