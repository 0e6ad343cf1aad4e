// Stand-in for the Baidu Map Search SDK (not served by any registry here): result of a POI search.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    List<PoiInfo> pois;

    /** The found POIs, or null when nothing was found. */
    public List<PoiInfo> getAllPoi() {
        return pois;
    }
}
