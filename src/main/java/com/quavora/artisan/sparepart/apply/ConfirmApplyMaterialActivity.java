/*
 * Confirms a spare-part application. It shows the chosen fittings read-only and prefills the
 * consignee and address from the storage's default address. The user can pick a province, city and
 * district from the bundled city.json, and everything is submitted in one request.
 * mAddressResponse holds the address state: the address fetch replaces it, the region picker
 * overwrites its three region parts, and the commit handler reads ids and names from it. A
 * successful submit sets RESULT_OK and finishes, and the caller receives this under request code
 * 200.
 */
package com.quavora.artisan.sparepart.apply;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.quavora.artisan.sparepart.R;
import com.quavora.artisan.sparepart.databinding.ActivityConfirmApplyMaterialBinding;
import com.quavora.artisan.sparepart.net.FittingService;
import com.quavora.artisan.sparepart.net.request.LeaderApplyOrRefundSparePartsRequest;
import com.quavora.artisan.sparepart.net.response.ApplyOrRefundSparePartsResponse;
import com.quavora.artisan.sparepart.net.response.LocationResponse;
import com.quavora.artisan.sparepart.net.response.SearchStorageAddressResponse;
import com.quavora.artisan.sparepart.net.vo.AddressVO;
import com.quavora.artisan.sparepart.net.vo.ApplyFittingVO;
import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.artisan.sparepart.net.vo.StorageAddressVO;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.ResourceVO;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.widget.ThreePickerView;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ConfirmApplyMaterialActivity extends BaseActivity implements View.OnClickListener, ThreePickerView.CommonPickerDataSet {
    public ActivityConfirmApplyMaterialBinding mBinding;
    /**
     * Fittings passed in by start; each one becomes one display row and one request line, using
     * its amount.
     */
    public ArrayList<FittingInfo> fittingInfo;
    /**
     * Region dialog and its picker, built together once city.json has loaded; the picker's three
     * columns come from the getSet overloads.
     */
    public AlertDialog mCityPicker;
    public ThreePickerView pickerView;
    /**
     * Parsed city.json; it stays null until the picker is first opened and the file parses.
     */
    public LocationResponse location;
    /**
     * Starts as an empty response, so it stays non-null if the address fetch returns null or
     * fails.
     */
    public SearchStorageAddressResponse mAddressResponse = new SearchStorageAddressResponse();

    /**
     * Started for result with request code 200; storageId is used both for the default-address
     * lookup and as the request's fromStorageId.
     */
    public static void start(Activity activity, ArrayList<FittingInfo> requestData, String storageId) {
        Intent intent = new Intent(activity, ConfirmApplyMaterialActivity.class);
        intent.putExtra("KEY_REQUEST_DATA", requestData);
        intent.putExtra("storageId", storageId);
        activity.startActivityForResult(intent, 200);
    }

    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_apply_material);
        mBinding.commit.setOnClickListener(this);
        mBinding.cityPicker.setOnClickListener(this);

        // Without the fitting list there is nothing to confirm, so the screen closes at once.
        fittingInfo = (ArrayList<FittingInfo>) getIntent().getSerializableExtra("KEY_REQUEST_DATA");

        if (fittingInfo == null) {
            finish();
            return;
        }

        // The address lookup runs asynchronously while the fitting rows below are built straight
        // away; the loading dialog covers only the lookup.
        showLoading(null);
        RetrofitManager
                .getInstance()
                .create(FittingService.class)
                .getFittingAddress(getIntent().getStringExtra("storageId"))
                .enqueue(new ServiceCallBack<SearchStorageAddressResponse>() {
                    @Override
                    public void success(SearchStorageAddressResponse data) {
                        hideLoading();
                        //获取默认的店家地址信息
                        if (data != null) {
                            mAddressResponse = data;
                        }

                        // Inputs are prefilled only when a district is present; a response without
                        // one still replaces mAddressResponse but leaves the inputs empty.
                        if (data != null && data.district != null) {
                            mBinding.name.setText(data.consigneeName);
                            mBinding.mobile.setText(data.consigneeMobile);
                            mBinding.cityPicker.setText(data.province.name + " " +
                                    data.city.name + " " +
                                    data.district.name);
                            mBinding.address.setText(data.address);
                        }
                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();
                        ToastUtils.toastMiddle(error.message);
                    }
                });

        for (FittingInfo info : fittingInfo) {
            // Reuses the editable row layout with its divider and delete button hidden, so the
            // rows are read-only; an amount of 2 shows as x2.
            View view = LayoutInflater.from(mBinding.containerLayout.getContext()).inflate(R.layout.item_fitting_modify, mBinding.containerLayout, false);
            TextView name = view.findViewById(R.id.name);
            TextView num = view.findViewById(R.id.num);
            View delete = view.findViewById(R.id.delete);
            View divider = view.findViewById(R.id.divider);
            divider.setVisibility(View.GONE);
            name.setText(info.name);
            num.setText(String.format("x%d", info.amount));
            delete.setVisibility(View.GONE);
            mBinding.containerLayout.addView(view);
        }
    }

    public void showCityPicker(View view) {
        // city.json is parsed only once. A read or parse failure is swallowed, which leaves
        // location null, so no dialog opens and the next tap tries again.
        if (location == null) {
            try (InputStream is = getAssets().open("city.json");
                 InputStreamReader inputStreamReader = new InputStreamReader(is)) {
                location = new Gson().fromJson(inputStreamReader, LocationResponse.class);
            } catch (Exception e) {
            }
            if (location == null)
                return;
            if (mCityPicker == null) {
                pickerView = new ThreePickerView(this);
                pickerView.setDataSet(this);
                mCityPicker = new AlertDialog.Builder(this)
                        .setTitle("选择地区")
                        .setView(pickerView)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // getSelectedDate gives the province, city and district indices;
                                // for example, [2, 0, 5] resolves to
                                // provinces[2].cities[0].districts[5].
                                int[] index = pickerView.getSelectedDate();
                                LocationResponse.Province province = location.provinces.get(index[0]);
                                LocationResponse.City city = province.cities.get(index[1]);
                                ResourceVO resourceVO = city.districts.get(index[2]);
                                // New AddressVO objects replace any fetched region: each picked
                                // value becomes the id and each label the name.
                                // completedStorageAddress from the fetch is kept as it was.
                                mAddressResponse.province = new AddressVO();
                                mAddressResponse.city = new AddressVO();
                                mAddressResponse.district = new AddressVO();
                                mAddressResponse.province.id = province.value;
                                mAddressResponse.city.id = city.value;
                                mAddressResponse.district.id = resourceVO.value;
                                mAddressResponse.province.name = province.label;
                                mAddressResponse.city.name = city.label;
                                mAddressResponse.district.name = resourceVO.label;
                                mBinding.cityPicker.setText(province.label + " " + city.label + " " + resourceVO.label);
                            }
                        })
                        .create();
            }
        }

        if (mCityPicker != null)
            mCityPicker.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.city_picker) {
            showCityPicker(v);
            return;
        }
        if (v.getId() == R.id.commit) {
            // Checks run in the order name, mobile, region, detail address; the first empty one
            // shows a toast and stops the submit.
            String name = mBinding.name.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.toastMiddle("请输入收货人姓名");
                return;
            }
            String mobile = mBinding.mobile.getText().toString().trim();
            if (TextUtils.isEmpty(mobile)) {
                ToastUtils.toastMiddle("请输入收货人手机号");
                return;
            }
            // The region check reads the picker's displayed text, so a prefilled default address
            // passes without the picker being opened.
            String districtId = mBinding.cityPicker.getText().toString().trim();
            if (TextUtils.isEmpty(districtId)) {
                ToastUtils.toastMiddle("请选择地址");
                return;
            }
            if (TextUtils.isEmpty(mBinding.address.getText().toString().trim())) {
                ToastUtils.toastMiddle("请输入有效的详情地址");
                return;
            }
            LeaderApplyOrRefundSparePartsRequest request = new LeaderApplyOrRefundSparePartsRequest();
            request.fromStorageId = getIntent().getStringExtra("storageId");
            request.sparePartsList = new ArrayList<>();
            // Each fitting becomes one request line carrying its inventoryId, amount and borrowed
            // flag.
            for (FittingInfo fitting : fittingInfo) {
                ApplyFittingVO applyFittingVO = new ApplyFittingVO();
                applyFittingVO.inventoryId = fitting.inventoryId;
                applyFittingVO.sparePartsNum = fitting.amount;
                applyFittingVO.borrowedSpareParts = fitting.borrowedSpareParts;
                request.sparePartsList.add(applyFittingVO);
            }
            request.address = new StorageAddressVO();
            request.address.address = mBinding.address.getText().toString().trim();
            request.address.consigneeMobile = mBinding.mobile.getText().toString().trim();
            request.address.consigneeName = mBinding.name.getText().toString().trim();
            // Region ids and names come from mAddressResponse, which the fetch or the picker has
            // filled.
            request.address.cityId = mAddressResponse.city.id;
            request.address.provinceId = mAddressResponse.province.id;
            request.address.districtId = mAddressResponse.district.id;
            request.address.cityName = mAddressResponse.city.name;
            request.address.provinceName = mAddressResponse.province.name;
            request.address.districtName = mAddressResponse.district.name;
            request.address.completedStorageAddress = mAddressResponse.completedStorageAddress;
            showLoading(null);
            RetrofitManager
                    .getInstance()
                    .create(FittingService.class)
                    .applyFittings(request)
                    .enqueue(new ServiceCallBack<ApplyOrRefundSparePartsResponse>() {
                        @Override
                        public void success(ApplyOrRefundSparePartsResponse data) {
                            hideLoading();
                            ToastUtils.toastMiddle("申请成功");
                            // RESULT_OK tells the starting screen the application went through;
                            // ApplyOrderFittingsActivity finishes when it receives it.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void error(APIError error) {
                            hideLoading();
                            ToastUtils.toast(error.message);
                        }
                    });

        }
    }

    @Override
    public String[] getSet() {
        // First picker column: one label per province, in file order, so the column index matches
        // the provinces index used on confirm. location is already set here, because pickerView is
        // only created after it has loaded.
        String[] set = new String[location.provinces.size()];
        for (int i = 0; i < location.provinces.size(); i++) {
            set[i] = location.provinces.get(i).label;
        }
        return set;
    }

    @Override
    public String[] getSet(int dataIndex) {
        // Second column: the city labels of the province at dataIndex.
        String[] set = new String[location.provinces.get(dataIndex).cities.size()];
        for (int i = 0; i < location.provinces.get(dataIndex).cities.size(); i++) {
            set[i] = location.provinces.get(dataIndex).cities.get(i).label;
        }
        return set;
    }

    @Override
    public String[] getSet(int dataIndex, int dataIndex2) {
        // Third column: the district labels of city dataIndex2 within province dataIndex.
        String[] set = new String[location.provinces.get(dataIndex).cities.get(dataIndex2).districts.size()];
        for (int i = 0; i < location.provinces.get(dataIndex).cities.get(dataIndex2).districts.size(); i++) {
            set[i] = location.provinces.get(dataIndex).cities.get(dataIndex2).districts.get(i).label;
        }
        return set;
    }
}
