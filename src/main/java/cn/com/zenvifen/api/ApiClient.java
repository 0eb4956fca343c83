/*
 * Sends the app's form-style API calls through one Retrofit service built over a shared OkHttp
 * client. setBaseUrl must run first, because it builds the adapter and the MobileAppService. Until
 * then, request sends a ProgressActivity caller to the login screen instead of calling out.
 * request turns an ApiMethod into the server's class and method keys plus the stored secret id;
 * sendRequest then copies the map, stamps the protocol version and hands it with the callback to
 * the service. The client, adapter, service and endpoint are static, so all callers share them and
 * a new setBaseUrl redirects every later request.
 */
package cn.com.zenvifen.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.com.zenvifen.common.DtLogger;
import cn.com.zenvifen.tulifang.LoginActivity;
import cn.com.zenvifen.tulifang.ProgressActivity;
import cn.com.zenvifen.tulifang.common.ApiMethod;

import com.squareup.okhttp.OkHttpClient;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.android.AndroidLog;
import retrofit.client.OkClient;

public class ApiClient {

    /**
     * Created once at class load and passed into each adapter that setBaseUrl builds, so every
     * endpoint gets the same timeouts.
     */
    private static OkHttpClient httpClient;
    private static RestAdapter restAdapter;
    /**
     * Null until setBaseUrl runs; request tests it to choose between the login redirect and the
     * progress dialog.
     */
    private static MobileAppService apiService;
    /**
     * The last endpoint given to setBaseUrl, null before that; getBaseUrl returns it as is.
     */
    private static String baseUrl;

