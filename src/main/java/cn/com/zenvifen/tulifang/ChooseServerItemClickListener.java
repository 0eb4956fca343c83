/*
 * Returns the tapped server to the caller and closes the screen.
 */
package cn.com.zenvifen.tulifang;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.com.zenvifen.tulifang.data.LinkItem;

class ChooseServerItemClickListener implements AdapterView.OnItemClickListener {
	final ChooseServerActivity activity;
	
	ChooseServerItemClickListener(ChooseServerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LinkItem item = ((LinkItem) this.activity.serverAdapter.getItem(position));
		Intent intent = new Intent();
		intent.putExtra("serverName", item.name);
		intent.putExtra("serverUrl", item.url);
		// The server's name and URL go back under the keys serverName and serverUrl. The result
		// code is 1, not RESULT_OK, so the caller must check for 1.
		this.activity.setResult(1, intent);
		this.activity.finish();
	}
}
