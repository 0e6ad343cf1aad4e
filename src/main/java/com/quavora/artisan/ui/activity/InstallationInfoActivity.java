/*
 * Shows installation information for one product. It fetches the product detail for KEY_PRODUCT_ID
 * through Retrofit and passes it to InstallationInfoView; on failure it toasts the error message
 * and closes.
 */
package com.quavora.artisan.ui.activity;

import android.os.Bundle;

import com.quavora.artisan.R;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.ProductDetailResponse;
import com.quavora.artisan.ui.view.InstallationInfoView;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

/**
 * 产品安装信息
 */
public class InstallationInfoActivity extends BaseActivity {
    public InstallationInfoView mInfoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_installation_info;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mInfoView = findViewById(R.id.info_view);
        RetrofitManager.getInstance()
                .create(OrderService.class)
                .getProductDetail(getIntent().getStringExtra("KEY_PRODUCT_ID"))
                .enqueue(new ServiceCallBack<ProductDetailResponse>() {
                    @Override
                    public void success(ProductDetailResponse response) {
                        // The quantity from KEY_PRODUCT_NUM, which defaults to 0 when absent,
                        // overwrites whatever num the server returned before the view is updated.
                        response.productDetail.num = getIntent().getIntExtra("KEY_PRODUCT_NUM", 0);
                        mInfoView.updateView(response.productDetail);
                    }

                    @Override
                    public void error(APIError error) {
                        ToastUtils.toastMiddle(error.message);
                        finish();
                    }
                });
    }
}
