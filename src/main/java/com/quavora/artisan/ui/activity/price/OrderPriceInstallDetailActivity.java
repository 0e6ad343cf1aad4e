/*
 * Shows the install service price and the list of per-area remote fees, and loads both again each
 * time the screen resumes. refresh merges two price requests, and onNext stores each result in a
 * field chosen by its runtime type. onComplete then renders both results, and an error in either
 * request closes the screen. initView wires the buttons that lead to price editing, area adding
 * and the cooperation range, choosing some of them by account type. Each adapter row opens the
 * modify screen in remote-fee mode for that row's area.
 */
package com.quavora.artisan.ui.activity.price;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityOrderPriceInstallDetailBinding;
import com.quavora.artisan.net.PriceService;
import com.quavora.artisan.response.price.ArtisanDistancePriceResponse;
import com.quavora.artisan.response.price.ArtisanServingPriceResponse;
import com.quavora.artisan.response.price.vo.DistanceServingPriceVO;
import com.quavora.artisan.ui.activity.MapActivity;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.base.QuickAdapter;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.NetTransformer;
import com.quavora.common.net.bus.RxNetSubcriber;
import com.quavora.common.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrderPriceInstallDetailActivity extends BaseActivity {

    public ActivityOrderPriceInstallDetailBinding mBinding;
    public RecyclerView otherAreaContainer;
    public Adapter mAdapter;

    /**
     * These hold the results delivered by onNext until onComplete renders them, and they are not
     * cleared between refreshes.
     */
    public ArtisanServingPriceResponse primaryAreaResponse;
    public ArtisanDistancePriceResponse otherAreaResponse;

    @Override
    public int getLayoutId() {
        // The content view is set through data binding in afterCreate instead of from this id.
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_price_install_detail);

        initView();
    }

    public final void refresh() {
        // merge emits the two responses in whatever order they arrive, so onNext sorts them by
        // type rather than by position; onComplete fires only after both requests finish.
        Observable.merge(RetrofitManager.getInstance().create(PriceService.class).searchServicePriceCommon(), RetrofitManager.getInstance().create(PriceService.class).getInstallServiceOtherArea()).compose(new NetTransformer<>()).subscribe(new RxNetSubcriber<Object>() {

            @Override
            public void onSubscribe(Disposable d) {
                showLoading(null);
            }

            @Override
            public void onNext(Object o) {
                if (o instanceof ArtisanServingPriceResponse) {
                    primaryAreaResponse = (ArtisanServingPriceResponse) o;
                } else if (o instanceof ArtisanDistancePriceResponse) {
                    otherAreaResponse = (ArtisanDistancePriceResponse) o;
                }
            }

            @Override
            public void onComplete() {
                hideLoading();
                // The overload is picked by each field's declared type, and rendering waits until
                // both results are in.
                dealResponse(primaryAreaResponse);
                dealResponse(otherAreaResponse);

            }

            @Override
            public void onError(String msg) {
                hideLoading();
                ToastUtils.toast(msg);
                // A failure of either request leaves the screen with a message instead of showing
                // partial prices.
                finish();
            }
        });
    }


    public final void dealResponse(ArtisanServingPriceResponse response) {
        mBinding.servicePrice.setText(response.getInstallPriceText());
        mBinding.prompt.setText(response.getAreaPrompt());
    }

    public final void dealResponse(ArtisanDistancePriceResponse data) {
        // A null list leaves the rows from any earlier refresh on screen.
        if (data.distanceServingPrices == null) return;
        mAdapter.setData(data.distanceServingPrices);
    }

    public final void initView() {
        // 接单价格修改入口
        mBinding.modifyInstallPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderPriceModifyActivity.start(OrderPriceInstallDetailActivity.this, false, null);
            }
        });

        // CROWDSOURCE accounts see the prompt and partner or provider leaders do not; other
        // account types keep the layout's default visibility.
        if (ArtisanAccount.getInstance().getAccountType().equals("CROWDSOURCE")) {
            mBinding.prompt.setVisibility(View.VISIBLE);
        } else if ("PARTNER_LEADER".equals(ArtisanAccount.getInstance().getArtisanLeaderType()) || "SERVICE_PROVIDER_LEADER".equals(ArtisanAccount.getInstance().getArtisanLeaderType())) {
            mBinding.prompt.setVisibility(View.GONE);
        }

        otherAreaContainer = (RecyclerView) findViewById(R.id.recycler_view);
        // The adapter starts empty and is filled by dealResponse once refresh completes.
        mAdapter = new Adapter(null);
        otherAreaContainer.setAdapter(mAdapter);

        mBinding.addOtherArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OrderPriceInstallDetailActivity.this, AddOrderServiceAreaActivity.class));
            }
        });
        // 合作范围
        mBinding.jumpToCooperationArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only CROWDSOURCE and LEADER accounts navigate; a tap from any other account type
                // does nothing.
                if (ArtisanAccount.getInstance().getAccountType().equals("CROWDSOURCE")) {
                    startActivity(new Intent(OrderPriceInstallDetailActivity.this, CooperationRangeActivity.class));
                } else if (ArtisanAccount.getInstance().getAccountType().equals("LEADER")) {
                    MapActivity.start(OrderPriceInstallDetailActivity.this, "合作范围");
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume shows prices edited in the modify screen and areas added
        // elsewhere when the user comes back.
        refresh();
    }

    /**
     * One row per remote area, showing its name and price from the distance-price response.
     */
    public class Adapter extends QuickAdapter<DistanceServingPriceVO> {

        public Adapter(List<DistanceServingPriceVO> data) {
            super(data);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_install_detail_price;
        }

        @Override
        public void convert(VH holder, DistanceServingPriceVO item, int position) {
            ((TextView) holder.getView(R.id.area_name)).setText(item.getAreaName());
            ((TextView) holder.getView(R.id.price)).setText(item.getServicePrice());
            // 远程费修改入口
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing true with the row's id opens the modify screen on that area's remote
                    // fee rather than on the install price.
                    OrderPriceModifyActivity.start(OrderPriceInstallDetailActivity.this, true, item.id);
                }
            });
        }
    }
}
