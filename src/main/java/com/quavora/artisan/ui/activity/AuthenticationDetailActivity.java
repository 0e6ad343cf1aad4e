/*
 * Shows the artisan's submitted identity verification as read-only data. The authentication detail
 * is fetched once when the screen is created, and its status, name, ID number, three ID photos,
 * service area and price are copied into the views. A loading indicator covers the request and is
 * hidden whether it succeeds or fails.
 */
package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.AuthenticationDetailResponse;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.utils.GlideLoadUtils;
import com.quavora.network.library.RequestListener;

public class AuthenticationDetailActivity extends BaseActivity {

    public TextView statusTextView;
    public TextView nameTextView;
    public TextView idTextView;
    public ImageView headImageView;
    public ImageView pic1ImageView;
    public ImageView pic2ImageView;
    public TextView orderCenter;
    public TextView orderPrice;

    /**
     * Launches the screen with a plain explicit intent and no extras, because the screen loads its
     * own data from the network.
     */
    public static void Start(Context context){
        Intent i = new Intent();
        i.setClass(context, AuthenticationDetailActivity.class);
        context.startActivity(i);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication_detail_layout;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // Views are bound before the request starts because the success callback writes straight
        // into these fields.
        initView();
        showLoading(null);
        NetworkManager.getInstance(this).getAuthenticationDetail(new RequestListener<AuthenticationDetailResponse>() {
            @Override
            public void onSuccess(AuthenticationDetailResponse response) {
                hideLoading();
                statusTextView.setText(response.statusName);
                nameTextView.setText(response.name);
                idTextView.setText(response.identityCard);
                GlideLoadUtils.glideLoad(AuthenticationDetailActivity.this,response.headIdentityCardPicUrl,headImageView);
                GlideLoadUtils.glideLoad(AuthenticationDetailActivity.this,response.identityCardPicUrl1,pic1ImageView);
                GlideLoadUtils.glideLoad(AuthenticationDetailActivity.this,response.identityCardPicUrl2,pic2ImageView);
                // The service area line is set only when an address exists; with a null address
                // the view is left untouched.
                if (response.address !=null){
                    orderCenter.setText(response.cityName +" "+response.address);
                }
                if (response.artisanServicePrice !=null) {
                    // The price is shown as whole yuan by cutting off everything from the decimal
                    // point, without rounding. For example, a value printing as 150.00 becomes
                    // "150" and is shown as 150元, and 99.90 becomes 99.
                    String s = response.artisanServicePrice.toString();
                    if (s.contains(".")) {
                        s = s.substring(0, s.indexOf("."));
                    }
                    orderPrice.setText(s + "元");
                }
            }

            @Override
            public void onFailed(VolleyError error) {
                // The loading indicator is cleared first, then the error goes to the shared
                // network error handler.
                hideLoading();
                NetworkManager.HandleNetworkException(AuthenticationDetailActivity.this,error);
            }
        });
    }

    public final void initView() {
        statusTextView = findViewById(R.id.status_txt);
        nameTextView = findViewById(R.id.name_text);
        idTextView = findViewById(R.id.id_text);
        headImageView = findViewById(R.id.head_iamge_view);
        pic1ImageView = findViewById(R.id.pic1);
        pic2ImageView = findViewById(R.id.pic2);
        orderCenter = findViewById(R.id.order_center);
        orderPrice = findViewById(R.id.order_price);
    }
}
