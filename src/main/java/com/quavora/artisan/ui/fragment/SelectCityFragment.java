/*
 * Loads the city list from the server and shows it in alphabetical pinyin order beside a letter
 * index bar. afterCreate starts the request and then calls initViews at once, which links the side
 * bar to its letter dialog. When the response arrives, filledData turns each resource into a City
 * with an uppercase initial and fills the side bar's letters. The list is then sorted and given an
 * adapter, and only then are the touch and click events attached. A tapped city goes to the
 * OnCitySelectedListener.
 */
package com.quavora.artisan.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.adapter.CityAdapter;
import com.quavora.artisan.databinding.FragmentSelectCityBinding;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.CityResponse;
import com.quavora.artisan.response.vo.City;
import com.quavora.artisan.ui.view.SideBar;
import com.quavora.artisan.utils.PinyinComparator;
import com.quavora.artisan.utils.PinyinUtils;
import com.quavora.common.net.data.BaseResource;
import com.quavora.network.library.RequestListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCityFragment extends com.quavora.common.base.BaseFragment {

    public FragmentSelectCityBinding mBinding;
    public CityAdapter mAdapter;
    public List<City> mData;
    public OnCitySelectedListener mListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_city;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // Casts the base class's binding to the generated type; the base class must have created
        // it before afterCreate runs.
        mBinding = (FragmentSelectCityBinding) super.mBinding;
        NetworkManager.getInstance().getCities(new RequestListener<CityResponse>() {
            @Override
            public void onSuccess(CityResponse response) {
                mData = filledData(response.cities);
                // 根据a-z进行排序源数据
                Collections.sort(mData, new PinyinComparator());
                mAdapter = new CityAdapter(getContext(), mData);
                mBinding.receiveOrderConfigCityList.setAdapter(mAdapter);
                // The listeners read mAdapter, so they are attached only after it exists; until
                // the response arrives, letter touches and taps do nothing.
                initEvents();
            }

            @Override
            public void onFailed(VolleyError error) {
                NetworkManager.HandleNetworkException(getContext(), error);
            }
        });
        // Runs straight away, before the network request returns.
        initViews();
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        initData();
    }

    public final void initEvents() {
        mBinding.receiveOrderConfigCityListSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = mAdapter.getPositionForSection(s.charAt(0));
                // A result of -1 means no city starts with that letter, so the list keeps its
                // position.
                if (position != -1) {
                    mBinding.receiveOrderConfigCityList.setSelection(position);
                }
            }
        });

        mBinding.receiveOrderConfigCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the sorted mData held by the adapter.
                City city = (City) mAdapter.getItem(position);
                if (mListener != null) {
                    mListener.onCitySelected(city);
                }
            }
        });
    }

    public final void initData() {
        // Lets the side bar show the letter being touched in the dialog view.
        mBinding.receiveOrderConfigCityListSidebar.setTextView(mBinding.dialog);
    }

    /**
     * 为ListView填充数据
     */
    public final List<City> filledData(List<BaseResource> data) {
        List<City> result = new ArrayList<>();
        List<String> indexText = new ArrayList<String>();
        for (int i = 0; i < data.size(); i++) {
            City sortModel = new City();
            sortModel.label = data.get(i).label;
            sortModel.value = data.get(i).value;

            // A label whose pinyin is "beijing" gives sortString "B".
            String pinyin = PinyinUtils.getPingYin(data.get(i).label);
            // 汉字转换成拼音
            // 取首字母
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                // An initial that is not A–Z leaves sortLetters unset, but the city is still added
                // to the list.
                sortModel.sortLetters = sortString.toUpperCase();
                // Each letter is added only once, so indexText holds the distinct initials.
                if (!indexText.contains(sortString)) {//添加新的A-Z字母到
                    indexText.add(sortString);
                }
            }
            result.add(sortModel);
        }
        // For example, initials S, B, S collect as [S, B] and sort to [B, S], so the side bar
        // offers only letters that have cities.
        Collections.sort(indexText);
        mBinding.receiveOrderConfigCityListSidebar.setIndexText(indexText);
        return result;
    }

    public void setOnCitySelectedListener(OnCitySelectedListener listener) {
        mListener = listener;
    }

    public interface OnCitySelectedListener {
        void onCitySelected(City city);
    }
}
