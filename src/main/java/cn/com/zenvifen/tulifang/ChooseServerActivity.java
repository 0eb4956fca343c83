/*
 * Lists the servers returned by the registry service and marks the one named by the "serverName"
 * extra as selected; taps go to ChooseServerItemClickListener.
 */
package cn.com.zenvifen.tulifang;

import android.os.Bundle;
import android.widget.ListView;

import cn.com.zenvifen.api.RegistryApiClient;
import cn.com.zenvifen.api.JsonResponseCallback;
import cn.com.zenvifen.tulifang.adapter.SelectableNameAdapter;
import cn.com.zenvifen.tulifang.common.ApiMethod;
import cn.com.zenvifen.tulifang.data.LinkListResult;
import cn.com.zenvifen.common.DtLogger;

import java.util.ArrayList;
import java.util.HashMap;

public class ChooseServerActivity extends ProgressActivity {
	String serverName;
	ListView serverList;
	SelectableNameAdapter serverAdapter;
	
	@Override
	public void onListResult(ArrayList<Object> v, String type) {
		super.onListResult(v, type);
		if (this.isStopped()) {
			DtLogger.warning(ProgressActivity.class.getSimpleName(), "activity is in background");
			return;
		}
		
		// Only the first result object is used; an empty result leaves the list without an
		// adapter.
		if (type.equals("getServiceInfoList") && v.size() > 0) {
			LinkListResult result = (LinkListResult)v.get(0);
			
			serverAdapter = new SelectableNameAdapter(ChooseServerActivity.this, result.list);
			int index = serverAdapter.indexOfName(serverName);
			serverAdapter.setSelectedPosition(index);
			serverList.setAdapter(serverAdapter);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.improved_list);
		
		// The launching intent must carry extras, since getExtras() is read without a null check.
		serverName = getIntent().getExtras().getString("serverName");
		
		serverList = (ListView)findViewById(R.id.list);
		
		JsonResponseCallback<LinkListResult> cb = new JsonResponseCallback<LinkListResult>(
				ChooseServerActivity.this, "getServiceInfoList", LinkListResult.class);
		HashMap<String, String> params = new HashMap<String, String>();
		
		// The server list request sends no parameters.
		RegistryApiClient.requestApi(ChooseServerActivity.this, ApiMethod.getServiceInfoList, params, cb);
		
		serverList.setOnItemClickListener(new ChooseServerItemClickListener(this));
	}

	
}
