/*
 * Shows order praise records in a list. The hasApply flag given to newInstance picks both the
 * query sent and whether a hint line appears. A refresh fetches the whole list in one request, and
 * there is no page request, so load-more only marks the list as finished.
 */
package com.quavora.artisan.ui.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.quavora.artisan.R;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.request.OrderPraiseQueryRequest;
import com.quavora.artisan.response.OrderPraiseQueryResponse;
import com.quavora.artisan.response.vo.OrderPraiseVO;
import com.quavora.common.base.BaseListFragment;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

import java.util.List;

public class ApplyPraiseFragment extends BaseListFragment<OrderPraiseVO> {

    /**
     * Size of the most recent non-null list; onLoadMore compares the adapter's row count against
     * it.
     */
    public int mTotalNumbers;

    public static ApplyPraiseFragment newInstance(boolean hasApply) {
        ApplyPraiseFragment fragment = new ApplyPraiseFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasApply", hasApply);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRvItemLayoutId(int viewType) {
        return R.layout.item_waiting_apply_praise_order;
    }

    @Override
    public String getHintText() {
        // The hint, and the dialog behind it, appear only when hasApply is false; returning null
        // shows no hint.
        if (getArguments().getBoolean("hasApply"))
            return null;
        else
            return "提示：引导客户在购买平台好评并于此上传好评图片可获得最高每单20元奖励！";
    }

    @Override
    public View.OnClickListener getHintTextListner() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog only displays a suggested phrase for asking customers; its single
                // button just dismisses it.
                new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("邀好评话术： \"XX先生/女士，您好！请问您最近安装的智能门锁使用情况如何呢？如果您满意，麻烦给我个好评，可以吗？\"").setPositiveButton("知道了", null).show();
            }
        };
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public void onRefresh() {
        getPraiseList();
    }

    @Override
    public void onLoadMore() {
        // Loads nothing. Once the adapter holds every row from the last refresh, state 1 stops
        // further load-more attempts; otherwise the state is left as it is.
        if (mAdapter.getDataSize() >= mTotalNumbers)
            mAdapter.setLoaderMoreState(1);
    }

    public void getPraiseList() {
        boolean hasApply = getArguments().getBoolean("hasApply");
        RetrofitManager.getInstance().create(OrderService.class)
                .queryPraise(new OrderPraiseQueryRequest(hasApply)).enqueue(new ServiceCallBack<OrderPraiseQueryResponse>() {
            @Override
            public void success(OrderPraiseQueryResponse result) {
                List<OrderPraiseVO> list = result.orderPraises;
                if (list != null) {
                    mTotalNumbers = list.size();
                    // The response receives the hasApply flag only when a list came back.
                    result.setBtnVisibility(hasApply);
                }
                mRefreshLayout.setRefreshing(false);
                mAdapter.setData(result.orderPraises);
                // A null list or fewer than 10 rows means no more rows: for example, 7 rows gives
                // state 1 and 10 rows gives 0.
                mAdapter.setLoaderMoreState(result.orderPraises == null || result.orderPraises.size() < 10 ? 1 : 0);
            }

            @Override
            public void error(APIError error) {
                mRefreshLayout.setRefreshing(false);
                // On failure the spinner stops and load-more is shut off, so the list does not
                // keep retrying.
                mAdapter.setLoaderMoreState(1);
                ToastUtils.toastMiddle(error.message);
            }
        });
    }
}
