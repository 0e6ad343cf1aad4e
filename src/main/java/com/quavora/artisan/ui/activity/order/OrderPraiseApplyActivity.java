/*
 * Lets the user apply for a review reward by uploading a screenshot, with the reward amount from
 * the Intent shown in the prompt and a sample image that can be previewed. A submit first sends
 * the picture for checking; if the service rejects it with one particular status, a dialog lets
 * the user either clear the picture and upload again, or resend the same picture with the check
 * turned off. Other failures only show the server message.
 */
package com.quavora.artisan.ui.activity.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityOrderPraiseApplyBinding;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.request.OrderPraiseApplyRequest;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.ImageTools;
import com.quavora.common.utils.ToastUtils;

/**
 * 申请好评奖励
 */
public class OrderPraiseApplyActivity extends BaseActivity {

    /**
     * The layout comes from DataBindingUtil in afterCreate, so the views are reached through this
     * binding and not through findViewById.
     */
    public ActivityOrderPraiseApplyBinding mBinding;

    public static void start(Context context, String orderId, String praiseAmount) {
        Intent intent = new Intent(context, OrderPraiseApplyActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("praiseAmount", praiseAmount);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // 布局由 afterCreate 中的 DataBindingUtil.setContentView 设置
        return -1;
    }

    @Override
    public void afterCreate(Bundle b) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_praise_apply);
        Glide.with(this)
                .load("https://file.sample-host.example/tmp/praise_pic/apply_praise_sample_img.jpg")
                .into(mBinding.praiseAwardSamplePic);
        mBinding.praiseAwardSamplePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageTools.preview(OrderPraiseApplyActivity.this, "https://file.sample-host.example/tmp/praise_pic/apply_praise_sample_img.jpg");
            }
        });
        final String praiseAmount = getIntent().getStringExtra("praiseAmount");
        // The amount is inserted as given, e.g. "5" gives a prompt ending in "获得5元奖励）"; a missing
        // extra would appear as "null".
        mBinding.praiseAwardAmountTv.setText(String.format("上传购买渠道好评截图（师傅获得%s元奖励）", praiseAmount));
        mBinding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first submit always asks the server to check the picture.
                commit(false);
            }
        });
    }

    /**
     * needNotCheckPic is false on a normal submit and true only when the user chooses to continue
     * from the rejection dialog; the upload check runs on both paths.
     */
    public final void commit(boolean needNotCheckPic) {
        if (TextUtils.isEmpty(mBinding.praiseAwardPic.getUrl())) {
            ToastUtils.toast("请上传好评图片");
            return;
        }
        OrderPraiseApplyRequest request = new OrderPraiseApplyRequest();
        request.orderId = getIntent().getStringExtra("orderId");
        request.praisePic = mBinding.praiseAwardPic.getUrl();
        request.needNotCheckPic = needNotCheckPic;
        RetrofitManager.getInstance().create(OrderService.class).applyPraise(request).enqueue(new ServiceCallBack<BaseResponse>() {
            @Override
            public void success(BaseResponse data) {
                ToastUtils.toast("上传成功。");
                finish();
            }

            @Override
            public void error(APIError error) {
                // Only this status opens the choice dialog; every other error is just a toast.
                if (101011 == error.statusCode) {
                    // The response may arrive after the screen closed, and a dialog needs a live
                    // window, so it is skipped when the activity is finishing or destroyed.
                    if (OrderPraiseApplyActivity.this != null &&
                            !OrderPraiseApplyActivity.this.isFinishing() && !OrderPraiseApplyActivity.this.isDestroyed()) {
                        new AlertDialog.Builder(OrderPraiseApplyActivity.this)
                                .setTitle("提示")
                                .setMessage(error.message + "，继续提交系统将默认驳回，请检查图片后重新上传。")
                                .setPositiveButton("重新上传", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Clicking the picture view's delete button clears the
                                        // uploaded URL, so the next submit is rejected until a new
                                        // picture is uploaded.
                                        mBinding.praiseAwardPic.getMDelBtn().callOnClick();
                                        mBinding.praiseAwardPic.requestFocus();
                                    }
                                })
                                .setNegativeButton("继续提交", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Resends the same picture with the check disabled; the
                                        // server message in the dialog says such a submission will
                                        // be rejected by default.
                                        commit(true);
                                    }
                                })
                                .show();
                    }
                } else {
                    ToastUtils.toast(error.getMessage());
                }

            }
        });
    }

}
