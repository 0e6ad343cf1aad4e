// Stand-in for the Baidu Map Search SDK (not served by any registry here): base of search results.
package com.baidu.mapapi.search.core;

public class SearchResult {
    /** NO_ERROR: results found; RESULT_NOT_FOUND: the search produced nothing. */
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
