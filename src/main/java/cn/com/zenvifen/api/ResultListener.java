/*
 * Receives parsed results from JsonResponseCallback, keyed by the caller's tag, along with error
 * and non-success outcomes.
 */
package cn.com.zenvifen.api;

import java.util.ArrayList;

import retrofit.RetrofitError;

public interface ResultListener {
    public void onResult(Object result, String tag);
    public void onListResult(ArrayList<Object> result, String tag);
    public void onError(RetrofitError error);
    public void onRetCode(int code); // any retVal other than 1
}
