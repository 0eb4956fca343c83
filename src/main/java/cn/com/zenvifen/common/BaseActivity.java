/*
 * Base for the app's screens. It tracks whether the screen is stopped, turns the action bar home
 * button into back, and on MIUI and EMUI adds a slide transition to every start and finish.
 */
package cn.com.zenvifen.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import cn.com.zenvifen.common.util.SystemPropHelper;
import cn.com.zenvifen.tulifang.common.RomType;

public class BaseActivity extends Activity {

	private boolean stopped;

	/**
	 * True from onStop until the next onResume, and on API 17 and up also once destroyed; false
	 * before the first onStop.
	 */
	public boolean isStopped() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			return isDestroyed() || stopped;
		}
		return stopped;
	}

	@Override
	public void finish() {
		super.finish();
		// overridePendingTransition must directly follow startActivity or finish, so it comes
		// after the super call.
		if (SystemPropHelper.isCustomRom(RomType.MIUI)
				|| SystemPropHelper.isCustomRom(RomType.EMUI)) {
			// slide transition animation resources
			overridePendingTransition(2130968587,
					2130968586);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		stopped = false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		stopped = true;
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		if (SystemPropHelper.isCustomRom(RomType.MIUI)
				|| SystemPropHelper.isCustomRom(RomType.EMUI)) {
			// slide transition animation resources
			overridePendingTransition(2130968585,
					2130968584);
		}
	}

}
