/*
 * Shows the detail of one send-back shipment identified by the "logisticsId" extra. afterCreate
 * inflates the layout through data binding and calls onRefresh. onRefresh fetches the detail,
 * binds its VO to the layout, and rebuilds one row per second category showing the sent and
 * received counts. Pull-to-refresh repeats the same request, and onSendBackOrderClicked opens
 * SendBackOrderActivity for the same id.
 */
package com.quavora.artisan.sparepart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavora.artisan.sparepart.databinding.ActivitySendBackDetailBinding;
import com.quavora.artisan.sparepart.net.SendBackService;
import com.quavora.artisan.sparepart.net.response.LogisticsDetailResponse;
import com.quavora.artisan.sparepart.net.vo.SentCategoryVO;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.SettingItemView;

import java.util.Locale;

public class SendBackDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    public ActivitySendBackDetailBinding mBinding;

    public static void start(Context context, String logisticsId) {
        Intent intent = new Intent(context, SendBackDetailActivity.class);
        intent.putExtra("logisticsId", logisticsId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // The layout is set by DataBindingUtil in afterCreate rather than by this id.
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_send_back_detail);
        // onRefresh is called directly once so data loads on open; later swipes go through the
        // same method.
        mBinding.refreshLayout.setOnRefreshListener(this);

        onRefresh();
    }

    public void onSendBackOrderClicked(View view) {
        SendBackOrderActivity.start(view.getContext(), getIntent().getStringExtra("logisticsId"));
    }

    @Override
    public void onRefresh() {
        mBinding.refreshLayout.setRefreshing(true);
        RetrofitManager.getInstance().create(SendBackService.class).getLogisticsDetail(getIntent().getStringExtra("logisticsId")).enqueue(new ServiceCallBack<LogisticsDetailResponse>() {
            @Override
            public void success(LogisticsDetailResponse result) {
                mBinding.refreshLayout.setRefreshing(false);
                mBinding.setVm(result.logisticsDetailVO);
                resetFittingView(result);
            }

            @Override
            public void error(APIError error) {
                mBinding.refreshLayout.setRefreshing(false);
                ToastUtils.toastMiddle(error.message);
            }
        });
    }

    public final void resetFittingView(LogisticsDetailResponse response) {
        // Cleared first so each refresh replaces the rows instead of adding a second set; a null
        // response or category list leaves the container empty.
        mBinding.fittingContainer.removeAllViews();
        if (response == null || response.secondCategoryVOs == null) {
            return;
        }
        for (SentCategoryVO vo : response.secondCategoryVOs) {
            SettingItemView view = new SettingItemView(this);
            view.setTitle(vo.secondCategoryType.description);
            // %d needs integral sendNumber and receiveNumber; with 3 sent and 2 received the row
            // reads 待盘点（3个） 平台实收（2）.
            view.setDesc(String.format(Locale.CHINA, "待盘点（%d个） 平台实收（%d）", vo.sendNumber, vo.receiveNumber));
            // The tag keeps the category VO on its row, so onClick can read it back from the
            // clicked view.
            view.setTag(vo);
            view.setArrow(false);
            mBinding.fittingContainer.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        SentCategoryVO vo = (SentCategoryVO) v.getTag();
        if (vo == null) {
            return;
        }
    }
}
