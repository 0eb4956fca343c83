/*
 * Asynchronous GET to mobileAppServlet whose callback must parse into a BaseModel subtype.
 */
package cn.com.zenvifen.api;

import cn.com.zenvifen.tulifang.data.BaseModel;

import java.util.Map;

import retrofit.http.GET;
import retrofit.http.QueryMap;

interface MobileAppApi {
    @GET("/mobileAppServlet")
    void query(@QueryMap Map<String, String> params, JsonResponseCallback<? extends BaseModel> callback);
}
