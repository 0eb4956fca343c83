/*
 * Lets the user choose which alarm types to receive, from a list backed by the local message
 * database. onCreate loads all the types into a selectable adapter. The done menu item saves the
 * adapter's items, reloads the selected types into the application, clears the unread-alarm state
 * and closes the screen.
 */
package cn.com.zenvifen.tulifang;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.zenvifen.tulifang.adapter.SelectableAlarmAdapter;
import cn.com.zenvifen.tulifang.common.MessageSQLiteOpenHelper;
import cn.com.zenvifen.tulifang.common.PrefKeys;

public class SetAlarmTypeActivity extends ProgressActivity {
	private ListView listView;
	MessageSQLiteOpenHelper alarmTypeStore;
	SelectableAlarmAdapter adapter;

	/**
	 * Resets the unread flag to false and the stored update time to an empty string. commit writes
	 * synchronously before finish runs.
	 */
	private void clearUnreadAlarmState() {

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(PrefKeys.unReadAlarmKey, false);
		editor.putString(PrefKeys.alarmUpdateTimeKey, "");
		editor.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_alarms);
		listView = (ListView) findViewById(R.id.alarm_type_list_view);

		listView.setOnItemClickListener(new SetAlarmTypeItemClickListener(this));
		alarmTypeStore = new MessageSQLiteOpenHelper(this);
		// The adapter holds its own item list; selection changes are stored only when done is
		// pressed.
		adapter = new SelectableAlarmAdapter(this, alarmTypeStore.getAlarmTypes());
		listView.setAdapter(adapter);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.set_alarm_type, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_set_alarm_done) {

			// Stores the selection in the database, then hands the selected types to
			// TLFApplication.selectedAlarmTypes so the new types apply without a reload.
			alarmTypeStore.updateAlarmTypes(adapter.items);
			TLFApplication.selectedAlarmTypes.list = alarmTypeStore.getSelectedAlarmTypes();
			// Shows a short confirmation that the selection was saved.
			Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
			clearUnreadAlarmState();
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
