/*
 * Lets the user choose monitoring charge items for an order and submit the chosen list.
 * afterCreate reads the order id and any items already in use from the intent. It fetches the
 * available item types into MonitoringFeeAdapter and preloads the used items into CartAdapter.
 * Both adapters and the activity share one MonitoringNumChangeEvent, and quantity changes passing
 * through it reach onChange, which redraws the cart badge and total. The cart sits in a bottom
 * sheet: a commit tap while the sheet is collapsed only expands it, and a later tap sends the cart
 * contents and returns them as the activity result.
 */
package com.quavora.artisan.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quavora.artisan.R;
import com.quavora.artisan.adapter.CartAdapter;
import com.quavora.artisan.adapter.MonitoringFeeAdapter;
import com.quavora.artisan.adapter.event.MonitoringNumChangeEvent;
import com.quavora.artisan.databinding.ActivityCustomerMonitoringFeeApplyBinding;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.request.HaiKangChargeItemModifyRequest;
import com.quavora.artisan.response.HaiKangChargeItemTypeResponse;
import com.quavora.artisan.response.vo.HaiKangChargeItemInfo;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;

import java.util.ArrayList;

public class CustomerMonitoringFeeApplyActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, MonitoringNumChangeEvent.NumChangedListener {

    public ActivityCustomerMonitoringFeeApplyBinding mBinding;

    public String mOrderId;

    /**
     * Shared by both adapters and registered with this activity, so item counts reach onChange
     * through it.
     */
    public MonitoringNumChangeEvent mNumChangeEvent;

    public MonitoringFeeAdapter mMonitoringFeeAdapter;

    public CartAdapter mCartAdapter;

    /**
     * Controls the cart sheet on linearLayout; its state decides what commit and cart taps do.
     */
    public BottomSheetBehavior mBottomSheetBehavior;

    @Override
    public int getLayoutId() {
        // Returns -1 because afterCreate sets the content view itself through DataBindingUtil.
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_customer_monitoring_fee_apply);

        // Read as a serializable extra and cast; it is the id used by both the fetch and the
        // submit request.
        mOrderId = (String) getIntent().getSerializableExtra("orderId");

        //已经被使用到的费用Item
        final ArrayList<HaiKangChargeItemInfo> itemInfos = (ArrayList<HaiKangChargeItemInfo>) getIntent().getSerializableExtra("monitoringFeeDetails");

        // The fetch starts before the adapters and event below are built, and the callback uses
        // them, so it relies on being delivered after afterCreate has returned.
        showLoading(null);
        RetrofitManager.getInstance().create(OrderService.class)
                .getHaiKangChargeItem(mOrderId)
                .enqueue(new ServiceCallBack<HaiKangChargeItemTypeResponse>() {
                    @Override
                    public void success(HaiKangChargeItemTypeResponse data) {
                        hideLoading();
                        mMonitoringFeeAdapter.setData(data.itemTypes);

                        // Preloaded items go into the cart only when the intent carried a
                        // non-empty list; otherwise the cart starts empty and onChange is not run
                        // here.
                        if (!CollectionUtils.isEmpty(itemInfos)) {
                            mCartAdapter.setData(itemInfos);
                            //设置数量和价钱
                            for (HaiKangChargeItemInfo info : itemInfos) {
                                // Each preloaded item is replayed through the shared event, the
                                // same path a quantity change takes.
                                mNumChangeEvent.sendEvent(info);
                            }
                        }
                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();
                        // On failure the list stays empty and the screen stays open; only the
                        // server message is shown.
                        ToastUtils.toast(error.message);
                    }
                });

        mBottomSheetBehavior = BottomSheetBehavior.from(mBinding.linearLayout);
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // cartBg dims the screen behind the sheet. It appears when the sheet expands and
                // disappears when it collapses. It also appears as soon as the sheet starts
                // settling, so it is visible during the animation. Dragging and hidden states
                // leave it unchanged.
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    mBinding.cartBg.setVisibility(View.VISIBLE);
                } else if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    mBinding.cartBg.setVisibility(View.GONE);
                } else if (BottomSheetBehavior.STATE_SETTLING == newState) {
                    if (mBinding.cartBg.getVisibility() == View.GONE) {
                        mBinding.cartBg.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });


        // Touches on the dimmed background collapse the sheet, see onTouch.
        mBinding.cartBg.setOnTouchListener(this);
        mBinding.cartBtn.setOnClickListener(this);
        mBinding.llrCommit.setOnClickListener(this);

        mNumChangeEvent = new MonitoringNumChangeEvent();
        mCartAdapter = new CartAdapter(mNumChangeEvent);
        mBinding.cartRec.setAdapter(mCartAdapter);
        // Registered after the cart adapter exists, since onChange reads its totals from
        // mCartAdapter.
        mNumChangeEvent.register(this);

        mMonitoringFeeAdapter = new MonitoringFeeAdapter(mNumChangeEvent);
        mBinding.itemRec.setLayoutManager(new LinearLayoutManager(this));
        mBinding.itemRec.setAdapter(mMonitoringFeeAdapter);
        mBinding.itemRec.addItemDecoration(mMonitoringFeeAdapter.getStickyHeader());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.cartBtn:
                // cartBtn only ever collapses the sheet.
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.cartImg:
                // An empty cart never opens. With items, the tap toggles between expanded and
                // collapsed, and a tap while the sheet is dragging or settling does nothing.
                if (mCartAdapter.getItemCount() <= 0) {
                    return;
                }
                if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;

            case R.id.llr_Commit:
                onCommitClicked();
                break;
        }
    }

    public final void onCommitClicked() {
        // Two-step commit: with the sheet collapsed, the first tap expands it so the user sees the
        // cart and returns without sending. A tap while the sheet is in any other state submits.
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            return;
        }
        // The cart adapter's list is sent as it is, and an empty cart is submitted too.
        final ArrayList<HaiKangChargeItemInfo> data = mCartAdapter.getData();

        HaiKangChargeItemModifyRequest request = new HaiKangChargeItemModifyRequest();
        request.orderId = mOrderId;
        request.chargeItems = data;

        showLoading(null);
        RetrofitManager.getInstance().create(OrderService.class).modifyHaiKangChargeItem(request)
                .enqueue(new ServiceCallBack<BaseResponse>() {
                    @Override
                    public void success(BaseResponse response) {
                        hideLoading();

                        Intent intent = new Intent();
                        // The submitted list goes back under the same monitoringFeeDetails key
                        // that afterCreate reads, so a caller can pass it straight back in.
                        intent.putExtra("monitoringFeeDetails", data);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();
                        ToastUtils.toast(error.message);
                    }
                });
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN collapses the sheet, but returning true consumes every event, so
        // nothing behind the background receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        return true;
    }


    @Override
    public void onChange(HaiKangChargeItemInfo info) {
        // The info argument is not read. The count and total are recomputed from the whole cart
        // each time; for example, items of 2 and 3 units show 5 on the badge.
        mBinding.textRedDot.setText(String.valueOf(mCartAdapter.getTotalNum()));
        mBinding.totalPrice.setText(StringUtils.price(mCartAdapter.getTotalPrice(), true));
        // When the last item is removed, the badge hides and the sheet collapses, so an empty cart
        // is not left open.
        if (mCartAdapter.getItemCount() <= 0) {
            mBinding.textRedDot.setVisibility(View.GONE);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            mBinding.textRedDot.setVisibility(View.VISIBLE);
        }
    }

}
