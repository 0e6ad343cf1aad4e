/*
 * Lets the user pick additional-fee types for one order, shows the picks in a bottom-sheet cart
 * and hands them to the confirm screen. afterCreate reads the order extras and closes the screen
 * when there is no order id. It then wires the sheet and two adapters that share one
 * AdditionFeeNumChangeEvent, and calls loadAvailableTypes, whose result fills the type list and
 * rebuilds the cart through syncCartFromSelectedTypes. Quantity changes reported by the shared
 * event only refresh the badge and total. Commit starts the confirm screen for a result, and a
 * RESULT_OK from it closes this screen with RESULT_OK as well.
 */
package com.quavora.artisan.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quavora.artisan.R;
import com.quavora.artisan.adapter.AdditionFeeCartAdapter;
import com.quavora.artisan.adapter.AdditionFeeTypeAdapter;
import com.quavora.artisan.adapter.event.AdditionFeeNumChangeEvent;
import com.quavora.artisan.databinding.ActivityOrderAdditionFeeApplyBinding;
import com.quavora.artisan.net.OrderAdditionFeeService;
import com.quavora.artisan.request.SearchAvailableAdditionalFeeTypeRequest;
import com.quavora.artisan.response.SearchAvailableAdditionalFeeTypeResponse;
import com.quavora.artisan.response.vo.AdditionalFeeTypeVO;
import com.quavora.artisan.response.vo.Order;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class OrderAdditionFeeApplyActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, AdditionFeeNumChangeEvent.NumChangedListener {
    public ActivityOrderAdditionFeeApplyBinding mBinding;
    public Order mOrder;
    public String mOrderId;
    /**
     * When true, the title bar gets a skip action that goes straight to the completion page;
     * startForComplete always sets it, and it defaults to false otherwise.
     */
    public boolean mShowSkip;

    public BottomSheetBehavior mBottomSheetBehavior;
    /**
     * Shared by the cart adapter and the type adapter, and registered with this activity, so a
     * quantity change in either list reaches onChange.
     */
    public AdditionFeeNumChangeEvent mNumChangeEvent;
    public AdditionFeeCartAdapter mCartAdapter;
    public AdditionFeeTypeAdapter mAdditionFeeTypeAdapter;
    /**
     * Replaced wholesale by each server result; the cart is derived from it by selectedNum.
     */
    public List<AdditionalFeeTypeVO> mAvailableTypes = new ArrayList<>();

    /**
     * Passes both the whole order and its id. With a null order no id is sent, so afterCreate will
     * toast and finish at once.
     */
    public static void startForComplete(Context context, Order order) {
        Intent intent = new Intent(context, OrderAdditionFeeApplyActivity.class);
        if (order != null) {
            intent.putExtra("order", order);
            intent.putExtra("orderId", order.orderId);
        }
        intent.putExtra("showSkip", true);
        startNormally(context, intent);
    }

    /**
     * Starting an activity from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK,
     * so the flag is added only in that case.
     */
    public static void startNormally(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void afterCreate(Bundle save) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_addition_fee_apply);

        mOrder = (Order) getIntent().getSerializableExtra("order");
        mOrderId = getIntent().getStringExtra("orderId");
        // Falls back to the id inside the serialized order when the separate id extra is missing
        // or empty.
        if (TextUtils.isEmpty(mOrderId) && mOrder != null) {
            mOrderId = mOrder.orderId;
        }
        mShowSkip = getIntent().getBooleanExtra("showSkip", false);
        // Every request here is keyed by the order id, so without one the screen closes; the
        // return skips all later wiring, leaving those fields null.
        if (TextUtils.isEmpty(mOrderId)) {
            ToastUtils.toast("工单信息异常");
            finish();
            return;
        }
        if (mShowSkip) {
            mBinding.titleBar.setRightText("跳过", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A launch may carry only the id, but the completion page needs the full
                    // Order, so skipping is refused without it.
                    if (mOrder == null) {
                        ToastUtils.toast("工单信息缺失，无法进入完工页");
                        return;
                    }
                    CompleteOrderActivity.start(OrderAdditionFeeApplyActivity.this, mOrder);
                    finish();
                }
            });
        }

        mBottomSheetBehavior = BottomSheetBehavior.from(mBinding.linearLayout);

        // The backdrop cartBg is shown when the sheet is expanded and hidden when it is collapsed.
        // While settling it is made visible if hidden, so it appears as soon as the sheet starts
        // opening and stays until collapse completes.
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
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
        // The backdrop uses a touch listener (onTouch) rather than a click to collapse the sheet.
        mBinding.cartBg.setOnTouchListener(this);
        mBinding.cartBtn.setOnClickListener(this);
        mBinding.llrCommit.setOnClickListener(this);

        // Both adapters must get the same event object before data arrives, so that selections in
        // the type list and the cart report through one channel.
        mNumChangeEvent = new AdditionFeeNumChangeEvent();
        mCartAdapter = new AdditionFeeCartAdapter(mNumChangeEvent);
        mBinding.cartRec.setAdapter(mCartAdapter);
        mNumChangeEvent.register(this);

        mAdditionFeeTypeAdapter = new AdditionFeeTypeAdapter(mNumChangeEvent);
        mBinding.itemRec.setLayoutManager(new LinearLayoutManager(this));
        mBinding.itemRec.setAdapter(mAdditionFeeTypeAdapter);

        // Called last so both adapters exist by the time the network callback uses them.
        loadAvailableTypes();
    }

    @Override
    public int getLayoutId() {
        return -1;
    }

    /**
     * Shows a loading state and requests the fee types available for mOrderId. A non-empty result
     * becomes the list. A null response or an empty list installs an empty list and shows a toast.
     * Both paths rebuild the cart so that it never keeps entries from an earlier list.
     */
    public final void loadAvailableTypes() {
        showLoading(null);
        OrderAdditionFeeService feeService = RetrofitManager.getInstance().create(OrderAdditionFeeService.class);
        Call<SearchAvailableAdditionalFeeTypeResponse> call = feeService.getAvailableAdditionalFeeTypes(new SearchAvailableAdditionalFeeTypeRequest(mOrderId));
        call.enqueue(new ServiceCallBack<SearchAvailableAdditionalFeeTypeResponse>() {
            @Override
            public void success(SearchAvailableAdditionalFeeTypeResponse success) {
                hideLoading();
                // A null response is treated the same as an empty result.
                List<AdditionalFeeTypeVO> types = success == null ? null : success.result;
                if (!CollectionUtils.isEmpty(types)) {
                    mAvailableTypes = types;
                    mAdditionFeeTypeAdapter.setData(mAvailableTypes);
                    syncCartFromSelectedTypes();
                } else {
                    mAvailableTypes = new ArrayList<>();
                    mAdditionFeeTypeAdapter.setData(mAvailableTypes);
                    syncCartFromSelectedTypes();
                    ToastUtils.toast("该工单暂无可申请的附加费类型");
                }
            }

            @Override
            public void error(APIError error) {
                hideLoading();
                ToastUtils.toast(error.message);
            }
        });
    }

    /**
     * Builds the cart from types whose selectedNum is positive; null counts as unselected.
     * Example: A with 2, B with null and C with 0 give a cart of just [A]. Then refreshes the
     * summary.
     */
    public final void syncCartFromSelectedTypes() {
        ArrayList<AdditionalFeeTypeVO> cartList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(mAvailableTypes)) {
            for (AdditionalFeeTypeVO type : mAvailableTypes) {
                if (type.selectedNum != null && type.selectedNum > 0) {
                    cartList.add(type);
                }
            }
        }
        mCartAdapter.setData(cartList);
        updateCartSummary();
    }

    /**
     * The badge shows the cart adapter's total count and the price line its formatted total. An
     * empty cart hides the badge and forces the sheet collapsed, so an empty sheet is never left
     * open.
     */
    public final void updateCartSummary() {
        mBinding.textRedDot.setText(String.valueOf(mCartAdapter.getTotalNum()));
        mBinding.totalPrice.setText(StringUtils.price(mCartAdapter.getTotalPrice(), true));
        if (mCartAdapter.getItemCount() <= 0) {
            mBinding.textRedDot.setVisibility(View.GONE);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            mBinding.textRedDot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cart_bg: {
                // 点击遮罩收起底栏
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            }
            // Toggles only between expanded and collapsed, so taps while the sheet is dragging or
            // settling change nothing.
            case R.id.cart_btn: {
                // 购物车为空时不展开底栏
                if (mCartAdapter.getItemCount() <= 0) {
                    return;
                }
                if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            }
            case R.id.llr_commit: {
                onCommitClicked();
                break;
            }
        }
    }

    /**
     * Filters the cart again before leaving, dropping null entries, entries with no id and counts
     * that are null or not positive. Only the remaining items go to the confirm screen, which
     * repeats the same filter.
     */
    public final void onCommitClicked() {
        ArrayList<AdditionalFeeTypeVO> cartItems = mCartAdapter.getData();
        if (CollectionUtils.isEmpty(cartItems)) {
            ToastUtils.toast("请先选择附加费类型");
            return;
        }
        ArrayList<AdditionalFeeTypeVO> selectedItems = new ArrayList<>();
        for (AdditionalFeeTypeVO cartItem : cartItems) {
            if (cartItem == null || cartItem.id == null) {
                continue;
            }
            if (cartItem.selectedNum == null || cartItem.selectedNum <= 0) {
                continue;
            }
            selectedItems.add(cartItem);
        }
        if (CollectionUtils.isEmpty(selectedItems)) {
            ToastUtils.toast("请先选择附加费类型");
            return;
        }
        OrderAdditionFeeConfirmActivity.startForResult(this, mOrderId, selectedItems, REQUEST_CODE_ADDITION_FEE_COMMIT);
    }

    /**
     * Matched in onActivityResult to recognise the confirm screen's answer.
     */
    private static final int REQUEST_CODE_ADDITION_FEE_COMMIT = 50003;

    /**
     * Collapses on the first finger-down. Returning true consumes the whole gesture, so touches on
     * the backdrop never reach the views beneath it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        return true;
    }

    /**
     * Only recomputes the badge and total from the cart adapter; it does not rebuild the cart list
     * itself.
     */
    @Override
    public void onChange(AdditionalFeeTypeVO change) {
        updateCartSummary();
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful submission on the confirm screen is passed up to this screen's caller, and
        // this screen closes too.
        if (requestCode == REQUEST_CODE_ADDITION_FEE_COMMIT && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
