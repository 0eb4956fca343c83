/*
 * Lets the user pick a type from a filter list and hands the chosen text back to the caller as the
 * "TYPE_NAME" extra with RESULT_OK. Both the back key and the action-bar home button go through
 * returnSelection, so either way of leaving delivers a result.
 */
package cn.com.zenvifen.tulifang;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import cn.com.zenvifen.tulifang.adapter.BadTypeFilterAdapter;

public class BadTypeSelectionActivity extends ProgressActivity {

	private BadTypeFilterAdapter typeAdapter;
	private ListView typeList;
	private String selectedType;

	private void initList() {
		typeList = (ListView) findViewById(R.id.type_list);
		typeAdapter = new BadTypeFilterAdapter(this);
		typeList.setAdapter(typeAdapter);
	}

	private void returnSelection() {
		// The text comes from the adapter's current selection when the screen is left.
		selectedType = typeAdapter.getSelectionText();
		Intent intent = new Intent(this, CarTimeRangeFragment.class);
		intent.putExtra("TYPE_NAME", selectedType);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		returnSelection();
		// returnSelection has already set the result and called finish before the default back
		// handling runs.
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_type_activity);

		initList();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Home returns the selection the same way back does, and the event is reported as
			// consumed.
			returnSelection();
			break;

		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
}
