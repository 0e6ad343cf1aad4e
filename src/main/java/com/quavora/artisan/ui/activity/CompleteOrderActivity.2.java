package com.quavora.artisan.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.quavora.artisan.databinding.ActivityCompleteOrderBinding;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.request.CompleteOrderServingRequest;
import com.quavora.artisan.response.CompletePictureConfigResponse;
import com.quavora.artisan.response.GetAcceptItemRequest;
import com.quavora.artisan.response.OrderDetailV2Response;
import com.quavora.artisan.response.ServingAcceptanceItemResponse;
import com.quavora.artisan.response.YunDingOrderSparePartsResponse;
import com.quavora.artisan.response.vo.ApplyPraiseAuditVO;
import com.quavora.artisan.response.vo.CompletePicConfigVO;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.sparepart.net.FittingService;
import com.quavora.artisan.sparepart.net.response.StorageResponse;
import com.quavora.artisan.ui.activity.order.YunDingPartsPreActivity;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.NetTransformer;
import com.quavora.common.net.bus.RxNetSubcriber;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.SinglePicView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Collects the completion data for an order and validates it before submission. Which picture,
 * network binding, parts and YunDing sections appear depends on the order type, the merchant and
 * several server lookups.
 */
public class CompleteOrderActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    public Order mOrder;
    public ActivityCompleteOrderBinding mBinding;
    public boolean needUploadArtisanSignature = false;

    public String sendSmsCustomerMobile;

    public boolean needRefreshOrderDetail;

    public boolean mForceYunDingVerify = false;

    /**
     * Returns false at the first unmet requirement, after showing a toast. Fields already copied
     * into request stay set even when this returns false, so the caller should submit only on
     * true.
     */
    public final boolean checkOtherPic(CompleteOrderServingRequest request) {

        if (mBinding.artisanSignatureContainer.getVisibility() == View.VISIBLE) {
            if (needUploadArtisanSignature) {
                ToastUtils.toast("请上传完工签名");
                return false;
            }
        }
        if (mBinding.networkBindContainer.getVisibility() == View.VISIBLE) {
            if (mBinding.networkBindSuccessContainer.getVisibility() == View.VISIBLE) {
                // A picture is required only while its view is visible. If a hidden view still
                // holds a URL, that URL is still copied into the request.
                if (mBinding.customerBindSuccessPic1.getVisibility() == View.VISIBLE
                        && TextUtils.isEmpty(mBinding.customerBindSuccessPic1.getUrl())) {
                    if (mBinding.getVm().order.showKdsSpecialLock()) {
                        ToastUtils.toast("请上传'已上锁'状态照片");
                    } else {
                        ToastUtils.toast("请上传帮助客户联网绑定成功图片");
                    }
                    return false;
                } else if (!TextUtils.isEmpty(mBinding.customerBindSuccessPic1.getUrl())) {
                    request.networkBindSuccessUrl = mBinding.customerBindSuccessPic1.getUrl();
                }
                if (mBinding.customerBindSuccessPic2.getVisibility() == View.VISIBLE
                        && TextUtils.isEmpty(mBinding.customerBindSuccessPic2.getUrl())) {
                    if (mBinding.getVm().order.showKdsSpecialLock()) {
                        ToastUtils.toast("请上传开关门记录照片");
                    } else {
                        ToastUtils.toast("请上传帮助客户联网绑定成功图片");
                    }
                    return false;
                } else if (!TextUtils.isEmpty(mBinding.customerBindSuccessPic2.getUrl())) {
                    request.networkBindSuccessUrl2 = mBinding.customerBindSuccessPic2.getUrl();
                }
                if (mBinding.customerBindSuccessPic3.getVisibility() == View.VISIBLE
                        && TextUtils.isEmpty(mBinding.customerBindSuccessPic3.getUrl())) {
                    if (mBinding.getVm().order.showKdsSpecialLock()) {
                        ToastUtils.toast("请上传猫眼图像照片");
                    } else {
                        ToastUtils.toast("请上传帮助客户联网绑定成功图片");
                    }
                    return false;
                } else if (!TextUtils.isEmpty(mBinding.customerBindSuccessPic3.getUrl())) {
                    request.networkBindSuccessUrl3 = mBinding.customerBindSuccessPic3.getUrl();
                }
                // This is reached only once every visible bind picture has a URL.
                request.networkBindSuccess = true;
            } else if (mBinding.networkBindFailContainer.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(mBinding.networkBindFailReasonText.getText())) {
                    request.networkBindFailReason = mBinding.networkBindFailReasonText.getText().toString();
                }
                // Only whether the mobile field is empty is checked. The number placed in the
                // request is sendSmsCustomerMobile, not the field text.
                if (TextUtils.isEmpty(mBinding.networkBindSignMobile.getText())) {
                    ToastUtils.toast("请填写联网签字客户手机号");
                    return false;
                } else {
                    request.networkBindSignMobile = sendSmsCustomerMobile;
                }
                if (!TextUtils.isEmpty(mBinding.networkBindFailPic.getUrl())) {
                    request.networkBindSuccessUrl = mBinding.networkBindFailPic.getUrl();
                }
                request.networkBindSuccess = false;
            }
        }
        if (mBinding.getVm().order.praiseAwardOrder) {
            // Picture and battery SN are mandatory only for a company-owned leader who chose the
            // battery option. Everyone else may leave them empty and simply gets no audit record.
            if (ArtisanAccount.getInstance().isCompanyOwnedLeader()) {
                if (mBinding.giveBatteryRb.isChecked()) {
                    if (TextUtils.isEmpty(mBinding.praiseAwardPic.getUrl())) {
                        ToastUtils.toast("请上传购买渠道好评截图");
                        return false;
                    }
                    if (TextUtils.isEmpty(mBinding.batterySnEt.getText())) {
                        ToastUtils.toast("请填写电池sn号");
                        return false;
                    }
                }
            }
            if (!TextUtils.isEmpty(mBinding.praiseAwardPic.getUrl())) {
                // the preset example picture is not submitted for audit
                if (!"https://files.example/tmp/2022/20220622001.png".equals(mBinding.praiseAwardPic.getUrl())) {
                    ApplyPraiseAuditVO vo = new ApplyPraiseAuditVO();
                    vo.artisanPraisePic = mBinding.praiseAwardPic.getUrl();
                    vo.usedBattery = mBinding.giveBatteryRb.isChecked();
                    // The SN text is copied whether or not the battery option is checked.
                    vo.batterySN = mBinding.batterySnEt.getText().toString();
                    request.praiseAuditVO = vo;
                }
            }
        }
        return true;
    }

    public final void getCompleteOrderPicConfigInfo() {
        // The normal, special and HaiKang picture containers are shown one at a time. Measurement
        // orders show none of them.
        if (mOrder.isWindowOrDoorMeasurement()) {
            mBinding.normalMerchantPictureContainer.setVisibility(View.GONE);
            mBinding.specialMerchantPictureContainer.setVisibility(View.GONE);
            mBinding.specialMerchantPictureContainer2.setVisibility(View.GONE);
        } else {
            if (mOrder.isHaiKangMerchant()) {
                setUpHaiKangMerchantCompletePicConfig();
            } else {
                RetrofitManager.getInstance()
                        .create(OrderService.class).getCompletePictureConfig(mOrder.orderId).enqueue(new ServiceCallBack<CompletePictureConfigResponse>() {
                    @Override
                    public void success(CompletePictureConfigResponse response) {
                        // A non-empty server config replaces the normal picture section with one
                        // forced-camera picture per config entry. Each view is tagged with its
                        // config object. An empty or missing config falls back to the normal
                        // section.
                        if (response != null && !CollectionUtils.isEmpty(response.completePicConfigs)) {
                            mBinding.normalMerchantPictureContainer.setVisibility(View.GONE);
                            mBinding.specialMerchantPictureContainer2.setVisibility(View.GONE);
                            mBinding.specialMerchantPictureContainer.setVisibility(View.VISIBLE);
                            for (CompletePicConfigVO vo : response.completePicConfigs) {
                                SinglePicView singlePicView = new SinglePicView(CompleteOrderActivity.this);
                                singlePicView.setForceTakePic(true);
                                singlePicView.setTitle(vo.prompt);
                                singlePicView.setTag(vo);
                                mBinding.pictureContainer.addView(singlePicView);
                            }
                        } else {
                            mBinding.normalMerchantPictureContainer.setVisibility(View.VISIBLE);
                            mBinding.specialMerchantPictureContainer.setVisibility(View.GONE);
                            mBinding.specialMerchantPictureContainer2.setVisibility(View.GONE);
                        }
                    }

                    // On a config failure the containers keep whatever visibility the layout gave
                    // them.
                    @Override
                    public void error(APIError e) {
                        ToastUtils.toast(e.message);
                    }
                });
            }
        }
        GetAcceptItemRequest request = new GetAcceptItemRequest();
        request.merchantId = mOrder.merchantId;
        request.orderId = mOrder.orderId;
        // Requires at least one product. An empty list throws here.
        request.orderProductId = mOrder.products.get(0).productId;
        request.productCategoryServingIds = mOrder.getServingIdSet();
        // The three requests run concurrently and their results arrive in any order, so onNext
        // sorts them by type. onComplete fires only after all three sources finish. Any single
        // failure goes to onError instead, which shows the message and closes the screen.
        Observable.merge(
                RetrofitManager.getInstance().create(OrderService.class).getOrderItemRx(mOrder.orderId),
                RetrofitManager.getInstance().create(OrderService.class).getAcceptanceItem(request),
                RetrofitManager.getInstance().create(FittingService.class).getMerchantStorage(mOrder.merchantId, false)
        ).compose(new NetTransformer<Object>()).subscribe(new RxNetSubcriber<Object>() {

            private ServingAcceptanceItemResponse servingAcceptanceItemResponse;
            private OrderDetailV2Response orderDetailResponse;
            private StorageResponse storageResponse;

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                if (o instanceof ServingAcceptanceItemResponse) {
                    servingAcceptanceItemResponse = (ServingAcceptanceItemResponse) o;
                } else if (o instanceof OrderDetailV2Response) {
                    orderDetailResponse = (OrderDetailV2Response) o;
                } else if (o instanceof StorageResponse) {
                    storageResponse = (StorageResponse) o;
                }
            }

            @Override
            public void onComplete() {
                // This assumes every source emitted a value before completing, since the order
                // detail is dereferenced without a null check.
                dealResponse(orderDetailResponse.orderVO);
                dealResponse(servingAcceptanceItemResponse);
                dealResponse(storageResponse);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.toast(msg);
                finish();
            }
        });
        // Either of the two requests below can reveal the YunDing parts entry. A failed
        // available-parts call is silent, so the entry then depends only on the first call.
        if (mOrder != null && mOrder.isLuKe()) {
            RetrofitManager.getInstance().create(OrderService.class).getYunDingPartsData(mOrder.orderId).enqueue(new ServiceCallBack<YunDingOrderSparePartsResponse>() {
                @Override
                public void success(YunDingOrderSparePartsResponse response) {
                    dealResponse(response);
                }

                @Override
                public void error(APIError e) {
                    ToastUtils.toast(e.getMessage());
                }
            });
            RetrofitManager.getInstance().create(OrderService.class).getYunDingAvailableParts(mOrder.orderId, null, null).enqueue(new ServiceCallBack<YunDingOrderSparePartsResponse>() {

                @Override
                public void success(YunDingOrderSparePartsResponse response) {
                    dealAvailableParts(response);
                }

                @Override
                public void error(APIError e) {

                }
            });
        }
    }

    /**
     * Builds a fixed set of three forced-camera pictures with example images. Each view is tagged
     * with its own title, not a config object.
     */
    public final void setUpHaiKangMerchantCompletePicConfig() {
        mBinding.normalMerchantPictureContainer.setVisibility(View.GONE);
        mBinding.specialMerchantPictureContainer.setVisibility(View.GONE);
        mBinding.specialMerchantPictureContainer2.setVisibility(View.VISIBLE);
        SinglePicView singlePicView = new SinglePicView(CompleteOrderActivity.this);
        singlePicView.setForceTakePic(true);
        singlePicView.setTitle("整体安装效果图");
        singlePicView.setTag("整体安装效果图");
        singlePicView.setPicImgAndText("示例图", "https://files.example/tmp/haikang_pic_example_01.jpg");
        mBinding.pictureContainer2.addView(singlePicView);
        SinglePicView singlePicView1 = new SinglePicView(CompleteOrderActivity.this);
        singlePicView1.setForceTakePic(true);
        singlePicView1.setTitle("细节安装效果图");
        singlePicView1.setTag("细节安装效果图");
        singlePicView1.setPicImgAndText("示例图", "https://files.example/tmp/haikang_pic_example_02.jpg");
        mBinding.pictureContainer2.addView(singlePicView1);
        SinglePicView singlePicView2 = new SinglePicView(CompleteOrderActivity.this);
        singlePicView2.setForceTakePic(true);
        singlePicView2.setTitle("监控图像效果图");
        singlePicView2.setTag("监控图像效果图");
        singlePicView2.setPicImgAndText("示例图", "https://files.example/tmp/haikang_pic_example_03.jpg");
        mBinding.pictureContainer2.addView(singlePicView2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared after the reload so that one request to refresh triggers exactly one
        // order detail fetch.
        if (needRefreshOrderDetail) {
            getOrderDetail();
            needRefreshOrderDetail = false;
        }
    }

    public final void dealResponse(final YunDingOrderSparePartsResponse response) {
        if (response != null) {
            // needVerification is a boxed Boolean. A null value counts as false.
            if (response.needVerification != null && response.needVerification) {
                // This is only ever set to true here. Once verification is demanded for the order,
                // it stays demanded for the life of the screen.
                mForceYunDingVerify = true;
                showYunDingPartsEntry();
            }
        }
    }

    public final void dealAvailableParts(YunDingOrderSparePartsResponse response) {
        if (response != null) {
            if (response.sparePartsVOS != null && !response.sparePartsVOS.isEmpty()) {
                showYunDingPartsEntry();
            }
        }
    }

    /**
     * This can run twice, once from each YunDing request. Repeating it only re-shows the container
     * and replaces the listener with an identical one.
     */
    public final void showYunDingPartsEntry() {
        mBinding.yundingVerifyContainer.setVisibility(View.VISIBLE);
        mBinding.toYundingVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YunDingPartsPreActivity.start(CompleteOrderActivity.this, mOrder.orderId);
            }
        });
    }

    public final void dealResponse(StorageResponse response) {
        // partsContainer is only ever made visible here. An empty or missing storage list hides
        // the outer container but leaves partsContainer as it was.
        if (response != null && !CollectionUtils.isEmpty(response.storages)) {
            mBinding.artisanPartsContainer.setVisibility(View.VISIBLE);
            mBinding.partsContainer.setVisibility(View.VISIBLE);
        } else {
            mBinding.artisanPartsContainer.setVisibility(View.GONE);
        }
    }

}
