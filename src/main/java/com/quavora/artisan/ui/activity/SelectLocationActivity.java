/*
 * Lets the user pick a location and returns it to the caller as a serializable Location under
 * "key_location" with RESULT_OK. The starting city comes from the launch intent. A Baidu location
 * fix fills the current-address view, which the user can tap to accept. A city list fragment and a
 * POI search fragment share one container and are swapped by hide/show transactions. Picking a
 * city narrows the POI search, while picking a search result or the located address ends the
 * screen through onFinish. The single mLocation object is the shared state that each selection
 * path writes into before it is returned.
 */
package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivitySelectLocationBinding;
import com.quavora.artisan.manager.BaiDuLocationManager;
import com.quavora.artisan.response.vo.City;
import com.quavora.artisan.ui.fragment.PoiSearchFragment;
import com.quavora.artisan.ui.fragment.SelectCityFragment;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.widget.SearchBar;

import java.io.Serializable;
import java.math.BigDecimal;

public class SelectLocationActivity extends BaseActivity
        implements SelectCityFragment.OnCitySelectedListener, BaiDuLocationManager.LocationListener, PoiSearchFragment.OnItemSelectedListener {

    public ActivitySelectLocationBinding mBinding;
    public BaiDuLocationManager locationManager;
    public SelectCityFragment mCityFragment;
    public PoiSearchFragment mPoiSearchFragment;
    /**
     * Built in afterCreate from the intent extras, then overwritten field by field by whichever
     * selection path runs; onFinish sends this same object back.
     */
    public Location mLocation;//存放选择的城市数据

    /**
     * Builds the launch intent. Both extras must be non-empty, otherwise afterCreate replaces the
     * pair with its fixed default city.
     */
    public static Intent getIntent(Context context, String city, String cityId) {
        Intent intent = new Intent(context, SelectLocationActivity.class);
        intent.putExtra("key_city", city);
        intent.putExtra("key_city_id", cityId);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {

        // Asks for the coarse and fine location permissions when they are not yet held; the grant
        // result arrives in onRequestPermissionsResult below.
        SelectLocationActivityPermissionsDispatcher.showLocationWithPermissionCheck(SelectLocationActivity.this);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_location);
        locationManager = BaiDuLocationManager.getInstance(this);
        // Location is started here, started again after a grant in onRequestPermissionsResult, and
        // started on demand by the refresh button below.
        locationManager.startLocation(this);

        findViewById(R.id.refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationManager.startLocation(SelectLocationActivity.this);
            }
        });

        mCityFragment = new SelectCityFragment();
        mCityFragment.setOnCitySelectedListener(this);

        mPoiSearchFragment = new PoiSearchFragment();
        mPoiSearchFragment.setOnItemSelectedListener(this);

        mLocation = new Location();
        mLocation.cityName = getIntent().getStringExtra("key_city");
        mLocation.cityId = getIntent().getStringExtra("key_city_id");
        // If either extra is missing or empty, both name and id fall back together, so a caller's
        // name is never paired with the default id.
        if (TextUtils.isEmpty(mLocation.cityName) || TextUtils.isEmpty(mLocation.cityId)) {
            mLocation.cityName = "北京市";
            mLocation.cityId = "110100";
        }
        mBinding.city.setText(mLocation.cityName);
        // The POI search is limited to the shown city; onCitySelected updates both in the same
        // way.
        mPoiSearchFragment.setSearchCity(mLocation.cityName);

        mBinding.searchBar.setSearchListener(new SearchBar.SearchListener() {
            @Override
            public void onSearch(String searchContent) {
                // Each submitted search pushes the text into the POI fragment and brings that
                // fragment forward, hiding the city list.
                mPoiSearchFragment.onTextChanged(searchContent);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.hide(mCityFragment);
                transaction.show(mPoiSearchFragment);
                transaction.commitAllowingStateLoss();
            }

            @Override
            public void onContentChanged(CharSequence content) {

            }

            @Override
            public void onCancelClicked() {

            }
        });

        // Both fragments are added once here and start hidden. Every later switch only hides or
        // shows them, so their state survives toggling.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, mCityFragment);
        transaction.add(R.id.container, mPoiSearchFragment);
        transaction.hide(mCityFragment);
        transaction.hide(mPoiSearchFragment);
        transaction.commitAllowingStateLoss();
    }

    public void showLocation() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Restarts location on the first granted entry. With all entries denied, or before
        // locationManager exists, nothing happens. The request code is not checked.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED && locationManager != null) {
                locationManager.startLocation(this);
                break;
            }
        }
    }

    /**
     * If the city list is showing, it gives way to the search results and the arrow turns right.
     * In any other state, including both fragments hidden at start, the city list is shown and the
     * arrow points down.
     */
    public void onViewClicked(View view) {

        if (mCityFragment.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mCityFragment);
            transaction.show(mPoiSearchFragment);
            transaction.commitAllowingStateLoss();
            mBinding.arrow.setImageResource(R.drawable.icon_arrow_right);
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(mCityFragment);
            transaction.hide(mPoiSearchFragment);
            transaction.commitAllowingStateLoss();
            mBinding.arrow.setImageResource(R.drawable.icon_arrow_down);
        }
    }

    @Override
    public void onCitySelected(City city) {
        mBinding.city.setText(city.label);
        mPoiSearchFragment.setSearchCity(city.label);
        mLocation.cityId = city.value;
        mLocation.cityName = city.label;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mCityFragment);
        transaction.show(mPoiSearchFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onSuccess(final BDLocation location) {//定位成功，更新视图
        mBinding.locaiton.setText(location.getAddrStr());
        // The listener is replaced on every fix, so a tap always uses the latest BDLocation
        // captured here.
        mBinding.locaiton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored city id survives only if the located city equals the current name.
                // With 北京市/110100 selected and a fix in 北京市, the id stays 110100; a fix in any
                // other city leaves the id empty.
                mLocation.cityId = mLocation.cityName.equals(location.getCity()) ? mLocation.cityId : "";
                mLocation.cityName = location.getCity();
                mLocation.districtId = location.getAdCode();
                mLocation.districtName = location.getDistrict();
                // valueOf goes through Double.toString, so 39.9 stays 39.9. The search path does
                // the same.
                mLocation.longitude = BigDecimal.valueOf(location.getLongitude());
                mLocation.latitude = BigDecimal.valueOf(location.getLatitude());
                mLocation.detailAddress = location.getAddrStr();
                onFinish();
            }
        });
    }

    @Override
    public void onLocationFailed(String str) {
        // Only the label changes. A listener set by an earlier successful fix stays attached, so
        // that address can still be tapped.
        mBinding.locaiton.setText("获取位置失败");
    }

    @Override
    public void onItemSelected(PoiInfo item) {//搜索结果
        mLocation.latitude = BigDecimal.valueOf(item.getLocation().latitude);
        mLocation.longitude = BigDecimal.valueOf(item.getLocation().longitude);
        mLocation.districtName = item.getArea();
        mLocation.detailAddress = item.getAddress();
        mLocation.districtId = null;//搜索出来不用定位了
        onFinish();
    }

    /**
     * Returns mLocation as a Serializable extra; the caller reads it back under "key_location".
     */
    public void onFinish() {
        Intent intent = new Intent();
        intent.putExtra("key_location", mLocation);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Result payload. The coordinates are BigDecimal values built from doubles with valueOf, and
     * districtId is null when the result came from a search.
     */
    public static class Location implements Serializable {//用于保存选择得位置数据
        public String cityId;
        public String cityName;
        public String districtId;
        public String districtName;
        public BigDecimal longitude;
        public BigDecimal latitude;
        public String detailAddress;
    }
}
