package com.quavora.artisan.ui.activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import com.quavora.artisan.databinding.ActivityCompleteOrderBinding;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.request.CompleteOrderServingRequest;
import com.quavora.artisan.request.HaiKangArtisanAcceptRequest;
import com.quavora.artisan.response.vo.CompletePicConfigVO;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.OrderPictureVO;
import com.quavora.artisan.response.vo.Product;
import com.quavora.artisan.sparepart.net.SendBackService;
import com.quavora.artisan.sparepart.net.request.ModifySendBackPartsRequest;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.jsonview.JsonView;
import com.quavora.common.jsonview.bean.JVideo;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.SinglePicView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Screen for completing an order. It validates pictures and form data, walks through a chain of
 * confirmation dialogs, and then submits the completion.
 */
public class CompleteOrderActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    public ActivityCompleteOrderBinding mBinding;


    /**
     * Dynamic form groups. They are committed in list order, and the first incomplete group stops
     * submission.
     */
    public List<JsonView> mJsonViews = new ArrayList<>();
    public JVideo mJVideoView;

    /**
     * Null when there is no HaiKang acceptance form. In that case no acceptance request is sent.
     */
    public JsonView mHaiKangAcceptJsonView;

    public Order mOrder;

    /**
     * Validates the completion pictures and copies their URLs into the request. On the first
     * missing picture it toasts that picture's name and returns false. Fields already written to
     * the request stay set.
     */
    public boolean checkCompletePicData(CompleteOrderServingRequest request) {
        // The branches are exclusive and tried in order. A visible container with no children
        // falls through to the next branch. Here each child's tag must be a CompletePicConfigVO;
        // in the second branch it must be a String.
        if (mBinding.specialMerchantPictureContainer.getVisibility() == android.view.View.VISIBLE && mBinding.pictureContainer.getChildCount() > 0) {
            List<OrderPictureVO> orderPictures = new ArrayList<>();
            for (int i = 0; i < mBinding.pictureContainer.getChildCount(); i++) {
                SinglePicView child = (SinglePicView) mBinding.pictureContainer.getChildAt(i);
                CompletePicConfigVO completePicConfig = (CompletePicConfigVO) child.getTag();
                if (TextUtils.isEmpty(child.getUrl())) {
                    ToastUtils.toast("请上传" + completePicConfig.prompt);
                    return false;
                }

                OrderPictureVO orderPictureVO = new OrderPictureVO(child.getUrl(), completePicConfig.code);
                orderPictures.add(orderPictureVO);
            }


            request.orderPictures = orderPictures;
            // Returning here skips the CMEI-code and sign-code checks at the end of the method.
            // Only the normal picture layout reaches them.
            return true;
        } else if (mBinding.specialMerchantPictureContainer2.getVisibility() == android.view.View.VISIBLE && mBinding.pictureContainer2.getChildCount() > 0) {
            for (int i = 0; i < mBinding.pictureContainer2.getChildCount(); i++) {
                SinglePicView child = (SinglePicView) mBinding.pictureContainer2.getChildAt(i);
                String tag = (String) child.getTag();
                String url = child.getUrl();
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.toast("请上传" + tag);
                    return false;
                }

                // Only the first three children map to request fields. A later child must still be
                // uploaded, but its URL is not sent.
                if (i == 0) {
                    request.customerEnvAfterPicUrl1 = url;
                } else if (i == 1) {
                    request.customerEnvAfterPicUrl2 = url;
                } else if (i == 2) {
                    request.customerEnvAfterPicUrl3 = url;
                }
            }
            // This is the same early return as above. The CMEI-code and sign-code pictures are not
            // checked or sent on this path.
            return true;
        } else if (mBinding.normalMerchantPictureContainer.getVisibility() == android.view.View.GONE) {
            return true;
        } else {
            if (mBinding.pic1.getVisibility() == android.view.View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.pic1.getUrl())) {
                    ToastUtils.toast("请上传门锁正面");
                    return false;
                }

                request.customerEnvAfterPicUrl1 = mBinding.pic1.getUrl();
            }

            if (mBinding.pic2.getVisibility() == android.view.View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.pic2.getUrl())) {
                    ToastUtils.toast("请上传门锁反面");
                    return false;
                }

                request.customerEnvAfterPicUrl2 = mBinding.pic2.getUrl();
            }

            if (mBinding.pic3.getVisibility() == android.view.View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.pic3.getUrl())) {
                    ToastUtils.toast("请上传门锁侧面");
                    return false;
                }

                request.customerEnvAfterPicUrl3 = mBinding.pic3.getUrl();
            }

            if (mBinding.pic4.getVisibility() == android.view.View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.pic4.getUrl())) {
                    ToastUtils.toast("请上传门扣板");
                    return false;
                }

                request.customerEnvAfterPicUrl4 = mBinding.pic4.getUrl();
            }

            if (mBinding.pic5.getVisibility() == android.view.View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.pic5.getUrl())) {
                    ToastUtils.toast("请上传地面图片");
                    return false;
                }

                request.customerEnvAfterPicUrl5 = mBinding.pic5.getUrl();
            }

            if (mBinding.pic7.getVisibility() == android.view.View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.pic7.getUrl())) {
                    ToastUtils.toast("请上传故障图一");
                    return false;
                }

                request.customerEnvAfterPicUrl7 = mBinding.pic7.getUrl();
            }

            if (mBinding.pic8.getVisibility() == android.view.View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.pic8.getUrl())) {
                    ToastUtils.toast("请上传故障图二");
                    return false;
                }

                request.customerEnvAfterPicUrl8 = mBinding.pic8.getUrl();
            }

            if (mBinding.pic9.getVisibility() == android.view.View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.pic9.getUrl())) {
                    ToastUtils.toast("请上传故障图三");
                    return false;
                }

                request.customerEnvAfterPicUrl9 = mBinding.pic9.getUrl();
            }

            if (mBinding.pic10.getVisibility() == android.view.View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.pic10.getUrl())) {
                    ToastUtils.toast("请上传故障图四");
                    return false;
                }

                request.customerEnvAfterPicUrl10 = mBinding.pic10.getUrl();
            }

            List<OrderPictureVO> orderPictures = new ArrayList<>();
            if (mBinding.pic6.getVisibility() == android.view.View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.pic6.getUrl())) {
                    ToastUtils.toast("请上传服务单照片");
                    return false;
                }

                // YunMi orders send this picture as an OrderPictureVO with code "SERVICE_LIST".
                // Other merchants put it in customerEnvAfterPicUrl6.
                if (mBinding.getVm().isYunMi()) {
                    OrderPictureVO tempVO = new OrderPictureVO(mBinding.pic6.getUrl(), "SERVICE_LIST");
                    orderPictures.add(tempVO);
                } else {
                    request.customerEnvAfterPicUrl6 = mBinding.pic6.getUrl();
                }
            }

            if (mBinding.pic11.getVisibility() == android.view.View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.pic11.getUrl())) {
                    ToastUtils.toast("请上传APP与机器连接成功照片");
                    return false;
                }

                if (mBinding.getVm().isYunMi()) {
                    OrderPictureVO tempVO = new OrderPictureVO(mBinding.pic11.getUrl(), "APP_CONNECTION");
                    orderPictures.add(tempVO);
                } else {
                    request.customerEnvAfterPicUrl11 = mBinding.pic11.getUrl();
                }
            }

            if (mBinding.picProductPraise.getVisibility() == android.view.View.VISIBLE) {
                // The praise picture is optional, so an empty URL is not an error. For non-YunMi
                // orders it is never sent.
                if (mBinding.getVm().isYunMi() && !TextUtils.isEmpty(mBinding.picProductPraise.getUrl())) {
                    OrderPictureVO tempVO = new OrderPictureVO(mBinding.picProductPraise.getUrl(), "PRODUCT_PRAISE");
                    orderPictures.add(tempVO);
                }
            }

            // 云米的工单的服务单、apps连接照片、好评照片都上传到orderPicture中，普通商家的工单服务单、apps连接照片上传到customerEnvAfterPicUrl字段
            if (mBinding.getVm().isYunMi() || !CollectionUtils.isEmpty(orderPictures)) {
                // Only the YunMi paths above add to the list. For other merchants it stays empty
                // and request.orderPictures keeps its previous value. A YunMi order always gets a
                // list, possibly empty.
                request.orderPictures = orderPictures;
            }
        }

        if (mBinding.productCMEICodePic.getVisibility() == android.view.View.VISIBLE) {
            if (TextUtils.isEmpty(mBinding.productCMEICodePic.getUrl())) {
                ToastUtils.toast("请上传商品CMEI码图片");
                return false;
            }

            request.productCMEICodeUrl = mBinding.productCMEICodePic.getUrl();
        }

        if (mBinding.artisanSignCodePic.getVisibility() == android.view.View.VISIBLE) {
            if (TextUtils.isEmpty(mBinding.artisanSignCodePic.getUrl())) {
                ToastUtils.toast("请上传上门码图片");
                return false;
            }

            request.artisanSignCodeUrl = mBinding.artisanSignCodePic.getUrl();
        }

        return true;
    }

    /**
     * 弹窗提示旧件需要寄回商家
     */
    public final void showOldProductDialog(CompleteOrderServingRequest request) {
        // This starts the confirmation chain. Each step either skips straight to the next one or
        // shows a dialog whose positive button continues it, and the chain ends in commit.
        // Negative buttons and dismissing a dialog stop the chain, so the user has to submit
        // again.
        if (!mOrder.oldPartBackToMerchant) {
            showSendBackSparePartsDialog(request);
            return;
        }

        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前的旧件需要寄回至商家指定的地址，旧件寄回后，选择当前工单添加需要寄回的旧件信息。")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showSendBackSparePartsDialog(request);
                    }
                })
                .show();
    }

    /**
     * 弹窗提示是否是旧件寄回工单
     */
    public final void showSendBackSparePartsDialog(CompleteOrderServingRequest request) {
        if (!mOrder.sparePartsSendBack) {
            showNeedSelectPartDialog(request);
            return;
        }

        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前工单为旧件寄回工单，请将替换下的旧件或退货件按要求及时寄回，具体要求在【旧件寄回管理】中查看！")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showNeedSelectPartDialog(request);
                    }
                })
                .show();
    }

    /**
     * 弹窗提示是否上传了备件消耗
     */
    public final void showNeedSelectPartDialog(CompleteOrderServingRequest request) {
        // The reminder appears only when the order takes goods, the request lists no spare parts,
        // and the parts section is shown.
        if (!mOrder.takingGoods || !CollectionUtils.isEmpty(request.sparePartsUses) || mBinding.artisanPartsContainer.getVisibility() != android.view.View.VISIBLE) {
            showPraiseAwardDialog(request);
            return;
        }

        new AlertDialog.Builder(this)
                .setTitle("提醒")
                .setMessage("确认未使用备件吗？请按照实际使用备件进行上传，避免库存错误导致不必要的损失")
                .setNegativeButton("上传备件", null)
                .setPositiveButton("确认未使用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showPraiseAwardDialog(request);
                    }
                })
                .show();
    }

    /**
     * 弹窗是否上传好评照片
     */
    public final void showPraiseAwardDialog(CompleteOrderServingRequest request) {
        // The prompt appears only for praise-award orders that have no praise picture yet.
        if (mOrder.praiseAwardOrder && (request.praiseAuditVO == null || TextUtils.isEmpty(request.praiseAuditVO.artisanPraisePic))) {
            String praiseAwardAmount = mOrder.getAwardAmount();
            new AlertDialog.Builder(this)
                    .setTitle("好评单")
                    .setMessage(String.format("本单是好评单，上传客户在购买渠道的好评截图可获得%s元奖励", praiseAwardAmount))
                    .setNegativeButton("上传好评照片", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Focus moves to the praise picture field. The chain stops here and
                            // nothing is submitted.
                            mBinding.praiseAwardPic.setFocusable(true);
                            mBinding.praiseAwardPic.requestFocus();
                            mBinding.praiseAwardPic.requestFocusFromTouch();
                        }
                    })
                    .setPositiveButton("继续提交工单", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            networkBindFailureDialog(request);
                        }
                    })
                    .show();
        } else {
            networkBindFailureDialog(request);
        }
    }

    /**
     * 弹出是否上传联网失败照片
     */
    public final void networkBindFailureDialog(CompleteOrderServingRequest request) {
        // The prompt appears only when both network-bind sections are visible and no failure
        // picture has been uploaded.
        if (mBinding.networkBindContainer.getVisibility() == android.view.View.VISIBLE &&
                mBinding.networkBindFailContainer.getVisibility() == android.view.View.VISIBLE &&
                TextUtils.isEmpty(mBinding.networkBindFailPic.getUrl())) {
            new AlertDialog.Builder(this)
                    .setTitle("未上传联网失败图片提示")
                    .setMessage("当前未识别到客户签字图片，如“继续提交工单”将对师傅产生扣罚。如未成功联网或联网成功不能上传系统，请向客户发送链接获取签字凭证。")
                    .setNegativeButton("邀请客户签字", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Focus moves to the explanation. The chain stops here and nothing is
                            // submitted.
                            mBinding.networkBindFailExplain.setFocusable(true);
                            mBinding.networkBindFailExplain.requestFocus();
                            mBinding.networkBindFailExplain.requestFocusFromTouch();
                        }
                    })
                    .setPositiveButton("继续提交工单", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            commit(request);
                        }
                    })
                    .show();
        } else {
            commit(request);
        }
    }

    /**
     * 提交当前工单
     */
    public final void commit(CompleteOrderServingRequest request) {
        // Committing the video and the JSON views runs off the main thread. Every UI change,
        // including the toasts and hideLoading, is posted back with runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                // 视频
                if (mJVideoView != null && !mJVideoView.commit(null, true)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.toast("请" + mJVideoView.name);
                            hideLoading();
                        }
                    });
                    return;
                } else {
                    // 其他数据
                    if (!CollectionUtils.isEmpty(mJsonViews)) {
                        int size = mJsonViews.size();
                        for (int i = 0; i < size; i++) {
                            JsonView jsonView = mJsonViews.get(i);
                            if (jsonView != null && !jsonView.commit()) {
                                // The group number in the message is one-based, e.g. index 0
                                // reports "第1组".
                                int num = i + 1;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // With three or fewer groups no toast is shown here; only
                                        // the loading indicator is hidden.
                                        if (size > 3) {
                                            ToastUtils.toastMiddle("第" + num + "组数据还未填写完成");
                                        }
                                        hideLoading();
                                    }
                                });
                                return;
                            }
                        }
                    }
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!CollectionUtils.isEmpty(mJsonViews)) {
                            List<Object> jsonObjectList = new ArrayList<>();
                            for (JsonView jsonView : mJsonViews) {
                                jsonObjectList.add(jsonView.getJson());
                            }
                            // This is ArrayList.toString: each getJson() result's toString, joined
                            // by ", " inside brackets, e.g. "[a, b]".
                            request.jsonToView = jsonObjectList.toString();
                        }

                        if (mJVideoView != null) {
                            request.serviceVideoUrl = mJVideoView.url;
                        }

                        // 有海康安装参数时先提交安装数据
                        HaiKangArtisanAcceptRequest acceptRequest = getHaiKangAcceptJsonData();
                        // The HaiKang acceptance must succeed before the completion is submitted.
                        // commitCompleteServing then runs from its success callback. If the
                        // acceptance fails, the order is not completed.
                        if (acceptRequest != null) {
                            commitHaiKangAcceptItem(acceptRequest, request);
                            return;
                        }

                        commitCompleteServing(request);
                    }
                });
            }
        }.start();
    }

    /**
     * 获取海康安装参数请求，未填写完成时返回null
     */
    public final HaiKangArtisanAcceptRequest getHaiKangAcceptJsonData() {
        HaiKangArtisanAcceptRequest acceptRequest = null;

        // Returns null when there is no HaiKang view or its commit() fails. Each call runs
        // commit() again and builds a fresh request.
        if (mHaiKangAcceptJsonView != null && mHaiKangAcceptJsonView.commit()) {
            acceptRequest = new HaiKangArtisanAcceptRequest();

            Map<String, String> jsonMap = mHaiKangAcceptJsonView.getData();
            acceptRequest.orderId = mOrder.orderId;
            // "安装路数" must hold a decimal integer. A missing or non-numeric value makes parseInt
            // throw.
            acceptRequest.installNumber = Integer.parseInt(jsonMap.get("安装路数"));
            acceptRequest.installEnvironment = jsonMap.get("安装环境");
            acceptRequest.wiringMethod = jsonMap.get("布线方式");
            acceptRequest.monitoringType = jsonMap.get("监控类型");
        }

        return acceptRequest;
    }

    /**
     * Checks the HaiKang install count against the order. On a mismatch it shows a toast and
     * returns false. Orders from other merchants always pass.
     */
    public final boolean checkInstallNum() {
        if (mOrder.isHaiKangMerchant()) {
            int number = 0;
            for (Product product : mOrder.products) {
                number += product.number;
            }

            // The install count must equal the sum of product.number over all products, e.g.
            // products of 2 and 1 require 3. Incomplete acceptance data fails with the same
            // message.
            if (getHaiKangAcceptJsonData() == null || getHaiKangAcceptJsonData().installNumber != number) {
                ToastUtils.toast("若安装设置数量与工单需安装数量不一致，请选择没有装好，联系客服重新下单！");
                return false;
            }
        }
        return true;
    }

    /**
     * 提交安装数据
     */
    public final void commitHaiKangAcceptItem(HaiKangArtisanAcceptRequest acceptRequest, CompleteOrderServingRequest completeRequest) {
        showLoading("");
        RetrofitManager.getInstance().create(OrderService.class)
                .acceptHaiKangItem(acceptRequest).enqueue(new ServiceCallBack<BaseResponse>() {
            @Override
            public void success(BaseResponse data) {
                // Loading is hidden before commitCompleteServing, which shows it again if the
                // sent-back parts need modifying.
                hideLoading();
                commitCompleteServing(completeRequest);
            }

            @Override
            public void error(APIError error) {
                hideLoading();
                ToastUtils.toast(error.message);
            }
        });
    }

    /**
     * 提交完成工单
     */
    public final void commitCompleteServing(CompleteOrderServingRequest request) {
        // 需要修改寄回备件时先提交修改
        ModifySendBackPartsRequest modifyRequest = buildModifySendBackPartsRequest();
        // Modifications to the sent-back parts are submitted first. Completion runs only after
        // they succeed. On failure the error is toasted and the order is not completed.
        if (modifyRequest != null) {
            showLoading("");
            RetrofitManager.getInstance().create(
                    SendBackService.class).modifySendBackParts(modifyRequest)
                    .enqueue(new ServiceCallBack<BaseResponse>() {
                        @Override
                        public void success(BaseResponse data) {
                            doServingComplete(request);
                        }

                        @Override
                        public void error(APIError error) {
                            hideLoading();
                            ToastUtils.toast(error.message);
                        }
                    });
        } else {
            doServingComplete(request);
        }
    }

}
