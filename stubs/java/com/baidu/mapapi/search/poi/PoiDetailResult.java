// Stand-in for the Baidu Map Search SDK (not served by any registry here): a result type the app
// only names in listener signatures.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
