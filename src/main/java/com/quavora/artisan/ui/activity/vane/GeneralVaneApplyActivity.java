/*
 * Shows a list of vane products that the presenter loads, keeps the picked quantities in a cart
 * inside a bottom sheet, and passes the cart contents to the presenter on commit. One
 * VaneNumChangeEvent is shared by both adapters and this activity; each quantity change goes
 * through it, and onChange redraws the badge, total price and shipping hint from the cart
 * adapter's totals. afterCreate must build the binding, the event and both adapters before it asks
 * for the list, because showVaneList sends events and fills the list adapter.
 */
package com.quavora.artisan.ui.activity.vane;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityGeneralVaneApplyBinding;
import com.quavora.artisan.response.vane.vo.VaneInfo;
import com.quavora.artisan.ui.activity.vane.adapter.VaneAdapter;
import com.quavora.artisan.ui.activity.vane.adapter.VaneCartAdapter;
import com.quavora.artisan.ui.activity.vane.adapter.VaneNumChangeEvent;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;

import java.util.List;

/**
 * Acts as the presenter's view, as click and touch handler for the cart controls, and as the
 * listener for quantity changes.
 */
public class GeneralVaneApplyActivity extends BaseActivity implements ApplyVaneContract.View, View.OnClickListener,
        View.OnTouchListener, VaneNumChangeEvent.VaneNumChangedListener {

    /**
     * Created in afterCreate as a VaneApplyPresenter that holds this activity as its view.
     */
    public ApplyVaneContract.Presenter mPresenter;

    /**
     * The same instance is given to the cart adapter and the list adapter, so a change made in
     * either one reaches the other and this activity.
     */
    public VaneNumChangeEvent mVaneNumChangeEvent;// 导向片数量更改链条
    public VaneAdapter mVaneAdapter;

    public ActivityGeneralVaneApplyBinding mBinding;

    /**
     * Controls the sheet around linearLayout; its state decides whether the cart button and commit
     * open, close or submit the cart.
     */
    public BottomSheetBehavior mBottomSheetBehavior;

    public VaneCartAdapter vaneCartAdapter;

    /**
     * Opens the screen without preselecting any item.
     */
    public static void start(Context context) {
        start(context, false);
    }

    /**
     * The flag is read back in showVaneList, where it adds the item whose id is "1" to the cart
     * with one unit.
     */
    public static void start(Context context, boolean selectedDefaultVane) {
        Intent intent = new Intent(context, GeneralVaneApplyActivity.class);
        intent.putExtra("selectedDefaultVane", selectedDefaultVane);
        context.startActivity(intent);
    }

    /**
     * The order id is only read on commit and passed to the presenter; when the screen is opened
     * another way, it is null.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, GeneralVaneApplyActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // The content view comes from data binding in afterCreate, so no layout id is returned
        // here.
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // Every later step uses views from this binding, so it must be set first.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_general_vane_apply);
        this.mPresenter = new VaneApplyPresenter(this);

        mBinding.titleBar.setTitle(mPresenter.getTitle());
        mBinding.titleBar.setRightText("申请记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VaneSaleRecordActivity.start(GeneralVaneApplyActivity.this);
            }
        });
        mBinding.commit.setText(mPresenter.getCommitText());
        mBinding.cartBg.setOnTouchListener(this);
        mBinding.cartBtn.setOnClickListener(this);
        mBinding.llrCommit.setOnClickListener(this);

        mBottomSheetBehavior = BottomSheetBehavior.from(mBinding.linearLayout);
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The background overlay shows while the sheet is expanded or moving and
                // disappears once it is collapsed. Touches on the overlay then reach onTouch and
                // close the sheet.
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

        // The event must exist before either adapter, because both receive it in their
        // constructors.
        mVaneNumChangeEvent = new VaneNumChangeEvent();
        vaneCartAdapter = new VaneCartAdapter(mVaneNumChangeEvent);
        mBinding.cartRec.setAdapter(vaneCartAdapter);

        // onChange reads totals from the cart adapter, so it relies on that adapter having already
        // applied each change.
        mVaneNumChangeEvent.register(this);

        mVaneAdapter = new VaneAdapter(mVaneNumChangeEvent);
        mBinding.itemRec.setLayoutManager(new LinearLayoutManager(GeneralVaneApplyActivity.this));
        mBinding.itemRec.setAdapter(mVaneAdapter);

        // 获取导向片列表
        mPresenter.getVaneList();
    }

    @Override
    public void showLoading(boolean requestStart) {
        if (requestStart) {
            showLoading(null);
        } else {
            hideLoading();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showVaneList(List<VaneInfo> productList) {
        // Defaults to false, so screens opened with an order id never preselect an item.
        boolean selectedDefaultVane = getIntent().getBooleanExtra("selectedDefaultVane", false);
        if (selectedDefaultVane && !CollectionUtils.isEmpty(productList)) {
            for (VaneInfo vaneInfo : productList) {
                // Each item with id "1" gets a quantity of 1, and its event is sent before
                // setData, so the cart and badge already show it when the list appears.
                if ("1".equals(vaneInfo.id)) {
                    vaneInfo.selectNum = 1;// 默认选择1件
                    mVaneNumChangeEvent.sendEvent(vaneInfo);
                }
            }
        }
        mVaneAdapter.setData(productList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cart_btn:
                // With an empty cart the button does nothing. Otherwise it switches between
                // expanded and collapsed, and taps while the sheet is dragging or settling are
                // ignored.
                if(vaneCartAdapter.getItemCount() <= 0) {
                    return;
                }
                // 点击了购物车
                if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case R.id.llr_commit:
                onCommitClicked();
                break;

            case R.id.clear_cart:
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }
    }

    /**
     * 提交申请
     */
    public final void onCommitClicked() {
        // Submitting takes two steps. With the sheet collapsed, the first tap only opens the cart
        // for review. In any other state it goes on to the presenter.
        if (CollectionUtils.isEmpty(vaneCartAdapter.getData())) {
            ToastUtils.toastMiddle("您还没有选择商品！");
            return;
        }
        // 未展示购物车列表, 打开列表
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            return;
        }
        // 展示了列表, 继续下单
        String orderId = getIntent().getStringExtra("orderId");
        mPresenter.onCommit(vaneCartAdapter.getData(), orderId);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any press on the overlay closes the sheet. Returning true for every action also stops
        // touches from reaching the views underneath.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        return true;// 让事件不再向下分发
    }

    @Override
    public void onChange(VaneInfo vaneInfo) {
        // The badge, the price text and the hint all come from the cart adapter. For example, a
        // total of 80 shows the hint and 100 hides it. An empty cart hides the badge and closes
        // the sheet.
        mBinding.textRedDot.setText(String.valueOf(vaneCartAdapter.getTotalNum()));
        mBinding.totalPrice.setText(StringUtils.price(vaneCartAdapter.getTotalPrice(), true));
        if (vaneCartAdapter.getTotalPrice() < 100) {
            mBinding.expressHint.setVisibility(View.VISIBLE);
        } else {
            mBinding.expressHint.setVisibility(View.GONE);
        }
        if (vaneCartAdapter.getItemCount() <= 0) {
            mBinding.textRedDot.setVisibility(View.GONE);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            mBinding.textRedDot.setVisibility(View.VISIBLE);
        }
    }
}