    static {
        // At class load the field is still null, so this branch always runs. The five-minute
        // connect and read timeouts let long server calls finish before OkHttp gives up.
        if (httpClient == null) {
            httpClient = new OkHttpClient();
            httpClient.setConnectTimeout(5L, TimeUnit.MINUTES);
            httpClient.setReadTimeout(5L, TimeUnit.MINUTES);
        }
        restAdapter = null;
        apiService = null;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Writes the routing keys into postData in place, so the caller's map keeps cla, m and usually
     * secretId after the call; the later ver key goes only on a copy.
     */
    public static void request(Context context, ApiMethod method, HashMap<String, String> postData,
                               JsonResponseCallback<?> callback) {
        // With no saved secretId, the value put into the request is an empty string.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String secretId = preferences.getString("secretId", "");
        try {
            // The cast needs the caller to be a ProgressActivity. Any other Context throws here;
            // the exception is printed and the request goes on with no dialog and no login check.
            ProgressActivity progressActivity = (ProgressActivity) context;
            // With no service configured, the user is sent to LoginActivity and nothing is sent,
            // so no progress dialog appears for that call.
            if (ApiClient.apiService == null) {
                progressActivity.startActivity(new Intent(progressActivity, LoginActivity.class));
                return;
            } else {
                progressActivity.showProgressDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each case sets the server's class (cla) and method (m) names. An ApiMethod with no case
        // here adds neither key and is sent with only what the caller put in. Example: getCarList
        // with an empty map becomes {cla=monitor, m=getCarList, secretId=stored id}.
        switch (method) {
            // The only case that adds no secretId.
            case getLogin:
                postData.put("cla", "login");
                postData.put("m", "getLogin");
                break;
            case getCarList:
                postData.put("cla", "monitor");
                postData.put("m", "getCarList");
                postData.put("secretId", secretId);
                break;
            case getCarLocation:
                postData.put("cla", "monitor");
                postData.put("m", "getCarLocation");
                postData.put("secretId", secretId);
                break;
            case sendMsg:
                postData.put("cla", "COMMAND");
                postData.put("m", "sendMsg");
                postData.put("secretId", secretId);
                break;
            case takePhoto:
                postData.put("cla", "COMMAND");
                postData.put("m", "takePhoto");
                postData.put("secretId", secretId);
                break;
            case getTaskState:
                postData.put("cla", "COMMAND");
                postData.put("m", "getTaskState");
                postData.put("secretId", secretId);
                break;
            case getCarDetail:
                postData.put("cla", "monitor");
                postData.put("m", "getCarDetail");
                postData.put("secretId", secretId);
                break;
            case getGPSByTime:
                postData.put("cla", "gps");
                postData.put("m", "getGPSByTime");
                postData.put("secretId", secretId);
                break;
            case getAlarmList:
                postData.put("cla", "alarm");
                postData.put("m", "getAlarmList");
                postData.put("secretId", secretId);
                break;
            case getAlarmCountByType:
                postData.put("cla", "alarm");
                postData.put("m", "getAlarmCountByType");
                postData.put("secretId", secretId);
                break;
            case getAlarmTypeList:
                postData.put("cla", "alarm");
                postData.put("m", "getAlarmTypeList");
                postData.put("secretId", secretId);
                break;
            case getOilCostByTime:
                postData.put("cla", "oil");
                postData.put("m", "getOilCostByTime");
                postData.put("secretId", secretId);
                break;
            case getOilCostDayListByTime:
                postData.put("cla", "oil");
                postData.put("m", "getOilCostDayListByTime");
                postData.put("secretId", secretId);
                break;
            case getAddOilByTime:
                postData.put("cla", "oil");
                postData.put("m", "getAddOilByTime");
                postData.put("secretId", secretId);
                break;
            case getStealOilByTime:
                postData.put("cla", "oil");
                postData.put("m", "getStealOilByTime");
                postData.put("secretId", secretId);
                break;
            case getBadDrivingByTime:
                postData.put("cla", "badDriving");
                postData.put("m", "getBadDrivingByTime");
                postData.put("secretId", secretId);
                break;
            case getBadTypeList:
                postData.put("cla", "badDriving");
                postData.put("m", "getBadTypeList");
                postData.put("secretId", secretId);
                break;
            case getBadDetailByTime:
                postData.put("cla", "badDriving");
                postData.put("m", "getBadDetailByTime");
                postData.put("secretId", secretId);
                break;
            case getTodaySysinfoByTime:
                postData.put("cla", "system");
                postData.put("m", "getTodaySysinfoByTime");
                postData.put("secretId", secretId);
                break;
            case modifyUserPwd:
                postData.put("cla", "system");
                postData.put("m", "modifyUserPwd");
                postData.put("secretId", secretId);
                break;
            case sentMessageToEmail:
                postData.put("cla", "FEEDBACKMESSAGE");
                postData.put("m", "sentMessageToEmail");
                postData.put("secretId", secretId);
                break;
            case getOrgList:
                postData.put("cla", "monitor");
                postData.put("m", "getOrgList");
                postData.put("secretId", secretId);
                break;
            case getOilCurve:
                postData.put("cla", "oilcurve");
                postData.put("m", "getOilCurve");
                postData.put("secretId", secretId);
                break;
            // The enum name and the server method differ here: getAlarmListByCarId sends
            // m=getAlarmListByCar.
            case getAlarmListByCarId:
                postData.put("cla", "alarm");
                postData.put("m", "getAlarmListByCar");
                postData.put("secretId", secretId);
                break;
            case getUserFavCarList:
                postData.put("cla", "favcar");
                postData.put("m", "getUserFavCarList");
                postData.put("secretId", secretId);
                break;
            case addFavCar:
                postData.put("cla", "favcar");
                postData.put("m", "addFavCar");
                postData.put("secretId", secretId);
                break;
            case delFavCar:
                postData.put("cla", "favcar");
                postData.put("m", "delFavCar");
                postData.put("secretId", secretId);
                break;
            case isFavCar:
                postData.put("cla", "favcar");
                postData.put("m", "isFavCar");
                postData.put("secretId", secretId);
                break;
            // Sends the same keys as sentMessageToEmail, so both enum values reach one server
            // method.
            case entMessageToEmail:
                postData.put("cla", "FEEDBACKMESSAGE");
                postData.put("m", "sentMessageToEmail");
                postData.put("secretId", secretId);
                break;
            case getCompositeRanking100km:
                postData.put("cla", "COMPOSITERANKING");
                postData.put("m", "getCompositeRanking100km");
                postData.put("secretId", secretId);
                break;
            case getCompositeRanking100kmDetail:
                postData.put("cla", "COMPOSITERANKING");
                postData.put("m", "getCompositeRanking100kmDetail");
                postData.put("secretId", secretId);
                break;
            case isAlarm:
                postData.put("cla", "alarm");
                postData.put("m", "isAlarm");
                postData.put("secretId", secretId);
                break;
            case getBadDrivingCount:
                postData.put("cla", "badDriving");
                postData.put("m", "getBadDrivingCount");
                postData.put("secretId", secretId);
                break;
        }
        // Also runs when the context cast failed above; only the missing-service branch returns
        // early.
        sendRequest(postData, callback);
    }

    /**
     * Rebuilds the adapter for the new endpoint, reusing the shared HTTP client. Nothing of the
     * requests and responses goes to logcat: their bodies carry passwords and secret ids.
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
        restAdapter = null;
        // Each call builds a fresh adapter on the same httpClient, so timeout settings carry over;
        // errors from this service pass through MainErrorHandler.
        restAdapter =
            new RestAdapter.Builder().setEndpoint(baseUrl).setLogLevel(RestAdapter.LogLevel.NONE)
                .setLog(new AndroidLog("=NETWORK=")).setErrorHandler(new MainErrorHandler())
                .setClient(new OkClient(httpClient)).build();
        // The new service replaces the old one for every later request from any screen.
        apiService = restAdapter.create(MobileAppService.class);
        if (apiService == null) {
            DtLogger.warning("ipClient", "myService is null, url" + url);
        }
        DtLogger.warning("ipClient", "setRestUrl");
    }

    private static void sendRequest(HashMap<String, String> postData,
                                     JsonResponseCallback<?> callback) {
        // Works on a shallow copy, so ver never appears in the caller's map, while the keys
        // request added do.
        final HashMap<String, String> params = (HashMap<String, String>) postData.clone();
        // Every request carries ver=2.0, put last so it replaces any ver the caller supplied.
        params.put("ver", "2.0");
        if (apiService == null) {
            DtLogger.warning("ipClient", "myService is null");
        }
        // The call returns without waiting; the response or error reaches callback later.
        apiService.query(params, callback);
    }

}
