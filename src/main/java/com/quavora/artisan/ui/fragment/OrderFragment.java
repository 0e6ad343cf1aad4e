package com.quavora.artisan.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavora.artisan.R;
import com.quavora.artisan.adapter.OrderAdapter;
import com.quavora.artisan.manager.OrderProcessor;
import com.quavora.artisan.response.AuthenticationInfoResponse;
import com.quavora.artisan.response.vo.MemberVO;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.Product;
import com.quavora.artisan.ui.activity.AuthenticationActivity;
import com.quavora.artisan.ui.activity.AuthenticationDetailActivity;
import com.quavora.artisan.ui.activity.AuthenticationFailedActivity;
import com.quavora.artisan.ui.activity.OrderDetailActivity;
import com.quavora.artisan.ui.activity.ProductDetailActivity;
import com.quavora.artisan.ui.activity.score.ArtisanScoreDetailActivity;
import com.quavora.artisan.ui.contract.OrderContract;
import com.quavora.artisan.ui.presenter.order.OrderPresenter;
import com.quavora.artisan.ui.view.SelectTeamMemberView;
import com.quavora.artisan.utils.DialogUtil;
import com.quavora.artisan.utils.PddCustomerDialHelper;
import com.quavora.artisan.wallet.PreSignWalletContractActivity;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.base.BaseFragment;
import com.quavora.common.base.LoadMoreAdapter;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.utils.ImageTools;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.XRecyclerView;

import java.util.List;

/**
 * Paged list of current orders for one tab code (COMMUNICATE, SIGN_IN, CONSTRUCTION, TEAM, ALL,
 * ASSURANCE). Loads through OrderPresenter; the list's empty view shows when no order is left.
 */
