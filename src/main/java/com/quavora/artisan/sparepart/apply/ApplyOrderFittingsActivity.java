/*
 * Runs the spare-part selection screen for four flows: personal apply, personal return, leader
 * apply and leader return. A page-type extra picks which presenter is created. The presenter
 * fetches fittings into a list with sticky headers. Quantity changes go through one
 * FittingNumChangeEvent that is shared by the list adapter and the bottom-sheet cart adapter, and
 * its onChange callback refreshes the badge and the total. Commit first expands the cart for
 * review and then gives the cart contents to the presenter, which finishes or routes away through
 * the view callbacks.
 */
package com.quavora.artisan.sparepart.apply;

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
import com.quavora.artisan.sparepart.R;
import com.quavora.artisan.sparepart.activity.ApplyReturnRecordDetailActivity;
import com.quavora.artisan.sparepart.apply.adapter.CartAdapter;
import com.quavora.artisan.sparepart.apply.adapter.FittingAdapter;
import com.quavora.artisan.sparepart.apply.adapter.FittingNumChangeEvent;
import com.quavora.artisan.sparepart.apply.adapter.MenuAdapter;
import com.quavora.artisan.sparepart.databinding.ActivityPlaceOrderFittingBinding;
import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.ToastUtils;

import java.util.List;

