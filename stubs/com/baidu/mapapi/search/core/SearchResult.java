// Plain stand-in for the Baidu map SDK (com.baidu.mapapi), written from the app's callers:
// the base of search results, with its error code.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
