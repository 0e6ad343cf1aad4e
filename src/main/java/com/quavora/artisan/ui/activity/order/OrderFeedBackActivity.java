/*
 * Shows the feedback menu for one order and sends each tapped option to its own screen, always
 * with the same order id from the Intent. Which buttons appear depends on the history flag, on the
 * status code and on OrderProcessor's check of the product list. Only the first start overload
 * supplies a status and products; the shorter one leaves both null.
 */
package com.quavora.artisan.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quavora.artisan.R;
import com.quavora.artisan.manager.OrderProcessor;
import com.quavora.artisan.response.vo.Product;
import com.quavora.artisan.ui.activity.order.process.OrderComplainActivity;
import com.quavora.common.base.BaseActivity;

import java.util.ArrayList;

import butterknife.OnClick;

/**
 * 工单反馈
 */

public class OrderFeedBackActivity extends BaseActivity {

    public static void start(Context context, String orderId, boolean isHistory, String statusCode, ArrayList<Product> products) {
        Intent intent = new Intent(context, OrderFeedBackActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        intent.putExtra("KEY_IS_HISTORY", isHistory);
        // The status code decides in afterCreate whether the can-complete button remains visible.
        intent.putExtra("statusCode", statusCode);
        intent.putExtra("products", products);
        context.startActivity(intent);
    }

    /**
     * With no status code passed, afterCreate's status check always hides the can-complete button.
     */
    public static void start(Context context, String orderId, boolean isHistory) {
        Intent intent = new Intent(context, OrderFeedBackActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        intent.putExtra("KEY_IS_HISTORY", isHistory);
        context.startActivity(intent);
    }

    @Override
    public void afterCreate(Bundle b) {
        boolean isHistory = getIntent().getBooleanExtra("KEY_IS_HISTORY", false);
        // A history order hides both action buttons whatever its status.
        if (isHistory) {
            findViewById(R.id.can_complete_btn).setVisibility(View.GONE);
            findViewById(R.id.contact_service_btn).setVisibility(View.GONE);
        }
        String statusCode = getIntent().getStringExtra("statusCode");
        ArrayList<Product> products = (ArrayList<Product>) getIntent().getSerializableExtra("products");

        // The interrupt button is shown only when OrderProcessor decides from products and status;
        // the layout's default visibility otherwise stays in place.
        if (OrderProcessor.showOrderInterruptBtn(products, statusCode)) {
            findViewById(R.id.interrupt_order).setVisibility(View.VISIBLE);
        }

        // The can-complete button survives only for these two statuses; a null status, as from the
        // short start overload, also hides it.
        if (!TextUtils.equals(statusCode, "WAITING_COMMUNICATE") && !TextUtils.equals(statusCode, "WAITING_SERVE")) {
            findViewById(R.id.can_complete_btn).setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_feed_back;
    }

    @OnClick({R.id.can_complete_btn, R.id.contact_service_btn, R.id.interrupt_order, R.id.complain_btn})
    public void onViewClicked(View view) {
        // Every branch reads the order id from the Intent again rather than storing it.
        switch (view.getId()) {
            case R.id.interrupt_order:
                OrderInterruptActivity.start(OrderFeedBackActivity.this, getIntent().getStringExtra("KEY_ORDER_ID"));
                break;
            case R.id.can_complete_btn:
                ApplyRejectOrderActivity.start(OrderFeedBackActivity.this, getIntent().getStringExtra("KEY_ORDER_ID"));
                break;
            case R.id.contact_service_btn:
                ContactServiceActivity.start(OrderFeedBackActivity.this, getIntent().getStringExtra("KEY_ORDER_ID"));
                break;
            case R.id.complain_btn:
                OrderComplainActivity.start(this,getIntent().getStringExtra("KEY_ORDER_ID"));
                break;
        }
    }
}
