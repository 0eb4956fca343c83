/*
 * Forwards a click on a row's icon or value text to CarEventAdapter.showCallDialog, handing over
 * the value text view it was created with.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.view.View;
import android.widget.TextView;

class CallClickListener implements View.OnClickListener {
    final CarEventAdapter adapter;
    final TextView textView;
    CallClickListener(CarEventAdapter adapter,TextView textView){
        this.adapter=adapter;
        this.textView=textView;
    }

    @Override
    public void onClick(View v) {
        adapter.showCallDialog(textView);
    }
}
