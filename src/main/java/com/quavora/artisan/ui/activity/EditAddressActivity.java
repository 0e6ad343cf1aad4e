/*
 * Edits the delivery address for one order. afterCreate reads the order id, binds views in
 * initView, then loads the artisan's saved address to prefill the form and seed the city, detail
 * address and coordinate fields. A chosen city and a picked address arrive later through the two
 * onEvent handlers, which overwrite those same fields. Submit validates the form and builds a
 * ConfirmAddressRequest from the fields and views. On success it posts a refresh event for
 * uncompleted orders and closes.
 */
package com.quavora.artisan.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.ArtisanAddressResponse;
import com.quavora.artisan.response.ConfirmAddressRequest;
import com.quavora.artisan.response.vo.Address;
import com.quavora.artisan.response.vo.City;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

import java.math.BigDecimal;

public class EditAddressActivity extends BaseActivity {

    public EditText nameEditText;
    public EditText mobileEditText;

    public TextView cityTextView;
    public TextView detailTextView;

    public EditText houseNumberEditText;

    public TextView cityModifyTextView;
    public TextView detailModifyTextView;

    public Button submitButton;

    public String orderId;

    /**
     * These fields hold the current choice, whether it came from the saved address or from an
     * event. Submit reads them rather than the text views, except for the address text.
     */
    public City city;
    public String detailAddress;
    public BigDecimal longitude;
    public BigDecimal latitude;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    /**
     * Replaces the city with the one carried by the event; the cast assumes the event data is a
     * City.
     */
    public void onEvent(EventConsts.SelectCityEvent event) {
        this.city = (City) event.getData();
        cityTextView.setText(this.city.label);
    }

    /**
     * The detail address and both coordinates are taken together from one Address, so the text,
     * latitude and longitude stay consistent with each other.
     */
    public void onEvent(EventConsts.EditAddress event) {
        Address address = (Address) event.getData();
        this.detailAddress = address.detailAddress;
        this.longitude = address.longitude;
        this.latitude = address.latitude;
        detailTextView.setText(this.detailAddress);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // Null when the extra is missing; it is only copied into the submit request.
        orderId = getIntent().getStringExtra("EDIT_ADDRESS_ORDER_ID");

        // Views must be bound before the request starts, since its callback writes into them.
        initView();

        showLoading(null);
        NetworkManager.getInstance().getArtisanAddress(new RequestListener<ArtisanAddressResponse>() {
            @Override
            public void onSuccess(ArtisanAddressResponse response) {
                hideLoading();
                // A null saved address leaves the form and city empty and only prompts the user.
                // The screen stays open so the address can be entered through the pickers.
                if (response.artisanAddress != null) {
                    nameEditText.setText(response.artisanAddress.contactName);
                    mobileEditText.setText(response.artisanAddress.phoneNumber);
                    cityTextView.setText(response.artisanAddress.cityName);

                    detailTextView.setText(response.artisanAddress.address);
                    houseNumberEditText.setText(response.artisanAddress.houseNumber);

                    // city is rebuilt from the saved id and name, so submit passes validation
                    // without the user choosing a city again.
                    city = new City();
                    city.label = response.artisanAddress.cityName;
                    city.value = response.artisanAddress.cityId;

                    detailAddress = response.artisanAddress.address;
                    longitude = response.artisanAddress.longitude;
                    latitude = response.artisanAddress.latitude;
                } else {
                    ToastUtils.toast("请填写地址");
                }
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                NetworkManager.HandleNetworkException(EditAddressActivity.this, error);
                // A failed load closes the screen after the error is handled, so the form is not
                // left open without its saved data.
                finish();
            }
        });
    }

    public final void initView() {
        nameEditText = (EditText) findViewById(R.id.name_editText);
        mobileEditText = (EditText) findViewById(R.id.edit_mobile_editText);

        cityTextView = (TextView) findViewById(R.id.city_textView);
        cityModifyTextView = (TextView) findViewById(R.id.city_modify_textView);

        detailTextView = (TextView) findViewById(R.id.detail_textView);
        detailModifyTextView = (TextView) findViewById(R.id.detail_modify_textView);

        houseNumberEditText = (EditText) findViewById(R.id.edit_house_number_editText);

        submitButton = (Button) findViewById(R.id.submit_button);

        cityModifyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到城市选择的页面
                CityActivity.Start(EditAddressActivity.this);
            }
        });

        detailModifyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (city == null) {
                    ToastUtils.toast("请先选择城市");
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in form order and stop at the first empty value, each with its own
                // prompt. Only emptiness is checked, not the format of the name, phone or house
                // number.
                if (StringUtils.isEmpty(nameEditText.getText().toString())) {
                    ToastUtils.toast("请填写姓名");
                    return;
                }
                if (StringUtils.isEmpty(mobileEditText.getText().toString())) {
                    ToastUtils.toast("请填写手机号");
                    return;
                }
                if (city == null) {
                    ToastUtils.toast("请选择城市");
                    return;
                }
                // The address is validated through the detailAddress field, while the request
                // below takes the text of detailTextView. Both are always set together, so they
                // match.
                if (StringUtils.isEmpty(detailAddress)) {
                    ToastUtils.toast("请选择地址");
                    return;
                }
                if (StringUtils.isEmpty(houseNumberEditText.getText().toString())) {
                    ToastUtils.toast("请填写门牌号");
                    return;
                }
                ConfirmAddressRequest request = new ConfirmAddressRequest();
                request.orderId = orderId;
                request.contactName = nameEditText.getText().toString();
                request.phoneNumber = mobileEditText.getText().toString();
                request.cityId = city.value;
                request.cityName = city.label;
                request.address = detailTextView.getText().toString();
                request.houseNumber = houseNumberEditText.getText().toString();
                // Coordinates are sent as last set, from the saved address or the latest address
                // event; they are not checked for null.
                request.latitude = latitude;
                request.longitude = longitude;

                showLoading(null);
                NetworkManager.getInstance().confirmAddress(request, new RequestListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        hideLoading();
                        ToastUtils.toast("编辑收货地址成功");
                        // Posted before finish, so listeners for uncompleted orders can refresh
                        // with the new address.
                        EventManager.getInstance().post(new EventConsts.RefreshUncompletedOrderEvent());
                        finish();
                    }

                    @Override
                    public void onFailed(VolleyError error) {
                        hideLoading();
                        // On failure the form stays open with its input, so the user can retry.
                        NetworkManager.HandleNetworkException(EditAddressActivity.this, error);
                    }
                });
            }
        });
    }
}
