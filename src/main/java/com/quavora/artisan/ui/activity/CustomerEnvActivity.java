/*
 * Shows one product of an order with the customer's environment details. KEY_IS_HISTORY chooses
 * between the current-order and order-history endpoints. Both store the order's product list and
 * call getProductDetail. That method swaps the intent's product for the order's copy with the same
 * id, then fetches the product detail and fills ProductView and CustomerEnvView. Loading starts in
 * the order request and ends in the detail callback, a null order response or an error. Any
 * request error closes the activity.
 */
package com.quavora.artisan.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.quavora.artisan.R;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.OrderDetailResponse;
import com.quavora.artisan.response.OrderDetailV2Response;
import com.quavora.artisan.response.ProductDetailResponse;
import com.quavora.artisan.response.vo.Product;
import com.quavora.artisan.response.vo.ProductDetail;
import com.quavora.artisan.ui.view.CustomerEnvView;
import com.quavora.artisan.ui.view.ProductView;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

import java.util.List;

/**
 * 客户环境界面
 */

public class CustomerEnvActivity extends BaseActivity {

    public ProductView mProductView;
    public CustomerEnvView mCustomerEnvView;
    /**
     * The order's products, filled by either order request and searched by getProductDetail.
     */
    public List<Product> mOrderProduct;
    /**
     * Starts as the product from the intent. Its id finds the order's copy, which then replaces
     * it.
     */
    public Product mProduct;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_env;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mProductView = (ProductView) findViewById(R.id.product_view);
        mCustomerEnvView = (CustomerEnvView) findViewById(R.id.customer_env_view);
        mProduct = (Product) getIntent().getSerializableExtra("KEY_PRODUCT");
        onRefresh();
    }

    public final void onRefresh() {
        // The extra defaults to false, so without it the current order is loaded.
        boolean isHistory = getIntent().getBooleanExtra("KEY_IS_HISTORY", false);
        if (isHistory) {
            getOrderHistory();
        } else {
            getOrder();
        }
    }

    public final void getOrder() {
        showLoading(null);
        String orderId = getIntent().getStringExtra("KEY_ORDER_ID");
        RetrofitManager.getInstance()
                .create(OrderService.class)
                .getOrderItem(orderId)
                .enqueue(new ServiceCallBack<OrderDetailV2Response>() {
                    @Override
                    public void success(OrderDetailV2Response response) {
                        // A null response only hides the loading and leaves the views empty
                        // without a second request.
                        if (response == null) {
                            hideLoading();
                            return;
                        }
                        // The current-order response nests products under orderVO, while the
                        // history response holds them directly.
                        mOrderProduct = response.orderVO.products;
                        getProductDetail();
                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();
                        ToastUtils.toast(error.getMessage());
                        finish();
                    }
                });
    }

    public final void getOrderHistory() {
        showLoading(null);
        String orderId = getIntent().getStringExtra("KEY_ORDER_ID");
        RetrofitManager.getInstance()
                .create(OrderService.class)
                .getOrderHistoryDetail(orderId)
                .enqueue(new ServiceCallBack<OrderDetailResponse>() {
                    @Override
                    public void success(OrderDetailResponse response) {
                        if (response == null) {
                            hideLoading();
                            return;
                        }
                        // Both paths store the products the same way, so getProductDetail works
                        // alike for either source.
                        mOrderProduct = response.products;
                        getProductDetail();
                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();
                        ToastUtils.toast(error.getMessage());
                        finish();
                    }
                });
    }

    public final void getProductDetail() {
        if (mOrderProduct != null) {
            for (Product product : mOrderProduct) {
                // TextUtils.equals accepts nulls. For intent id "A" and order ids "B","A", the
                // second product is taken, and the loop stops at the first match.
                if (TextUtils.equals(mProduct.id, product.id)) {
                    mProduct = product;
                    break;
                }
            }
        }
        // The detail request runs even with no list or no match, falling back to the product from
        // the intent.
        RetrofitManager.getInstance()
                .create(OrderService.class)
                .getProductDetail(mProduct.productId)
                .enqueue(new ServiceCallBack<ProductDetailResponse>() {
                    @Override
                    public void success(ProductDetailResponse response) {
                        // This ends the loading started by getOrder or getOrderHistory.
                        hideLoading();
                        ProductDetail productDetail = response.productDetail;
                        mCustomerEnvView.updateProductEnv(mProduct);
                        mProductView.setImage(productDetail.mainPicUrl);
                        mProductView.setMonth(productDetail.qualityAssuranceMonths);
                        mProductView.setName(productDetail.name);
                        // The quantity comes from the order's product. Image, warranty months,
                        // name, article number and categories come from the detail.
                        mProductView.setNumber(mProduct.number);
                        mProductView.setProductNumber(productDetail.articleNumber);
                        mProductView.setCategoryName(
                                productDetail.productFirstCategoryName,
                                productDetail.productSecondCategoryName
                        );
                        mCustomerEnvView.updateView(response.productDetail);
                        // Environment text comes from the detail, while the environment state and
                        // pictures come from the order's product.
                        mCustomerEnvView.updatePics(mProduct);
                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();
                        ToastUtils.toastMiddle(error.message);
                        finish();
                    }
                });
    }
}