public class ApplyOrderFittingsActivity extends BaseActivity implements ApplyFittingContract.View, View.OnClickListener,
        View.OnTouchListener, FittingNumChangeEvent.FittingNumChangedListener {
    public ActivityPlaceOrderFittingBinding mBinding;
    public BottomSheetBehavior mBottomSheetBehavior;

    public CartAdapter mCartAdapter;
    public FittingAdapter mFittingAdapter;
    /**
     * Passed to both adapters and registered with this activity as listener, so every quantity
     * change is routed through this one object.
     */
    public FittingNumChangeEvent mNumChangeEvent;
    public LinearLayoutManager mLinearLayoutManager;
    public ApplyFittingContract.Presenter mPresenter;

    /**
     * Storage id read from the launch intent and handed to whichever presenter is created.
     */
    public String mStorageId;

    public static String KEY_RECOMMEND = "KEY_RECOMMEND";
    public static String KEY_DEPOSIT = "KEY_DEPOSIT";
    public static String KEY_FREE_POST_AMOUNT = "KEY_FREE_POST_AMOUNT";

    /**
     * Personal flows pass zero deposit, zero free-post amount and no recommendations, so the
     * deposit line is cleared and the free-shipping hint stays hidden.
     */
    public static void startPersonalApply(Context context, String storageId) {
        start(context, storageId, 0, 0, false, 0);
    }

    public static void startPersonalReturn(Context context, String storageId) {
        start(context, storageId, 0, 0, false, 1);
    }

    /**
     * Only the leader apply flow carries a deposit, a free-post threshold and the recommend flag;
     * page type 2 also lifts quantity limits in both adapters.
     */
    public static void startLeaderApply(Context context, String storageId, double deposit, double postAmount, boolean recommend) {
        start(context, storageId, deposit, postAmount, recommend, 2);
    }

    public static void startLeaderReturn(Context context, String storageId) {
        start(context, storageId, 0, 0, false, 3);
    }

    /**
     * Packs all launch parameters as extras. In afterCreate, pageType 2 selects leader apply, 1
     * personal return and 3 leader return; any other value, 0 included, falls back to personal
     * apply.
     */
    public static void start(Context context, String storageId, double deposit, double freePostAmount, boolean recommend, int pageType) {
        Intent intent = new Intent(context, ApplyOrderFittingsActivity.class);
        intent.putExtra("KEY_STORAGEID", storageId);
        intent.putExtra(KEY_DEPOSIT, deposit);
        intent.putExtra(KEY_FREE_POST_AMOUNT, freePostAmount);
        intent.putExtra(KEY_RECOMMEND, recommend);
        intent.putExtra("KEY_PAGE_TYPE", pageType);
        context.startActivity(intent);
    }

    /**
     * The layout is inflated through data binding in afterCreate rather than through this id.
     */
    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_place_order_fitting);

        mStorageId = getIntent().getStringExtra("KEY_STORAGEID");
        int pageType = getIntent().getIntExtra("KEY_PAGE_TYPE", 0);

        if (2 == pageType) {
            mPresenter = new TotalApplyPresenter(this, mStorageId);

        } else if (1 == pageType) {
            mPresenter = new PersonalReturnPresenter(this, mStorageId);

        } else if (3 == pageType) {
            mPresenter = new TotalReturnPresenter(this, mStorageId);

        } else {
            mPresenter = new PersonalApplyPresenter(this, mStorageId);
        }

        double deposit = getIntent().getDoubleExtra(KEY_DEPOSIT, 0);

        double postAmount = getIntent().getDoubleExtra(KEY_FREE_POST_AMOUNT, 0);

        // The deposit line appears only for a positive deposit; zero or a negative value clears
        // the text.
        if (deposit > 0)
            mBinding.depositAmount.setText("保证金可用额度：" + StringUtils.price(deposit, true));
        else
            mBinding.depositAmount.setText(null);

        // Thresholds below one cent hide the free-shipping hint, e.g. 0.005 hides it and 0.01
        // shows it; the hint text is still set below in both cases.
        if (postAmount < 0.01) {
            mBinding.tvCommitHint.setVisibility(View.GONE);

        } else {
            mBinding.tvCommitHint.setVisibility(View.VISIBLE);
        }

        mBinding.titleBar.setTitle(mPresenter.getTitle());
        mBinding.commit.setText(mPresenter.getCommitText());
        mBinding.tvCommitHint.setText(String.format("满%s包邮", StringUtils.price(postAmount)));

        mNumChangeEvent = new FittingNumChangeEvent();

        // Only the personal flows (types 0 and 1) let the user edit quantities in the fitting
        // list; the leader flows get a list that cannot be edited.
        boolean editAble = 0 == pageType || 1 == pageType;
        mFittingAdapter = new FittingAdapter(mNumChangeEvent, editAble);

        mLinearLayoutManager = new LinearLayoutManager(this);

        // The cart and the list receive the same event object, so both are tied to the same stream
        // of count changes.
        mCartAdapter = new CartAdapter(mNumChangeEvent);
        mBinding.cartRec.setAdapter(mCartAdapter);
        mBinding.menuRec.setAdapter(new MenuAdapter());
        mBinding.itemRec.setLayoutManager(mLinearLayoutManager);
        mBinding.itemRec.setAdapter(mFittingAdapter);
        // The sticky-header decoration is taken from the fitting adapter, so the headers follow
        // that adapter's data.
        mBinding.itemRec.addItemDecoration(mFittingAdapter.getStickyHeader());

        // 队长申请没有数量限制
        if (2 == pageType) {
            mCartAdapter.notLimitNum();
            mFittingAdapter.notLimitNum();
        }

        // Registered after both adapters exist, so onChange can read cart totals from the first
        // event onward.
        mNumChangeEvent.register(this);

        mBinding.llrCommit.setOnClickListener(this);
        mBinding.cartBtn.setOnClickListener(this);
        mBinding.cartBg.setOnTouchListener(this);

        mBottomSheetBehavior = BottomSheetBehavior.from(mBinding.linearLayout);
        // Keeps the dim cart backdrop in step with the sheet. It is shown when the sheet is
        // expanded and hidden when it is collapsed. It is also shown as soon as the sheet starts
        // settling, so it is visible while the sheet moves. Dragging and other states leave it
        // unchanged.
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState)
                    mBinding.cartBg.setVisibility(View.VISIBLE);
                else if (BottomSheetBehavior.STATE_COLLAPSED == newState)
                    mBinding.cartBg.setVisibility(View.GONE);
                else if (BottomSheetBehavior.STATE_SETTLING == newState) {
                    if (mBinding.cartBg.getVisibility() == View.GONE)
                        mBinding.cartBg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        // Loading starts last, after the adapters, listener and sheet are wired, because the
        // presenter's results land in showFittings and addCommendList.
        mPresenter.getFittings(getIntent().getBooleanExtra(KEY_RECOMMEND, false));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.cart_btn) {
            // An empty cart never opens. Only the fully expanded and fully collapsed states
            // toggle, so a press while the sheet is moving does nothing.
            if (mCartAdapter.getItemCount() <= 0)
                return;

            if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

            } else if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

        } else if (viewId == R.id.cart_bg) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        } else if (viewId == R.id.llr_commit) {
            onCommitClicked();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A touch on the backdrop collapses the cart on ACTION_DOWN. Returning true consumes the
        // whole gesture, so it does not reach the views underneath.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        return true;
    }

    @Override
    public void onChange(FittingInfo item) {
        mBinding.textRedDot.setText(String.valueOf(mCartAdapter.getTotalNum()));
        mCartAdapter.getTotalPrice();
        mBinding.totalPrice.setText(StringUtils.price(mCartAdapter.getTotalPrice(), true));

        if (mCartAdapter.getItemCount() <= 0) {
            mBinding.textRedDot.setVisibility(View.GONE);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        } else {
            mBinding.textRedDot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Two-step commit: an empty cart only shows a toast. With the cart collapsed, the first press
     * just expands it for review. With the sheet in any other state, the cart data goes to the
     * presenter.
     */
    public final void onCommitClicked() {
        if (CollectionUtils.isEmpty(mCartAdapter.getData())) {
            ToastUtils.toastMiddle("还没有选择备件");
            return;
        }

        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        } else {
            mPresenter.onCommit(mCartAdapter.getData());
        }
    }

    @Override
    public void showLoading(boolean show) {
        // Maps the contract's boolean onto the base activity's loading dialog.
        if (show)
            showLoading(null);

        else
            hideLoading();
    }

    @Override
    public void showFittings(List<FittingInfo> data) {
        mFittingAdapter.setData(data);
    }

    @Override
    public void addCommendList(List<FittingInfo> data) {
        if (CollectionUtils.isEmpty(data))
            return;

        for (FittingInfo fitting : data) {
            fitting.selectNum = fitting.recommendAmount;

            if (fitting.selectNum <= 0)
                continue;

            mNumChangeEvent.sendEvent(fitting);
        }
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void closeAndRouteTo(boolean leaderApply, String recordId) {
        ApplyReturnRecordDetailActivity.start(this, recordId, leaderApply);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK from any screen started for result closes this one too;
        // ConfirmApplyMaterialActivity returns it after a successful submit.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
