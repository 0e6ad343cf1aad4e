/*
 * Shows the weekly service score summary for the user and, when present, for each team member.
 * afterCreate sets the content through data binding and calls onRefresh, which the scaffold's
 * listener also triggers. onSuccess binds a ServiceScoreVM and rebuilds both containers from
 * ArtisanScoreVM instances, with the user's own data in totalContainer and one row per team member
 * in container. onFailed switches the scaffold state and reports the error.
 */
package com.quavora.artisan.ui.activity.score;

import com.quavora.artisan.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.volley.VolleyError;
import com.quavora.artisan.databinding.ActivityServiceScoreBinding;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.net.WebPage;
import com.quavora.artisan.response.SearchArtisanServiceDataResponse;
import com.quavora.artisan.response.vo.TeamArtisanServiceDataVO;
import com.quavora.artisan.ui.activity.WebActivity;
import com.quavora.artisan.ui.view.ScaffoldLayout;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.network.library.RequestListener;

public class ServiceScoreActivity extends BaseActivity implements View.OnClickListener, RequestListener<SearchArtisanServiceDataResponse>, ScaffoldLayout.ScaffoldListener {

    public ActivityServiceScoreBinding mBinding;

    @Override
    public int getLayoutId() {
        // The content view is set through data binding
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_service_score);
        mBinding.titleBar.setRightText("奖惩规则", this);
        // Team members get no rules link. Other accounts see it, and onClick picks the team or
        // individual rules page by isTeam.
        if (ArtisanAccount.getInstance().isTeamMember()) {
            mBinding.titleBar.hideRightText();
        }
        mBinding.scaffoldLayout.setListener(this);
        // The first load uses the same path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        WebActivity.Start(this, ArtisanAccount.getInstance().isTeam() ? WebPage.SERVICE_ROLE_TEAM : WebPage.SERVICE_ROLE, "奖惩规则");
    }

    @Override
    public void onSuccess(SearchArtisanServiceDataResponse mResponse) {
        mBinding.scaffoldLayout.setState(0);
        ServiceScoreVM vm = new ServiceScoreVM();
        vm.mResponse = mResponse;
        // The page model is bound even when the response is null, in which case isTeam reads
        // false.
        mBinding.setVm(vm);
        if (mResponse != null) {
            ArtisanScoreVM artisanScoreVM = new ArtisanScoreVM();
            artisanScoreVM.dateInterval = mResponse.weekDateInterval;
            artisanScoreVM.mArtisanServiceDataVO = mResponse.artisanServiceDataVO;
            // Both containers are cleared before rebuilding, so a refresh replaces the rows
            // instead of appending duplicates.
            mBinding.totalContainer.removeAllViews();
            mBinding.container.removeAllViews();
            addScoreItem(mBinding.totalContainer, artisanScoreVM);
            // Team rows share the response's week interval and add the member's name, which the
            // user's own row leaves null.
            if (mResponse.teamArtisanServiceDataVOs != null) {
                for (TeamArtisanServiceDataVO teamArtisanServiceDataVO : mResponse.teamArtisanServiceDataVOs) {
                    ArtisanScoreVM teamScoreVM = new ArtisanScoreVM();
                    teamScoreVM.dateInterval = mResponse.weekDateInterval;
                    teamScoreVM.mArtisanServiceDataVO = teamArtisanServiceDataVO.artisanServiceDataVO;
                    teamScoreVM.artisanName = teamArtisanServiceDataVO.artisanName;
                    addScoreItem(mBinding.container, teamScoreVM);
                }
            }
        }
    }

    @Override
    public void onFailed(VolleyError error) {
        mBinding.scaffoldLayout.setState(3);
        NetworkManager.HandleNetworkException(error);
    }

    public final void addScoreItem(ViewGroup container, ArtisanScoreVM vm) {
        // Layout params always come from mBinding.container, even when the row goes into
        // totalContainer.
        View view = LayoutInflater.from(this).inflate(R.layout.item_artisan_score, mBinding.container, false);
        ViewDataBinding binding = DataBindingUtil.bind(view);
        // When bind returns null, the row is still added but shows no data.
        if (binding != null) {
            binding.setVariable(24, vm);
        }
        container.addView(view);
    }

    @Override
    public void onRefresh() {
        NetworkManager.getInstance().getServiceData(this);
    }
}
