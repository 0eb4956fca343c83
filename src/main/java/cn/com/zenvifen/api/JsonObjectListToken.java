/*
 * Gives Gson the generic ArrayList<JsonObject> type for parsing arrays.
 */
package cn.com.zenvifen.api;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class JsonObjectListToken extends TypeToken<ArrayList<JsonObject>> {}
