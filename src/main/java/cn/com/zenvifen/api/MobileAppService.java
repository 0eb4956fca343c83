/*
 * Query to mobileAppServlet whose callback may parse into any type.
 */
package cn.com.zenvifen.api;

import java.util.Map;

import retrofit.http.GET;
import retrofit.http.QueryMap;

interface MobileAppService {
    @GET("/mobileAppServlet")
    void query(@QueryMap Map<String, String> params, JsonResponseCallback<?> callback);
}
