/*
 * Lets the user pick a reason for returning an order and submit it. afterCreate fetches the
 * reasons for mOrderId, and initRejectOrderReason turns each reason into a radio button tagged
 * with its code. onCheckedChanged stores the checked code in mValue and shows the note field only
 * for OTHER. onViewClicked validates mValue and the note, then either sends the user to the order
 * detail screen for the two on-site-check codes or asks for confirmation and calls onCommit. After
 * a successful submit the success page is shown, and onBackPressed routes to MainActivity instead
 * of the previous screen.
 */
package com.quavora.artisan.ui.activity.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActApplyRejectOrderBinding;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.RejectOrderCauseResponse;
import com.quavora.artisan.response.RejectOrderRequest;
import com.quavora.artisan.response.RejectOrderResponse;
import com.quavora.artisan.response.vo.CauseVO;
import com.quavora.artisan.ui.activity.MainActivity;
import com.quavora.artisan.ui.activity.OrderDetailActivity;
import com.quavora.artisan.utils.PhoneUtilsFragment;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.StyleUtils;
import com.quavora.common.utils.ToastUtils;

import java.util.List;

public class ApplyRejectOrderActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Order id read from the KEY_ORDER_ID extra that start puts in; it is sent with both the
     * reason query and the submit request.
     */
    public String mOrderId;
    public ActApplyRejectOrderBinding mBinding;
    /**
     * Code of the currently checked reason, null until a button is checked; it becomes
     * returnOrderCauseCode and drives the validation in onViewClicked.
     */
    public String mValue;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ApplyRejectOrderActivity.class);
        intent.putExtra("KEY_ORDER_ID", id);
        context.startActivity(intent);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_apply_reject_order);
        // The title bar's back arrow goes to onClick, which calls onBackPressed, so the
        // success-page rule applies to it too.
        mBinding.titleBar.setLeftBackListener(this);
        mOrderId = getIntent().getStringExtra("KEY_ORDER_ID");
        RetrofitManager.getInstance().create(OrderService.class).getRejectOrderReason(mOrderId).enqueue(new ServiceCallBack<RejectOrderCauseResponse>() {
            @Override
            public void success(RejectOrderCauseResponse response) {
                initRejectOrderReason(response.returnOrderCauses);
            }

            @Override
            public void error(APIError error) {
                ToastUtils.toast(error.message);
            }
        });
    }

    public final void initRejectOrderReason(List<CauseVO> returnOrderReasons) {
        // Clearing first keeps a repeated load from appending a second set of buttons.
        mBinding.radioGroup.removeAllViews();
        for (CauseVO vo : returnOrderReasons) {
            RadioButton radio = (RadioButton) LayoutInflater.from(this).inflate(R.layout.item_radio_btn, mBinding.radioGroup, false);
            // The label is the reason text; when a note exists it goes on a new line in red, so a
            // label with a note shows as two lines, the second one red.
            SpannableStringBuilder sb = new SpannableStringBuilder(vo.label);
            if (!TextUtils.isEmpty(vo.note)) {
                sb.append("\n");
            }
            StyleUtils.textColor(sb, vo.note, Color.RED);
            radio.setText(sb);
            radio.setOnCheckedChangeListener(this);
            // The tag carries the cause code that onCheckedChanged copies into mValue.
            radio.setTag(vo.value);
            mBinding.radioGroup.addView(radio);
        }
    }

    @Override
    public int getLayoutId() {
        // Not used for the layout here: afterCreate sets the content through
        // DataBindingUtil.setContentView.
        return -1;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the checked side is handled, so when one button replaces another the newly checked
        // code ends up in mValue whatever order the two callbacks arrive in.
        if (isChecked) {
            mValue = (String) buttonView.getTag();
            if ("OTHER".equals(mValue)) {
                mBinding.checkEnvNote.setVisibility(View.VISIBLE);
            } else {
                mBinding.checkEnvNote.setVisibility(View.GONE);
            }
        }
    }

    public final void onCommit() {
        RejectOrderRequest request = new RejectOrderRequest();
        // The note is trimmed before sending, and it is sent for every reason, not just OTHER.
        request.note = mBinding.checkEnvNote.getText().toString().trim();
        request.orderId = mOrderId;
        request.returnOrderCauseCode = mValue;

        showLoading(null);
        RetrofitManager.getInstance().create(OrderService.class).sendRejectOrderRequest(request).enqueue(new ServiceCallBack<RejectOrderResponse>() {
            @Override
            public void success(RejectOrderResponse response) {
                hideLoading();
                mBinding.successPage.setVisibility(View.VISIBLE);
                // Once the success page is visible, sendSms is handed the phone number and message
                // text returned by the server.
                PhoneUtilsFragment.sendSms(ApplyRejectOrderActivity.this, response.phoneNumber, response.smsContent);
            }

            @Override
            public void error(APIError error) {
                hideLoading();
                ToastUtils.toast(error.message);
            }
        });
    }

    // 申请流程
    // 一、判空
    //  1、提交原因需要非空，包括提交“其他”时，需要填写详细原因，非空提交
    // 二、对原因下判断
    //  1、当原因是 有高危因素不建议安装、 不符合安装要求之一时，弹出提示窗，提示先上门检查，确认后进入工单详情；
    //  2、当原因不是上述两个之一时，则为申请流程：
    //      1)、提交时弹出提示窗口，让用户进行信息确认---》认可则文案定为：申请提交后，我们将会对申请原因进行核查，如果申请原因有误，会对师傅作出处罚；确认后提交
    //      2)、提交成功后，弹出提交成功界面
    public void onViewClicked(View view) {
        if (TextUtils.isEmpty(mValue)) {
            ToastUtils.toast("请勾选原因");
            return;
        }
        if ("OTHER".equals(mValue) && TextUtils.isEmpty(mBinding.checkEnvNote.getText().toString())) {
            ToastUtils.toast("请输入退单原因");
            return;
        }

        // These two codes never submit anything: the dialog's only button opens the order detail
        // screen and closes this one.
        if ("HAVE_HIGH_RISK".equals(mValue) || "NOT_CONFORM_INSTALL".equals(mValue)) {
            String message = "HAVE_HIGH_RISK".equals(mValue) ? "请先不要退单，先上门检查客户房门改动情况并进行记录，若不能服务或者用户不认可改动可申请上门费" : "请先不要退单，先上门检查客户房门情况，若不能安装可申请上门费";
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            OrderDetailActivity.start(ApplyRejectOrderActivity.this, mOrderId, false);
                            finish();
                        }
                    }).show();
        } else {
            String msg = "申请提交后，我们将会对申请原因进行核查，如果申请原因有误，会对师傅作出处罚，确认继续申请退单吗？";
            // Cancelling leaves the screen unchanged; only the positive button calls onCommit.
            new AlertDialog.Builder(this).setTitle("提示").setMessage(msg).setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onCommit();
                }
            }).show();
        }
    }

    @Override
    public void onBackPressed() {
        // After a successful submit, back starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which
        // clears the activities above an existing MainActivity instead of returning to the screen
        // below this one.
        if (mBinding.successPage.getVisibility() == View.VISIBLE) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }
}
