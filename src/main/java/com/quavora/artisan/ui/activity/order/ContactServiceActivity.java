/*
 * Calls NetworkManager.assistOrder for the order id in the KEY_ORDER_ID extra and shows the
 * loading indicator until the request succeeds or fails, without reading the response.
 */
package com.quavora.artisan.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.common.base.BaseActivity;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

public class ContactServiceActivity extends BaseActivity {

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ContactServiceActivity.class);
        intent.putExtra("KEY_ORDER_ID", id);
        context.startActivity(intent);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // hideLoading runs in both callbacks, so the indicator is removed whichever way the
        // request ends.
        showLoading(null);
        NetworkManager.getInstance().assistOrder(getIntent().getStringExtra("KEY_ORDER_ID"), new RequestListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                hideLoading();
            }

            @Override
            public void onFailed(VolleyError volleyError) {
                hideLoading();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_contact_service;
    }
}
