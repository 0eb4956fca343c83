package cn.com.zenvifen.api;

import cn.com.zenvifen.common.DtLogger;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.Response;

class MainErrorHandler implements ErrorHandler {
    @Override
    public Throwable handleError(RetrofitError cause) {
        DtLogger.error("MainClient", "handleError: " + cause.getMessage());

        Response r = cause.getResponse();
        if (r != null && r.getStatus() == 401) {
            return new Throwable(cause);
        }
        return cause;
    }
}
