/*
 * Shows one message thread by placing a MessageFragment built from the three extras that
 * MessageListActivity.openMessageDetail sets; the car names also become the title. Send clicks are
 * passed straight to that fragment, so onCreate must have created it first.
 */
package cn.com.zenvifen.tulifang;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

public class MessageDetailActivity extends ProgressActivity {

    static String TAG = "MessageDetailActivity";

    MessageFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);

        // set up car names in title bar
        Bundle extras = getIntent().getExtras();
        getActionBar().setTitle(extras.getString("car names for Message detail"));

        fragment = MessageFragment.newInstance(extras.getInt("Message Index Id"),
                extras.getString("car names for Message detail"), extras.getString("ids for Message detail"));
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(R.id.message_detail_fragment, fragment);
        ft.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onSendClicked(View view) {
        fragment.onSendClicked(view);
    }
}
