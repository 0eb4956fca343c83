/*
 * Builds one Retrofit service over OkHttp when the class loads, with five-minute connect and read
 * timeouts, no request logging and ApiErrorHandler for errors. requestApi shows the caller's
 * progress dialog and adds method-specific parameters. It then hands off to requestApiVersioned,
 * which adds the version to a copy of the map and queries the service with the caller's callback.
 */
package cn.com.zenvifen.api;

import android.content.Context;
import android.preference.PreferenceManager;

import cn.com.zenvifen.tulifang.ProgressActivity;
import cn.com.zenvifen.tulifang.common.ApiMethod;
import cn.com.zenvifen.tulifang.data.BaseModel;

import com.squareup.okhttp.OkHttpClient;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.android.AndroidLog;
import retrofit.client.OkClient;

public class RegistryApiClient {
	private static final MobileAppApi service;
	private static final RestAdapter restAdapter;
	private static OkHttpClient httpClient;
	
	static {
		// The field is still null when the static block runs, so the client is always created
		// here.
		if(httpClient == null) {
			httpClient = new OkHttpClient();
			httpClient.setConnectTimeout(5L, TimeUnit.MINUTES);
			httpClient.setReadTimeout(5L, TimeUnit.MINUTES);
		}

		// the registry address is a setting (system property tulifang.registry); the default is the fixed one
		restAdapter = new RestAdapter.Builder().setEndpoint(System.getProperty("tulifang.registry", "http://203.0.113.10:8080/"))
				.setLogLevel(RestAdapter.LogLevel.NONE).setLog(new AndroidLog("=NETWORK="))
				.setErrorHandler(new ApiErrorHandler()).setClient(new OkClient(httpClient))
				.build();
		service = restAdapter.create(MobileAppApi.class);
	}
	
	public static void requestApi(Context context, ApiMethod method, HashMap<String, String> params,
								  JsonResponseCallback<? extends BaseModel> callback) {
		String secretId = PreferenceManager.getDefaultSharedPreferences(context).getString("secretId", "");
		
		// A context that is not a ProgressActivity throws a ClassCastException, which is only
		// printed; the request still goes out with no dialog.
		try {
			((ProgressActivity)context).showProgressDialog();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		switch(method) {
			case getServiceInfoList:
				// These puts change the caller's own map; only the version parameter is kept off
				// it.
				params.put("cla", "login");
				params.put("m", "getServiceInfoList");
				params.put("secretId", secretId);
				break;

			default:
				break;
		}
		
		requestApiVersioned(params, callback);
	}

	public static void requestApiVersioned(HashMap<String, String> params,
										  JsonResponseCallback<? extends BaseModel> callback) {
		// copy so the caller's map does not get the version parameter
		HashMap<String, String> versionedParams = (HashMap<String, String>) params.clone();
		versionedParams.put("ver", "2.0");
		service.query(versionedParams, callback);
	}
}
