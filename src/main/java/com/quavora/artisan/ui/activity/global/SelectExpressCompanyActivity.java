/*
 * Loads the express companies from the server and shows one row per company; tapping a row returns
 * that company to the caller as the result. A full-screen loading view covers the content until
 * the response arrives, and a failed request reports the error and closes the screen without a
 * result.
 */
package com.quavora.artisan.ui.activity.global;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.ExpressCompanyResponse;
import com.quavora.artisan.ui.view.FullScreenLoadingView;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.data.BaseResource;
import com.quavora.common.view.SettingItemView;
import com.quavora.network.library.RequestListener;

public class SelectExpressCompanyActivity extends BaseActivity implements RequestListener<ExpressCompanyResponse>, View.OnClickListener {


    public LinearLayout mLinearLayout;
    public View mFullScreenView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_select_express_company;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mLinearLayout = (LinearLayout) findViewById(R.id.container);
        // Added to android.R.id.content so it covers the whole layout while loading.
        mFullScreenView = new FullScreenLoadingView(this);
        FrameLayout content = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
        content.addView(mFullScreenView);
        NetworkManager.getInstance().getExpressCompany(this);
    }

    @Override
    public void onSuccess(ExpressCompanyResponse response) {
        mFullScreenView.setVisibility(View.GONE);
        // Old rows are removed first so a repeated response does not duplicate them.
        mLinearLayout.removeAllViews();
        // A null response or list leaves an empty list with the loading view hidden.
        if (response != null && response.expressCompanys != null) {
            SettingItemView itemView = null;
            for (BaseResource baseResource : response.expressCompanys) {
                itemView = new SettingItemView(this);
                itemView.setTitle(baseResource.label);
                // The tag carries the company so onClick can read it back.
                itemView.setTag(baseResource);
                itemView.setOnClickListener(this);
                mLinearLayout.addView(itemView);
            }
        }
    }

    @Override
    public void onFailed(VolleyError error) {
        NetworkManager.HandleNetworkException(error);
        // Closing without setResult gives the caller RESULT_CANCELED.
        finish();
    }

    @Override
    public void onClick(View v) {
        BaseResource item = (BaseResource) v.getTag();
        Intent intent = new Intent();
        // The caller reads the chosen company from "KEY_EXPRESS_VO" along with RESULT_OK.
        intent.putExtra("KEY_EXPRESS_VO", item);
        setResult(RESULT_OK, intent);
        finish();
    }
}
