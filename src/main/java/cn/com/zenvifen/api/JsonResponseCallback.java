/*
 * Turns a Retrofit JSON reply into calls on a ResultListener. The body must be an array whose
 * first object holds an integer retVal. When retVal is 1, its data field is mapped with Gson to
 * the target class: as a list if data is an array, or as a single object otherwise. Any other
 * retVal is passed on as a code. Transport failures are logged and forwarded to the listener.
 */
package cn.com.zenvifen.api;

import cn.com.zenvifen.common.DtLogger;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class JsonResponseCallback<T> implements Callback<JsonElement> {
    protected ResultListener listener;
    protected String tag;
    private Class<T> type;

    public JsonResponseCallback(ResultListener listener, String tag, Class<T> type) {
        this.listener = listener;
        this.tag = tag;
        this.type = type;
    }

    /**
     * Reads the array as JsonObjects first, then maps each one to clz in order, so an empty array
     * gives an empty list.
     */
    public static <T> ArrayList<T> parseList(final JsonElement json, Class<T> clz) {
        Type typeElement = new JsonObjectListToken().getType();
        ArrayList<JsonObject> oriElement = new Gson().fromJson(json, typeElement);
        ArrayList<T> arrList = new ArrayList<T>();
        for (JsonObject e : oriElement) {
            arrList.add(new Gson().fromJson(e, clz));
        }
        return arrList;
    }

    public void handleResponse(JsonElement json, Response response) {
        JsonArray jsonArray = json.getAsJsonArray();
        // Only the first element is read, and an empty array makes get(0) throw.
        JsonObject jsonObject = (JsonObject)jsonArray.get(0);

        int retVal = jsonObject.get("retVal").getAsInt();
        if (retVal == 1) {
            JsonElement dataElement = jsonObject.get("data");
            // 使用 Gson
            if (dataElement.isJsonArray()) {
                ArrayList<T> arrList = JsonResponseCallback.parseList(dataElement, type);
                listener.onListResult((ArrayList<Object>) arrList, tag);
            } else {
                JsonObject dataObj = dataElement.getAsJsonObject();
                T data = new Gson().fromJson(dataObj, type);
                listener.onResult(data, tag);
            }

        } else { // retVal != 1
            listener.onRetCode(jsonObject.get("retVal").getAsInt());
        }

    }

    @Override
    public void failure(RetrofitError error) {
        DtLogger.error("retrofit", error.getMessage());
        listener.onError(error);

    }

    @Override
    public void success(JsonElement json, Response response) {
        handleResponse(json, response);

    }
}
