/*
 * Shows the artisan's order prices. On every resume it fetches install and non-install prices in
 * parallel, keeps both results, and fills the price and prompt views once both requests complete.
 * Crowdsource accounts also see priority and lower-price prompts, with a tappable link to
 * OrderPriorityActivity. Tapping the install price or its container opens the install detail
 * screen.
 */
package com.quavora.artisan.ui.activity.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityOrderPriceBinding;
import com.quavora.artisan.net.PriceService;
import com.quavora.artisan.response.price.ArtisanAreaNonInstallPriceResponse;
import com.quavora.artisan.response.price.ArtisanServingPriceResponse;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.NetTransformer;
import com.quavora.common.net.bus.RxNetSubcriber;
import com.quavora.common.utils.StyleUtils;
import com.quavora.common.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class OrderPriceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Binding for the whole screen; refresh writes the fetched prices and prompts into it.
     */
    public ActivityOrderPriceBinding mDataBinding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, OrderPriceActivity.class));
    }

    @Override
    public int getLayoutId() {
        // No resource id is supplied, because afterCreate sets the content view itself through
        // DataBindingUtil.
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_price);
        mDataBinding.installPrice.setOnClickListener(this);
        mDataBinding.installDetailContainer.setOnClickListener(this);
        mDataBinding.otherDetailContainer.setOnClickListener(this);

        // Callers can pass notDisplay as true to hide the detail selector and the priority prompt.
        // For crowdsource accounts, refresh later makes the priority prompt visible again.
        if (getIntent().getBooleanExtra("notDisplay", false)) {
            mDataBinding.selectDetailTv.setVisibility(View.GONE);
            mDataBinding.priorityScorePrompt.setVisibility(View.GONE);
        }
    }

    public final void refresh() {
        // merge subscribes to both requests at once and emits each response as it arrives, in
        // either order. An error from either one ends the stream, so onComplete runs only when
        // both succeed.
        Observable.merge(RetrofitManager.getInstance().create(PriceService.class).searchServicePriceCommon(),
                RetrofitManager.getInstance().create(PriceService.class).getNonInstallServicePrice())
                .compose(new NetTransformer<>())
                .subscribe(new RxNetSubcriber<Object>() {

                    // Each result is held on the subscriber until onComplete, because one response
                    // alone cannot fill the screen.
                    public ArtisanServingPriceResponse primaryAreaResponse;
                    public ArtisanAreaNonInstallPriceResponse otherAreaResponse;

                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading(null);
                    }

                    @Override
                    public void onNext(Object response) {
                        // Responses are told apart by type, because merge does not keep the order
                        // of the requests.
                        if (response instanceof ArtisanAreaNonInstallPriceResponse) {
                            otherAreaResponse = (ArtisanAreaNonInstallPriceResponse) response;
                        } else if (response instanceof ArtisanServingPriceResponse) {
                            primaryAreaResponse = (ArtisanServingPriceResponse) response;
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();

                        // Only CROWDSOURCE accounts get the two prompts. LinkMovementMethod lets
                        // the clickable span appended below react to taps.
                        if (ArtisanAccount.getInstance().getAccountType().equals("CROWDSOURCE")) {
                            mDataBinding.priorityScorePrompt.setVisibility(View.VISIBLE);
                            mDataBinding.lowerPriceArtisanPrompt.setVisibility(View.VISIBLE);
                            mDataBinding.priorityScorePrompt.setMovementMethod(LinkMovementMethod.getInstance());
                            // The server's prompt text gets a clickable 去提高派单优先级 span appended to
                            // it, and tapping that span opens OrderPriorityActivity.
                            SpannableStringBuilder builder = primaryAreaResponse.getPriorityScorePrompt();
                            SpannableStringBuilder clickStr = new SpannableStringBuilder();
                            StyleUtils.addClickableSpan(clickStr, "去提高派单优先级", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(OrderPriceActivity.this, OrderPriorityActivity.class));
                                }
                            });
                            builder.append(clickStr);
                            mDataBinding.priorityScorePrompt.setText(builder);
                            mDataBinding.lowerPriceArtisanPrompt.setText(primaryAreaResponse.getLowerPriceNumberPrompt());
                        } else {
                            mDataBinding.priorityScorePrompt.setVisibility(View.GONE);
                            mDataBinding.lowerPriceArtisanPrompt.setVisibility(View.GONE);
                        }

                        mDataBinding.installPrice.setText(primaryAreaResponse.getInstallPriceText());
                        mDataBinding.uninstallServingType.setText(otherAreaResponse.getServingNames());
                        mDataBinding.uninstallServingPrice.setText(otherAreaResponse.getServicePrices());
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure the views keep whatever an earlier successful refresh put in
                        // them.
                        hideLoading();
                        ToastUtils.toast(msg);
                    }
                });
    }

    /**
     * Refetching on every resume shows current prices when the user comes back from a detail or
     * priority screen.
     */
    @Override
    public void onResume() {
        super.onResume();

        refresh();
    }

    @Override
    public void onClick(View v) {
        // The install price text and its container both lead to the same detail screen.
        switch (v.getId()) {
            case R.id.install_detail_container:
            case R.id.install_price:
                startActivity(new Intent(this, OrderPriceInstallDetailActivity.class));
                break;
        }
    }
}
