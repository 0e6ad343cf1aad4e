/*
 * Shows the order-dispatch priority screen: a score gauge, two sentences with tappable links and a
 * static image. initView builds the links, binds scoreView and loads the image. onResume requests
 * the service price detail each time the screen returns to the front, and the success callback
 * sets scoreView from the account's leader type or account type. The callback writes to scoreView,
 * so initView must have assigned it before a response arrives.
 */
package com.quavora.artisan.ui.activity.price;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavora.artisan.R;
import com.quavora.artisan.net.PriceService;
import com.quavora.artisan.net.WebPage;
import com.quavora.artisan.request.price.GetServicePriceRequest;
import com.quavora.artisan.response.price.GetServicePriceDetailResponse;
import com.quavora.artisan.ui.activity.WebActivity;
import com.quavora.artisan.ui.view.ScoreView;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.GlideUtils;
import com.quavora.common.utils.StyleUtils;
import com.quavora.common.utils.ToastUtils;

/**
 * 接单优先级详情页
 */
public class OrderPriorityActivity extends BaseActivity {

    /**
     * Score gauge. initView assigns it and the onResume callback fills it.
     */
    public ScoreView scoreView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_priority;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // Runs once per creation, unlike the request in onResume.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading is shown before the request and hidden in both callbacks, so the overlay does
        // not stay up on either outcome.
        showLoading(null);
        // The request is sent on every resume, so the score is refreshed after the user returns
        // from the price-modify or web pages opened here.
        RetrofitManager.getInstance().create(PriceService.class).getServicePriceDetail(new GetServicePriceRequest(false)).enqueue(new ServiceCallBack<GetServicePriceDetailResponse>() {
            @Override
            public void success(GetServicePriceDetailResponse response) {
                hideLoading();
                ArtisanAccount artisanAccount = ArtisanAccount.getInstance();
                // Leader type is checked before account type, so a partner leader gets the fixed 8
                // even with a CROWDSOURCE account. Comparing from the literal means a null type
                // just falls through to the next branch.
                if ("PARTNER_LEADER".equals(artisanAccount.getArtisanLeaderType())) {
                    scoreView.setScoreValue(8, "高于众包");
                } else if ("SERVICE_PROVIDER_LEADER".equals(artisanAccount.getArtisanLeaderType())) {
                    scoreView.setScoreValue(10, "最高优先级");
                } else if ("CROWDSOURCE".equals(artisanAccount.getAccountType())) {
                    scoreView.setScoreValue(response.getAssignLevel().floatValue());
                }
            }

            @Override
            public void error(APIError error) {
                hideLoading();
                ToastUtils.toast(error.message);
            }
        });
    }

    public final void initView() {
        TextView tvApplyPartner = findViewById(R.id.tv_apply_partner);
        // Without LinkMovementMethod the clickable span draws but does not react to taps.
        tvApplyPartner.setMovementMethod(LinkMovementMethod.getInstance());
        // The builder starts empty and the suffix is appended after the span, so the link text
        // leads the sentence.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        StyleUtils.addClickableSpan(sb, "申请成为合伙人/服务商", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches open the same page, the instruction URL with the artisan id
                // appended. Only crowdsource accounts pass the extra fourth argument.
                if ("CROWDSOURCE".equals(ArtisanAccount.getInstance().getAccountType())) {
                    WebActivity.Start(OrderPriorityActivity.this, WebPage.COOPERATION_INSTRUCTION + ArtisanAccount.getInstance().getArtisanId(), "合伙人/服务商说明", "申请");
                } else {
                    WebActivity.Start(OrderPriorityActivity.this, WebPage.COOPERATION_INSTRUCTION + ArtisanAccount.getInstance().getArtisanId(), "合伙人/服务商说明");
                }
            }
        });
        sb.append("提高派单优先级!");
        tvApplyPartner.setText(sb);


        TextView tvPriceDesc = findViewById(R.id.tv_price_desc);
        tvPriceDesc.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder sb2 = new SpannableStringBuilder("接单价格越低，优先级越高");
        // The price link is offered only to crowdsource accounts, matching the case in which the
        // gauge shows the server value.
        if (ArtisanAccount.getInstance().getAccountType().equals("CROWDSOURCE")) {
            // A space separates the plain sentence from the link text.
            sb2.append(" ");
            StyleUtils.addClickableSpan(sb2, "去修改价格", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderPriceModifyActivity.start(OrderPriorityActivity.this, false, null);
                }
            });
        }
        tvPriceDesc.setText(sb2);

        scoreView = findViewById(R.id.scoreView);

        ImageView imageView = findViewById(R.id.image_view);
        Glide.with(imageView).load("http://files.example/artisan/2020/6/1/priority_score_element.jpg").apply(GlideUtils.getRoundCornerOpt()).into(imageView);
    }
}
