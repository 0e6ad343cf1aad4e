/*
 * Confirms a vane purchase by listing the chosen items with a total, collecting the receiver's
 * name, phone and region, and creating the order through VaneService. afterCreate renders the list
 * passed by start and pre-fills the form from the receiver-address request. The region picker
 * fills mAddressResponse from a bundled city.json and reads its three levels through the getSet
 * callbacks. commit validates the form and builds a CreateVaneOrderRequest from the text fields
 * and the region ids held in mAddressResponse. On success it opens PayVaneOrderActivity with the
 * new sale order id and the original apply order id, then closes.
 */
package com.quavora.artisan.ui.activity.vane;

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
import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityConfirmVaneApplyBinding;
import com.quavora.artisan.net.VaneService;
import com.quavora.artisan.request.vane.CreateVaneOrderRequest;
import com.quavora.artisan.response.vane.CreateVaneOrderResponse;
import com.quavora.artisan.response.vane.OrderReceiverInfoResponse;
import com.quavora.artisan.response.vane.vo.VaneInfo;
import com.quavora.artisan.sparepart.net.response.LocationResponse;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.ResourceVO;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.widget.ThreePickerView;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ConfirmVaneApplyActivity extends BaseActivity implements View.OnClickListener, ThreePickerView.CommonPickerDataSet {
    private static final String KEY_REQUEST_DATA = "KEY_REQUEST_DATA";
    public ActivityConfirmVaneApplyBinding mBinding;
    /**
     * Items passed in through the intent; afterCreate reads them for display and commit reads them
     * to build the product list.
     */
    public ArrayList<VaneInfo> vaneList;
    /**
     * Holds region ids and names for the order. It is set by the address request or created by the
     * picker's confirm button, and read by commit.
     */
    public OrderReceiverInfoResponse mAddressResponse;
    public AlertDialog mCityPicker;
    /**
     * Region tree parsed from city.json on the first picker open; the getSet callbacks index into
     * it.
     */
    public LocationResponse location;
    public ThreePickerView pickerView;

    @Override
    public int getLayoutId() {
        return -1;
    }

    /**
     * Passes the list as a Serializable extra and the apply order id under orderId, then finishes
     * the calling activity.
     */
    public static void start(Activity activity, ArrayList<VaneInfo> vaneList, String vaneApplyOrderId) {
        Intent intent = new Intent(activity, ConfirmVaneApplyActivity.class);
        intent.putExtra(KEY_REQUEST_DATA, vaneList);
        intent.putExtra("orderId", vaneApplyOrderId);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_vane_apply);
        mBinding.commit.setOnClickListener(this);
        mBinding.cityPicker.setOnClickListener(this);

        // A missing list closes the screen before any row is built or any request is sent.
        vaneList = (ArrayList<VaneInfo>) getIntent().getSerializableExtra(KEY_REQUEST_DATA);
        if (vaneList == null) {
            finish();
            return;
        }
        // Each item adds number times price: items of 2 at 15.5 and 1 at 9 give 40.0, which
        // StringUtils.price formats for display.
        double totalPrice = 0;
        for (VaneInfo vo : vaneList) {
            LayoutInflater inflater = LayoutInflater.from(mBinding.containerLayout.getContext());
            View layout = inflater.inflate(R.layout.item_sale_goods, mBinding.containerLayout, false);

            TextView name = layout.findViewById(R.id.name);
            TextView num = layout.findViewById(R.id.num);
            View line = layout.findViewById(R.id.delete);
            name.setText(vo.name);
            num.setText(String.format("x%d", vo.number));
            // The row's delete control is hidden, so rows here are display only.
            line.setVisibility(View.GONE);
            mBinding.containerLayout.addView(layout);

            totalPrice += vo.number * vo.price;
        }
        mBinding.totalPrice.setText("总价" + StringUtils.price(totalPrice, true));
        showLoading(null);
        RetrofitManager.getInstance()
                .create(VaneService.class)
                .getOrderReceiverAddress()
                .enqueue(new ServiceCallBack<OrderReceiverInfoResponse>() {
                    @Override
                    public void success(OrderReceiverInfoResponse data) {
                        hideLoading();
                        if (data != null) {
                            mAddressResponse = data;
                            mBinding.name.setText(mAddressResponse.name);
                            mBinding.mobile.setText(mAddressResponse.mobile);
                            // Region text and street address are filled only when districtId is
                            // present. A saved address without a district leaves the picker text
                            // empty, so commit asks for a region.
                            if (!TextUtils.isEmpty(mAddressResponse.districtId)) {
                                mBinding.cityPicker.setText(mAddressResponse.provinceName + " " + mAddressResponse.cityName + " " + mAddressResponse.districtName);
                                mBinding.address.setText(mAddressResponse.address);
                            }
                        }
                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();
                        ToastUtils.toastMiddle(error.message);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.city_picker) {
            showCityPicker(v);
        } else if (id == R.id.commit) {
            commit();
        }
    }

    public final void commit() {
        // Checks run in form order and stop at the first failure with a centred toast.
        if (TextUtils.isEmpty(mBinding.name.getText().toString().trim())) {
            ToastUtils.toastMiddle("请输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(mBinding.mobile.getText().toString().trim())) {
            ToastUtils.toastMiddle("请输入收货人手机号");
            return;
        }
        // The length test counts the raw, untrimmed text, so exactly 11 characters are required,
        // spaces included.
        if (mBinding.mobile.getText().length() != 11) {
            ToastUtils.toastMiddle("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(mBinding.cityPicker.getText().toString().trim())) {
            ToastUtils.toastMiddle("请选择省市区");
            return;
        }
        if (TextUtils.isEmpty(mBinding.address.getText())) {
            ToastUtils.toastMiddle("请输入详细地址");
            return;
        }
        showLoading(null);

        CreateVaneOrderRequest request = new CreateVaneOrderRequest();
        request.name = mBinding.name.getText().toString();
        request.mobile = mBinding.mobile.getText().toString();
        // Region ids come from mAddressResponse, not from the picker text. That object is set
        // either by a successful address request or by confirming the picker.
        request.provinceId = mAddressResponse.provinceId;
        request.provinceName = mAddressResponse.provinceName;
        request.cityId = mAddressResponse.cityId;
        request.cityName = mAddressResponse.cityName;
        request.districtId = mAddressResponse.districtId;
        request.districtName = mAddressResponse.districtName;
        request.address = mBinding.address.getText().toString().trim();

        // Only id and number are copied into fresh VaneInfo objects, so names and prices are not
        // sent in the request.
        request.products = new ArrayList<>();
        for (VaneInfo vo : vaneList) {
            VaneInfo vaneInfo = new VaneInfo();
            vaneInfo.id = vo.id;
            vaneInfo.number = vo.number;
            request.products.add(vaneInfo);
        }
        RetrofitManager.getInstance()
                .create(VaneService.class)
                .createVaneOrder(request)
                .enqueue(new ServiceCallBack<CreateVaneOrderResponse>() {
                    @Override
                    public void success(CreateVaneOrderResponse data) {
                        hideLoading();
                        ToastUtils.toast("订单创建成功");
                        // The apply order id given to start is forwarded unchanged to the payment
                        // screen.
                        String vaneApplyOrderId = getIntent().getStringExtra("orderId");
                        PayVaneOrderActivity.start(ConfirmVaneApplyActivity.this, data.saleOrderId, vaneApplyOrderId);
                        finish();
                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();
                        ToastUtils.toast(error.message);
                    }
                });
    }


    public void showCityPicker(View view) {
        // city.json is parsed only while location is null. A read or parse failure is swallowed
        // and the picker is not shown, so the next tap tries again.
        if (location == null) {
            try (InputStream inputStream = getAssets().open("city.json");
                 InputStreamReader reader = new InputStreamReader(inputStream)) {
                location = new Gson().fromJson(reader, LocationResponse.class);
            } catch (Exception e) {
                //doNothing
            }
            if (location == null) {
                return;
            }
        }
        // The dialog and its picker view are built once and reused on later taps.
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
                            // Creates the holder when no address data arrived, so a confirmed
                            // region always has somewhere to be stored.
                            if (mAddressResponse == null) {
                                mAddressResponse = new OrderReceiverInfoResponse();
                            }
                            // getSelectedDate gives three indexes in order: into
                            // location.provinces, into that province's cities, and into that
                            // city's districts.
                            int[] index = pickerView.getSelectedDate();
                            LocationResponse.Province province = location.provinces.get(index[0]);
                            LocationResponse.City city = province.cities.get(index[1]);
                            ResourceVO district = city.districts.get(index[2]);
                            mAddressResponse.provinceId = province.value;
                            mAddressResponse.cityId = city.value;
                            mAddressResponse.districtId = district.value;
                            mAddressResponse.provinceName = province.label;
                            mAddressResponse.cityName = city.label;
                            mAddressResponse.districtName = district.label;
                            mBinding.cityPicker.setText(province.label + " " + city.label + " " + district.label);
                        }
                    })
                    .create();
        }
        if (mCityPicker != null) {
            mCityPicker.show();
        }
    }

    @Override
    public String[] getSet() {
        // First picker column: province labels in file order. It needs location to be loaded
        // already, which showCityPicker does before building the picker.
        String[] sets = new String[location.provinces.size()];
        for (int i = 0; i < location.provinces.size(); i++) {
            sets[i] = location.provinces.get(i).label;
        }
        return sets;
    }

    @Override
    public String[] getSet(int parent) {
        // Second column: the city labels of the province at index parent.
        String[] sets = new String[location.provinces.get(parent).cities.size()];
        for (int i = 0; i < location.provinces.get(parent).cities.size(); i++) {
            sets[i] = location.provinces.get(parent).cities.get(i).label;
        }
        return sets;
    }

    @Override
    public String[] getSet(int parent, int child) {
        // Third column: the district labels of the city at index child within the province at
        // index parent.
        String[] sets = new String[location.provinces.get(parent).cities.get(child).districts.size()];
        for (int i = 0; i < location.provinces.get(parent).cities.get(child).districts.size(); i++) {
            sets[i] = location.provinces.get(parent).cities.get(child).districts.get(i).label;
        }
        return sets;
    }
}
