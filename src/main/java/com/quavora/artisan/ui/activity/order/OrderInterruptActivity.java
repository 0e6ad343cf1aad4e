/*
 * Fetches an order's detail by the id in the Intent, then fills the layout container with an
 * OrderInterruptFragment built from that order's fields. Nothing is shown until the request
 * succeeds, and on failure only a toast appears and the screen stays empty.
 */
package com.quavora.artisan.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quavora.artisan.R;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.OrderDetailV2Response;
import com.quavora.artisan.response.vo.Order;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

public class OrderInterruptActivity extends BaseActivity {
    /**
     * Set only in the success callback, so it is null until the detail request returns.
     */
    public Order mOrder;

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, OrderInterruptActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_interrupt;
    }

    @Override
    public void afterCreate(Bundle b) {
        String orderId = getIntent().getStringExtra("orderId");
        RetrofitManager.getInstance().create(OrderService.class).getOrderItem(orderId).enqueue(new ServiceCallBack<OrderDetailV2Response>() {
            @Override
            public void success(OrderDetailV2Response data) {
                mOrder = data.orderVO;
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The fragment takes its id, merchant name, payment, order type and reminder flag
                // from the fetched order, so it cannot be shown before the response.
                transaction.replace(R.id.container, OrderInterruptFragment.getInstance(mOrder.orderId,
                        mOrder.authenticationMerchantName, mOrder.customerPayment,
                        mOrder.maintainAndDetectionOrder(), mOrder.needReminderCheck, true));
                // The callback can arrive after the activity has saved its state, and
                // commitAllowingStateLoss avoids the exception a plain commit would throw then.
                transaction.commitAllowingStateLoss();
            }

            @Override
            public void error(APIError error) {
                ToastUtils.toast(error.message);
            }
        });
    }
}
