// Stand-in for the Baidu Map Search SDK (not served by any registry here): POI search. Baidu's search
// service can't be reached, so it searches a small list of places of its own: an in-city search
// completes (posted to the main thread) with the places of that city whose name or address contains
// the keyword (NO_ERROR), or with RESULT_NOT_FOUND and no POIs; after destroy() nothing is delivered.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    /** City, name, address, district, latitude, longitude. */
    private static final String[][] PLACES = {
            {"北京市", "中关村广场", "北京市海淀区中关村大街28号", "海淀区", "39.9836", "116.3165"},
            {"北京市", "望京SOHO", "北京市朝阳区阜通东大街1号", "朝阳区", "39.9966", "116.4810"},
            {"北京市", "北京西站", "北京市丰台区莲花池东路118号", "丰台区", "39.8949", "116.3215"},
            {"上海市", "人民广场", "上海市黄浦区人民大道120号", "黄浦区", "31.2304", "121.4737"},
            {"上海市", "徐家汇商城", "上海市徐汇区肇嘉浜路1111号", "徐汇区", "31.1950", "121.4370"},
            {"上海市", "静安寺广场", "上海市静安区南京西路1618号", "静安区", "31.2235", "121.4452"},
            {"广州市", "天河城广场", "广州市天河区天河路208号", "天河区", "23.1322", "113.3226"},
            {"深圳市", "深圳北站", "深圳市龙华区致远中路28号", "龙华区", "22.6093", "114.0290"},
            {"杭州市", "西湖文化广场", "杭州市拱墅区中山北路575号", "拱墅区", "30.2781", "120.1643"},
            {"成都市", "天府广场", "成都市青羊区人民南路一段86号", "青羊区", "30.6574", "104.0659"},
    };
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Returns false if the option is incomplete (no city or keyword) or the search is destroyed. */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null || option.city == null || option.keyword == null) return false;
        final PoiResult result = new PoiResult();
        List<PoiInfo> found = new ArrayList<>();
        for (String[] p : PLACES) {
            if (!option.city.startsWith(p[0].substring(0, p[0].length() - 1))) continue;
            if (!p[1].contains(option.keyword) && !p[2].contains(option.keyword)) continue;
            PoiInfo info = new PoiInfo();
            info.name = p[1];
            info.address = p[2];
            info.area = p[3];
            info.location = new LatLng(Double.parseDouble(p[4]), Double.parseDouble(p[5]));
            found.add(info);
        }
        if (!found.isEmpty() && !option.keyword.isEmpty()) {
            result.pois = found;
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
