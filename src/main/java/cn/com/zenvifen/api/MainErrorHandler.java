/*
 * Logs each Retrofit failure under the MainClient tag and wraps an HTTP 401 reply in a plain
 * Throwable, while other failures return unchanged.
 */
package cn.com.zenvifen.api;

import cn.com.zenvifen.common.DtLogger;

import java.net.HttpURLConnection;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.Response;

class MainErrorHandler implements ErrorHandler {
    @Override
    public Throwable handleError(RetrofitError cause) {
        DtLogger.error("MainClient", "handleError: " + cause.getMessage());

        Response response = cause.getResponse();
        // Failures with no HTTP reply have a null response, so they skip the 401 check.
        if (response != null && response.getStatus() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            return new Throwable(cause);
        }
        return cause;
    }
}
