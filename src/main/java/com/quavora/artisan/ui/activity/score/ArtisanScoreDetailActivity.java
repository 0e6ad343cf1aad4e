/*
 * Displays one order's service score breakdown. start packs the order id and history flag into the
 * intent, and afterCreate reads them back to request the detail, with this activity as the result
 * listener. onSuccess writes the total line and inflates one row per score item. onFailed reports
 * the error and closes the screen. The title bar's right text is registered with this activity as
 * its click listener, so onClick opens the scoring rules page.
 */
package com.quavora.artisan.ui.activity.score;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.net.WebPage;
import com.quavora.artisan.response.ServiceScoreDetailResponse;
import com.quavora.artisan.response.vo.ArtisanPunishOrScoreItemVO;
import com.quavora.artisan.ui.activity.WebActivity;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.view.TitleBar;
import com.quavora.network.library.RequestListener;

import java.util.List;

public class ArtisanScoreDetailActivity extends BaseActivity implements RequestListener<ServiceScoreDetailResponse>, View.OnClickListener {

    public TextView mTotalScoreTv;
    public LinearLayout mContainer;
    public LinearLayout mScoreContainer;
    public SeekBar mSeekBar;

    /**
     * The extra keys here must match the ones read in afterCreate. A mismatch would send a null
     * order id and a false history flag.
     */
    public static void start(Context context, String orderId, boolean isHistory) {
        Intent intent = new Intent(context, ArtisanScoreDetailActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        intent.putExtra("KEY_IS_HISTORY", isHistory);
        context.startActivity(intent);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.title_bar);
        mTotalScoreTv = findViewById(R.id.tv_total_score);
        mContainer = findViewById(R.id.container);
        mScoreContainer = findViewById(R.id.scoreContainer);
        mSeekBar = findViewById(R.id.seekbar);
        // Registers this activity as the click listener, so every title-bar right-text tap reaches
        // onClick.
        titleBar.setRightText("评分规则", this);

        showLoading("加载中...");
        // A missing history extra defaults to false. The response arrives in onSuccess or
        // onFailed.
        NetworkManager.getInstance().getScoreDetail(getIntent().getStringExtra("KEY_ORDER_ID"), getIntent().getBooleanExtra("KEY_IS_HISTORY", false), this);
    }

    @Override
    public void onSuccess(ServiceScoreDetailResponse response) {
        hideLoading();
        // For example, total 95 and base 100 produce "总计95分（基础分为100分）".
        mTotalScoreTv.setText("总计" + response.artisanServiceTotalScore + "分（基础分为" + response.baseScore + "分）");

        List<ArtisanPunishOrScoreItemVO> artisanServiceScoreVOs = response.artisanServiceScoreVOs;
        // A null list leaves only the total line. Rows are appended to mContainer without clearing
        // it first.
        if (artisanServiceScoreVOs != null) {
            for (ArtisanPunishOrScoreItemVO artisanServiceScoreVO : artisanServiceScoreVOs) {
                // Inflating with the container as parent but without attaching gives the row that
                // container's layout params. addView then attaches it.
                View view = LayoutInflater.from(this).inflate(R.layout.item_artisan_score_detail, mContainer, false);
                TextView nameView = view.findViewById(R.id.name);
                TextView valueView = view.findViewById(R.id.value);
                nameView.setText(artisanServiceScoreVO.name);
                valueView.setText(artisanServiceScoreVO.value);
                // Tagged items use a different text color
                int color = artisanServiceScoreVO.tagged ? getResources().getColor(R.color.score_tagged) : getResources().getColor(R.color.score_normal);
                nameView.setTextColor(color);
                valueView.setTextColor(color);
                mContainer.addView(view);
            }
        }
    }

    @Override
    public void onFailed(VolleyError error) {
        hideLoading();
        NetworkManager.HandleNetworkException(error);
        // A failed load closes the screen instead of leaving an empty page.
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_artisan_score_detail;
    }

    @Override
    public void onClick(View v) {
        WebActivity.Start(this, WebPage.SERVICE_ROLE_SCORE, "评分规则");
    }
}
