/*
 * Shows one sale order's detail and lets the user pay for it or cancel it. start passes the order
 * id as an intent extra, and afterCreate reads it and fetches the detail. On success, dealResponse
 * binds the result, builds one read-only row per product, and, only for a waiting-pay order, adds
 * a title-bar cancel action and shows the pay button. A null detail or a failed fetch closes the
 * screen. cancelVaneOrder posts a RefreshVaneRecord event on success so the record list can
 * reload.
 */
package com.quavora.artisan.ui.activity.vane;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityVaneSaleDetailBinding;
import com.quavora.artisan.net.VaneService;
import com.quavora.artisan.response.vane.VaneOrderDetailResponse;
import com.quavora.artisan.response.vane.vo.VaneInfo;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.ToastUtils;

public class VaneSaleDetailActivity extends BaseActivity {

    public ActivityVaneSaleDetailBinding mBinding;
    public String saleOrderId;
    /**
     * Stays null until the detail request succeeds; dealResponse dereferences it, so it must only
     * run after this is assigned.
     */
    public VaneOrderDetailResponse mDetailResponse;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, VaneSaleDetailActivity.class);
        // The "saleOrderId" key must match the getStringExtra call in afterCreate, or the request
        // is sent with a null id.
        intent.putExtra("saleOrderId", id);
        context.startActivity(intent);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_vane_sale_detail);
        saleOrderId = getIntent().getStringExtra("saleOrderId");
        // The loading indicator shown here is hidden in both callbacks, so every path out of the
        // request clears it.
        showLoading(null);
        RetrofitManager.getInstance().create(VaneService.class).getVaneOrderDetail(saleOrderId).enqueue(new ServiceCallBack<VaneOrderDetailResponse>() {
            @Override
            public void success(VaneOrderDetailResponse vaneOrderDetailResponse) {
                hideLoading();
                // A null body is treated as nothing to show: the screen closes instead of calling
                // dealResponse, which would fail on the null.
                if (vaneOrderDetailResponse == null) {
                    finish();
                    return;
                }
                mDetailResponse = vaneOrderDetailResponse;
                dealResponse();
            }

            @Override
            public void error(APIError error) {
                hideLoading();
                ToastUtils.toast(error.message);
                finish();
            }
        });
    }

    public final void dealResponse() {
        mBinding.setVm(mDetailResponse);
        // TextUtils.equals accepts a null statusCode. Only the exact value "WAITING_PAY" adds the
        // cancel action and pay button; for any other status the pay button keeps its layout
        // visibility.
        if (TextUtils.equals("WAITING_PAY", mDetailResponse.statusCode)) {
            mBinding.titleBar.setRightText("取消订单", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The negative button runs the cancel request; the positive button has a null
                    // listener, so it only dismisses the dialog.
                    new AlertDialog.Builder(VaneSaleDetailActivity.this).setTitle("提示").setMessage("是否确认取消该订单").setNegativeButton("是，取消订单", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelVaneOrder();
                        }
                    }).setPositiveButton("否，再等等", null).show();
                }
            });
            mBinding.payBtn.setVisibility(View.VISIBLE);
            mBinding.payBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pay screen gets the same order id, and this detail screen then finishes
                    // rather than staying on the back stack.
                    PayVaneOrderActivity.start(VaneSaleDetailActivity.this,saleOrderId);
                    finish();
                }
            });
        }


        if (mDetailResponse.products != null) {
            // Clearing the container first keeps a repeated call from stacking duplicate product
            // rows.
            mBinding.salesContainer.removeAllViews();
            for (VaneInfo item : mDetailResponse.products) {
                View v = LayoutInflater.from(mBinding.salesContainer.getContext()).inflate(R.layout.item_sale_goods, mBinding.salesContainer, false);
                TextView name = v.findViewById(R.id.name);
                TextView num = v.findViewById(R.id.num);
                View line = v.findViewById(R.id.delete);
                name.setText(item.name);
                // An item with number 3 renders as "x3".
                num.setText(String.format("x%d", item.number));
                // The item layout's delete view is hidden, so the rows here cannot be edited.
                line.setVisibility(View.GONE);
                mBinding.salesContainer.addView(v);
            }
        }

    }

    public final void cancelVaneOrder() {
        showLoading(null);
        RetrofitManager.getInstance().create(VaneService.class).cancelVaneOrder(saleOrderId).enqueue(new ServiceCallBack<BaseResponse>() {
            @Override
            public void success(BaseResponse content) {
                hideLoading();
                ToastUtils.toast("取消成功");
                // VaneSaleRecordActivity has an onEvent handler for this event type, which reloads
                // its order list.
                EventManager.getInstance().post(new EventConsts.RefreshVaneRecord());
                finish();
            }

            @Override
            public void error(APIError error) {
                hideLoading();
                ToastUtils.toast(error.message);
            }
        });
    }

    // The layout is set through data binding in afterCreate.
    @Override
    public int getLayoutId() {
        return -1;
    }
}