public class OrderFragment extends BaseFragment implements OrderContract.View, OrderAdapter.OrderAdapterListener,
        LoadMoreAdapter.LoadListener, SwipeRefreshLayout.OnRefreshListener {

    public OrderPresenter mPresenter;
    public OrderAdapter mAdapter;
    public SwipeRefreshLayout mRefreshLayout;
    public XRecyclerView mRecyclerView;
    public RecyclerView.RecycledViewPool mRecycledViewPool;
    public boolean mNeedRefresh;
    public OnResultCountListener mOnResultCountListener;

    public interface OnResultCountListener {
        void onResultCount(int count);
    }

    public static OrderFragment getInstance(String tabType) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString("tabType", tabType);
        fragment.setArguments(args);
        fragment.mPresenter = new OrderPresenter(tabType);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void afterCreate(Bundle bundle) {
        if (mPresenter == null) {
            mPresenter = new OrderPresenter(getArguments().getString("tabType"));
        }
        mPresenter.setView(this);
        mRefreshLayout = mRootView.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView = mRootView.findViewById(R.id.recycler_view);
        if (mRecycledViewPool != null) {
            mRecyclerView.setRecycledViewPool(mRecycledViewPool);
        }
        mAdapter = new OrderAdapter(getContext());
        mAdapter.setLoadListener(this);
        mAdapter.setOrderAdapterListener(this);
        mRecyclerView.setEmptyView(mRootView.findViewById(R.id.empty_view));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Reloads as soon as the page is shown, keeping as many rows as are loaded already.
     */
    @Override
    public void onVisibleToUser() {
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mNeedRefresh) {
            mNeedRefresh = false;
            onRefresh();
        }
    }

    public void onEvent(EventConsts.RefreshUncompletedOrderEvent event) {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mPresenter.refreshOrder(mAdapter.getDataSize());
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore(mAdapter.getDataSize());
    }

    public OrderContract.Presenter getPresenter() {
        return mPresenter;
    }

    public void setNeedRefresh(boolean needRefresh) {
        mNeedRefresh = needRefresh;
    }

    public void setRecycledViewPool(RecyclerView.RecycledViewPool pool) {
        mRecycledViewPool = pool;
    }

    public void setOnResultCountListener(OnResultCountListener listener) {
        mOnResultCountListener = listener;
    }

    public void setSearchKeys(String keywords, String orderStatus) {
        mPresenter.setSearchKey(keywords, orderStatus);
    }

    public void setSearchKeys(String orderId, String orderStatus, String partnerOrderNumber) {
        mPresenter.setSearchKey(orderId, orderStatus, partnerOrderNumber);
    }

    /**
     * Team tab: filters the orders by one member; "清除" shows every member's orders again.
     */
    public void showTeamOrderFilterDialog() {
        final SelectTeamMemberView memberView = new SelectTeamMemberView(getContext());
        memberView.setChooseMember(mPresenter.getChooseArtisanFilter());
        new AlertDialog.Builder(getContext()).setTitle("请选择队员").setView(memberView)
                .setPositiveButton("确定", (dialog, which) -> {
                    MemberVO member = memberView.getSelectedMember();
                    if (member != null) {
                        mPresenter.setChooseArtisanFilter(member.artisanId);
                        onRefresh();
                    }
                })
                .setNegativeButton("清除", (dialog, which) -> {
                    mPresenter.setChooseArtisanFilter("");
                    onRefresh();
                }).show();
    }

    @Override
    public void showOrders(List<Order> orders, boolean canLoadMore) {
        mAdapter.setData(orders);
        mAdapter.setLoaderMoreState(canLoadMore ? 0 : 1);
    }

    @Override
    public void addOrders(List<Order> orders, boolean canLoadMore) {
        mAdapter.addData(orders);
        mAdapter.setLoaderMoreState(canLoadMore ? 0 : 1);
    }

    /**
     * Replaces the row of the same order, if it is listed.
     */
    @Override
    public void refreshOrder(Order order) {
        if (mAdapter != null && mAdapter.hasOrder(order.orderId)) {
            mAdapter.modifyItem(order);
        }
    }

    @Override
    public void showLoading() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.toast(message);
    }

    @Override
    public void showLoadingDialog() {
        BaseActivity activity = BaseActivity.getActivityByContext(getContext());
        if (activity != null) {
            activity.showLoading(null);
        }
    }

    @Override
    public void hideLoadingDialog() {
        BaseActivity activity = BaseActivity.getActivityByContext(getContext());
        if (activity != null) {
            activity.hideLoading();
        }
    }

    @Override
    public void showMessageDialog(String message) {
        new AlertDialog.Builder(getContext()).setTitle("提示").setMessage(message).setPositiveButton("确定", null).show();
    }

    /**
     * The tab badges are fetched again by HomeFragment.
     */
    @Override
    public void updatePageDotNum(int num) {
        EventManager.getInstance().post(new EventConsts.CommuniteNum());
    }

    @Override
    public void updateResultCount(int count) {
        if (mOnResultCountListener != null) {
            mOnResultCountListener.onResultCount(count);
        }
    }

    @Override
    public void showShouldAuthDialog(final AuthenticationInfoResponse response) {
        new AlertDialog.Builder(getContext()).setTitle("抢单提醒").setMessage(response.notPassedMessage)
                .setNegativeButton("取消", null)
                .setPositiveButton(response.identityAuthentication.equals("AUTHENTICATED") && !response.signContract ? "去签约" : "去认证", (dialog, which) -> {
                    if (response.identityAuthentication.equals("UNAUTHENTICATED")) {
                        AuthenticationActivity.Start(getContext());
                    } else if (response.identityAuthentication.equals("AUTHENTICATING")) {
                        AuthenticationDetailActivity.Start(getContext());
                    } else if (response.identityAuthentication.equals("AUTHENTICATION_FAILED")) {
                        AuthenticationFailedActivity.Start(getContext());
                    } else if (!response.signContract) {
                        PreSignWalletContractActivity.start(getContext(), response.prepareContractUrl);
                    }
                }).show();
    }

    @Override
    public void showConfirmGrabOrderDialog(final Order order) {
        DialogUtil dialogUtil = new DialogUtil(getContext());
        dialogUtil.confirmOrderDialog(order.orderStatusOperationPrompt, "确认抢单", 5, new DialogUtil.OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                mPresenter.grabOrder(order);
            }

            @Override
            public void onCancel() {
            }
        });
        dialogUtil.show();
    }

    @Override
    public void showShouldPayDeposit() {
        DialogUtil dialogUtil = new DialogUtil(getContext());
        dialogUtil.orderDialog(new DialogUtil.OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                mPresenter.payDeposit(getActivity());
            }

            @Override
            public void onCancel() {
            }
        });
        dialogUtil.show();
    }

    @Override
    public void onOrderActionBtnClicked(Order order) {
        OrderProcessor.operateOrder(getActivity(), order);
    }

    @Override
    public void onCallPhone(Order order) {
        PddCustomerDialHelper.callCustomer(getContext(), order);
    }

    /**
     * A leader hands the order to the member picked in the dialog.
     */
    @Override
    public void showAssignOrderDialog(final Order order) {
        SelectTeamMemberView memberView = new SelectTeamMemberView(getContext());
        final Dialog dialog = new AlertDialog.Builder(getContext()).setTitle("分配工单").setView(memberView).show();
        memberView.setOnMemberSelectedListener(member -> {
            dialog.dismiss();
            mPresenter.assignOrder(order, member);
        });
    }

    @Override
    public void onImageClicked(String url) {
        if (!TextUtils.isEmpty(url)) {
            ImageTools.preview(getActivity(), url);
        }
    }

    @Override
    public void onArtisanScoreClicked(String artisanId) {
        if (!TextUtils.isEmpty(artisanId)) {
            ArtisanScoreDetailActivity.start(getActivity(), artisanId, true);
        }
    }

    @Override
    public void onProductItemClicked(Product product) {
        if (product != null) {
            ProductDetailActivity.Start(getActivity(), product.productId, null, false);
        }
    }

    @Override
    public void onItemClicked(Order order) {
        OrderDetailActivity.start(getActivity(), order.orderId, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        OrderFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
