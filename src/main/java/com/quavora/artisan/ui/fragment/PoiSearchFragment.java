/*
 * Runs keyword searches for places inside one city through the Baidu PoiSearch client and lists
 * the matches. afterCreate builds the list and adapter first, then creates poiSearch with this
 * fragment as its result listener. Callers set the city with setSearchCity and feed text through
 * onTextChanged, which stores keyWord and starts a query behind a spinner. onGetPoiResult closes
 * the spinner and replaces the list contents. A tapped row is handed to the OnItemSelectedListener
 * as a PoiInfo.
 */
package com.quavora.artisan.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.quavora.artisan.R;
import com.quavora.common.base.BaseFragment;
import com.quavora.artisan.adapter.SearchAddressAdapter;
import com.quavora.common.utils.ToastUtils;

public class PoiSearchFragment extends BaseFragment implements OnGetPoiSearchResultListener{

    public PoiResult poiResult;
    /**
     * Page size of each query; doSearchQuery asks only for page 0, so at most 20 places are
     * listed.
     */
    private final int LOAD_MORE_NUM = 20;
    public PoiSearch poiSearch;
    public PoiCitySearchOption searchOption;
    public ListView addressListView;
    public SearchAddressAdapter addressAdapter;
    public OnItemSelectedListener mSelected;
    public String mSearchCity;

    /**
     * Starts empty and is read both by the query and by the progress message.
     */
    public String keyWord = "";

    public interface OnItemSelectedListener {
        void onItemSelected(PoiInfo item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_poi_search;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        setUpMap();
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
    }

    public void setSearchCity(String city) {
        mSearchCity = city;
    }

    public final void setUpMap() {

        // mRootView must already be inflated; afterCreate calls this before poiSearch exists.
        addressListView = (ListView) mRootView.findViewById(R.id.listView_address);
        addressAdapter = new SearchAddressAdapter(getContext(), 0);
        addressListView.setAdapter(addressAdapter);
        addressListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In this fragment the adapter is filled only from result.getAllPoi(), which is
                // why the cast to PoiInfo holds.
                PoiInfo info = (PoiInfo) addressAdapter.getItem(position);
                if (mSelected != null) {
                    mSelected.onItemSelected(info);
                }
            }
        });
    }

    public ProgressDialog progDialog = null;// 搜索时进度条
    /**
     * One dialog is reused across searches, and its message is refreshed with the current keyword
     * each time. It cannot be cancelled, so it stays up until onGetPoiResult dismisses it.
     */
    public final void showProgressDialog() {
        if (progDialog == null)
            progDialog = new ProgressDialog(getContext());
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(false);
        progDialog.setMessage("正在搜索:\n" + keyWord);
        progDialog.show();
    }

    public final void dismissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    /**
     * Each call starts a fresh first-page query, so poiSearch must already exist and this cannot
     * run before afterCreate.
     */
    public void doSearchQuery() {
        showProgressDialog();
        searchOption = new PoiCitySearchOption()
                .city(mSearchCity).keyword(keyWord)
                .pageNum(0).pageCapacity(LOAD_MORE_NUM)
                .scope(2).cityLimit(true);
        // The answer comes back later in onGetPoiResult through the listener set in afterCreate.
        poiSearch.searchInCity(searchOption);
    }

    public void onTextChanged(String s) {
        keyWord = s;
        doSearchQuery();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mSelected = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the search client that afterCreate created.
        poiSearch.destroy();
    }

    /**
     * 获取POI搜索结果，包括searchInCity，searchNearby，searchInBound返回的搜索结果
     *
     * @param result the result
     */
    public void onGetPoiResult(PoiResult result) {
        // Dismissed first so the spinner closes on both the success path and the error path.
        dismissProgressDialog();

        poiResult = result;
        if (result != null
                && result.error == SearchResult.ERRORNO.NO_ERROR) {
            // A successful result with a null list leaves the previous entries in place.
            if (result.getAllPoi() != null) {
                addressAdapter.clear();
                addressAdapter.addAll(result.getAllPoi());
            }
        } else {
            // Shown for a null result and for any error code other than NO_ERROR.
            ToastUtils.toast("该关键字检索不到相关地点，请重新输入有效的关键字进行检索");
            if (result != null) {
                result.error.name();
            }
            return;
        }
    }

    /**
     * These three detail and indoor callbacks come with the listener interface and only show a
     * toast.
     */
    public void onGetPoiDetailResult(PoiDetailResult result) {
        ToastUtils.toast("");
    }

    public void onGetPoiDetailResult(PoiDetailSearchResult result) {
        ToastUtils.toast("");
    }

    public void onGetPoiIndoorResult(PoiIndoorResult result) {
        ToastUtils.toast("");
    }
}
