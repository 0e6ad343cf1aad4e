/*
 * Lets the user pick the city used for order-receiving configuration. It fetches the city list,
 * derives an uppercase pinyin initial for each label, sorts the list and shows it with a side
 * letter bar that jumps to the first city under a touched letter. Tapping a city sends its value
 * to the server. On success the screen shows a toast, posts a ReceiveOrderConfigUpdateEvent and
 * finishes; failures go to the shared network error handler.
 */
package com.quavora.artisan.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.adapter.CityAdapter;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.CityResponse;
import com.quavora.artisan.response.vo.City;
import com.quavora.artisan.ui.view.SideBar;
import com.quavora.artisan.utils.PinyinComparator;
import com.quavora.artisan.utils.PinyinUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.net.data.BaseResource;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReceiveOrderConfigCityActivity extends BaseActivity {
    public ListView sortListView;
    public SideBar sideBar;
    public TextView dialog;
    public CityAdapter adapter;
    public List<City> cityList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_order_config_city;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // The loading indicator covers the city fetch and is hidden on both success and failure.
        showLoading(null);
        NetworkManager.getInstance().getCities(new RequestListener<CityResponse>() {
            @Override
            public void onSuccess(CityResponse response) {
                hideLoading();
                // filledData also fills the side bar index and uses sideBar, which initViews
                // assigns later in afterCreate, so this relies on the response arriving after
                // afterCreate returns.
                cityList = filledData(response.cities);
                // Sorting happens before the adapter is created, so the adapter sees the final
                // order.
                Collections.sort(cityList, new PinyinComparator());
                adapter = new CityAdapter(ReceiveOrderConfigCityActivity.this, cityList);
                sortListView.setAdapter(adapter);
            }
            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                NetworkManager.HandleNetworkException(ReceiveOrderConfigCityActivity.this, error);
            }
        });
        // Runs right after the request is started, not after it completes; adapter stays null
        // until onSuccess assigns it.
        initViews();
    }

    public final void initViews() {
        sideBar = (SideBar) findViewById(R.id.side_bar);
        dialog = (TextView) findViewById(R.id.dialog);
        sortListView = (ListView) findViewById(R.id.country_lvcountry);

        initData();

        initEvents();
    }


    public final void initEvents() {
        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no city has that letter, so the list stays where it is.
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The city's value, not its label, is what the server receives.
                City city = (City) adapter.getItem(position);
                showLoading(null);
                NetworkManager.getInstance(ReceiveOrderConfigCityActivity.this).modifyReceiveOrderConfigCity(city.value, new RequestListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        hideLoading();
                        ToastUtils.toast("修改成功");
                        // The event lets other screens reload the configuration before this one
                        // closes.
                        EventManager.getInstance().post(new EventConsts.ReceiveOrderConfigUpdateEvent());
                        finish();
                    }

                    @Override
                    public void onFailed(VolleyError error) {
                        hideLoading();
                        NetworkManager.HandleNetworkException(ReceiveOrderConfigCityActivity.this, error);
                    }
                });
            }
        });
    }

    public final void initData() {
        // 设置字母提示框
        sideBar.setTextView(dialog);
    }

    /**
     * 为ListView填充数据
     */
    public final List<City> filledData(List<BaseResource> resources) {
        // Each resource becomes one City in input order; the caller sorts afterwards.
        List<City> mSortList = new ArrayList<>();
        List<String> mSortListStr = new ArrayList<>();
        for (int i = 0; i < resources.size(); i++) {
            City city = new City();
            city.label = resources.get(i).label;
            city.value = resources.get(i).value;
            // 汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(resources.get(i).label);
            // substring(0, 1) throws if getPingYin returns an empty string. An initial outside
            // A–Z, such as a digit, leaves sortLetters unassigned and adds no index letter.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                city.sortLetters = sortString.toUpperCase();
                // Letters are kept once each; cities with initials B, A, B yield the index [A, B]
                // after sorting.
                if (!mSortListStr.contains(sortString)) {
                    mSortListStr.add(sortString);
                }
            }
            mSortList.add(city);
        }
        Collections.sort(mSortListStr);
        // The side bar lists only letters that actually occur among the cities.
        sideBar.setIndexText(mSortListStr);
        return mSortList;
    }

}
