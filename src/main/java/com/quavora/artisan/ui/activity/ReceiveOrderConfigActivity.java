/*
 * Shows and edits the user's order-receiving settings: the service city and address, and the
 * workday and weekend hours. afterCreate sends logged-out users to login; otherwise it binds views
 * and getConfigs fetches the settings, fills the texts, wires the modify buttons to the fetched
 * response and saves its cityId into the stored account. The city button opens
 * SelectLocationActivity for result 100; onActivityResult passes the chosen Location to
 * setLocation, which saves it on the server and then fetches again. onEvent repeats the fetch when
 * a ReceiveOrderConfigUpdateEvent arrives.
 */
package com.quavora.artisan.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.ReceiveOrderDetailResponse;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.net.AccountDetail;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

/**
 * 接单设置的内容
 */

public class ReceiveOrderConfigActivity extends BaseActivity {

    public TextView cityTextView;
    public Button cityModifyButton;

    public TextView centerTextView;
    public Button centerModifyButton;

    public TextView timeTextView;
    public Button timeModifyButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_order_config;
    }

    /**
     * Refetches after the settings change elsewhere; it rebinds only the time button, and after
     * saving cityId it posts RefreshNewOrderEvent.
     */
    public void onEvent(EventConsts.ReceiveOrderConfigUpdateEvent event) {
        NetworkManager.getInstance(this).getReceiveOrderConfigDetail(new RequestListener<ReceiveOrderDetailResponse>() {
            @Override
            public void onSuccess(final ReceiveOrderDetailResponse response) {
                hideLoading();
                cityTextView.setText(response.cityName + " " + response.address);

                String wdStr = "";
                // Exactly "00:00" to "23:59" shows the all-day label; other hours show as
                // "from-to", e.g. 09:00 and 18:00 give "09:00-18:00". equals is called on the from
                // and to time fields, so they must be non-null.
                if (response.workdayFromTime.equals("00:00") && response.workdayToTime.equals("23:59")) {
                    wdStr = "全天";
                } else {
                    wdStr = response.workdayFromTime + "-" + response.workdayToTime;
                }

                String wStr = "";
                if (response.weekendFromTime.equals("00:00") && response.weekendToTime.equals("23:59")) {
                    wStr = "全天";
                } else {
                    wStr = response.weekendFromTime + "-" + response.weekendToTime;
                }
                timeTextView.setText("工作日：" + wdStr + "\n休息日：" + wStr);

                // Rebinding with the new response makes the time editor open with the latest
                // hours, not those from the first load.
                timeModifyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReceiveOrderConfigTimeActivity.Start(ReceiveOrderConfigActivity.this, response);
                    }
                });

                // The stored account's cityId is overwritten with the server's value and saved.
                AccountDetail account = ArtisanAccount.getInstance().getAccount();
                account.cityId = response.cityId;
                ArtisanAccount.getInstance().saveAccount(account);

                // Posted only here, after an update event, so other screens reload new orders for
                // the possibly changed settings.
                EventManager.getInstance().post(new EventConsts.RefreshNewOrderEvent());
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                NetworkManager.HandleNetworkException(ReceiveOrderConfigActivity.this, error);
            }
        });
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // A logged-out user never sees this screen: login is started and this activity finishes
        // before any view is bound.
        if (!ArtisanAccount.getInstance().isLogin()) {
            LoginActivity.Start(this);
            finish();
            return;
        }
        initView();
        getConfigs();
    }

    public final void initView() {
        cityTextView = (TextView) findViewById(R.id.online_city_text);
        cityModifyButton = (Button) findViewById(R.id.online_city_button);
        centerTextView = (TextView) findViewById(R.id.center_text);
        centerModifyButton = (Button) findViewById(R.id.center_button);
        timeTextView = (TextView) findViewById(R.id.time_text);
        timeModifyButton = (Button) findViewById(R.id.time_button);
    }

    public final void getConfigs() {
        // The loading indicator shown here is hidden in both callbacks.
        showLoading(null);
        NetworkManager.getInstance(this).getReceiveOrderConfigDetail(new RequestListener<ReceiveOrderDetailResponse>() {
            @Override
            public void onSuccess(final ReceiveOrderDetailResponse response) {
                hideLoading();

                cityTextView.setText(response.cityName + " " + response.address);

                String wdStr = "";
                if (response.workdayFromTime.equals("00:00") && response.workdayToTime.equals("23:59")) {
                    wdStr = "全天";
                } else {
                    wdStr = response.workdayFromTime + "-" + response.workdayToTime;
                }

                String wStr = "";
                if (response.weekendFromTime.equals("00:00") && response.weekendToTime.equals("23:59")) {
                    wStr = "全天";
                } else {
                    wStr = response.weekendFromTime + "-" + response.weekendToTime;
                }
                timeTextView.setText("工作日：" + wdStr + "\n休息日：" + wStr);

                // Listeners are attached only after a successful load, so before then the modify
                // buttons have no click handler.
                cityModifyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Request code 100 is the one onActivityResult checks before it reads the
                        // chosen location.
                        startActivityForResult(SelectLocationActivity.getIntent(ReceiveOrderConfigActivity.this,
                                response.cityName, response.cityId), 100);
                    }
                });

                timeModifyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReceiveOrderConfigTimeActivity.Start(ReceiveOrderConfigActivity.this, response);
                    }
                });

                // The center button is given a listener whose body is empty.
                centerModifyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                AccountDetail account = ArtisanAccount.getInstance().getAccount();
                account.cityId = response.cityId;
                ArtisanAccount.getInstance().saveAccount(account);
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                NetworkManager.HandleNetworkException(ReceiveOrderConfigActivity.this, error);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK with request code 100; a null Intent is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            if (data != null) {
                SelectLocationActivity.Location location = (SelectLocationActivity.Location) data.getSerializableExtra("key_location");
                setLocation(location);
            }
        }
    }

    /**
     * Sends the chosen longitude, latitude, detail address and district id to the server. On
     * success the city text is set from the local Location straight away, then getConfigs
     * refetches and overwrites it with the server's city name and address.
     */
    public final void setLocation(final SelectLocationActivity.Location location) {
        NetworkManager.getInstance().modifyReceiveOrderConfigCenter(location.longitude,
                location.latitude, location.detailAddress, location.districtId, new RequestListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        hideLoading();
                        ToastUtils.toast("修改接单中心成功");
                        cityTextView.setText(location.cityName + " " + location.detailAddress);
                        getConfigs();
                    }

                    @Override
                    public void onFailed(VolleyError error) {
                        hideLoading();
                        NetworkManager.HandleNetworkException(ReceiveOrderConfigActivity.this, error);
                    }
                });
    }

}
