/*
 * Handles a tap on any button of the feedback dialog. It starts the given intent and then finishes
 * FeedbackMessageActivity, so that screen is removed from the back stack.
 */
package cn.com.zenvifen.tulifang;

import android.content.DialogInterface;
import android.content.Intent;

class FeedbackDialogClickListener implements DialogInterface.OnClickListener {
    final FeedbackMessageActivity activity;
    final Intent intent;
    FeedbackDialogClickListener(FeedbackMessageActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.startActivity(intent);
        this.activity.finish();
    }


}
