/*
 * Lets the technician ask the customer by SMS to edit order details such as contact info and lock
 * photos. On creation it loads the order's modify status and enables the commit button only when
 * no application is pending. Tapping the button needs the SEND_SMS permission, then a confirmation
 * dialog, then a request for the SMS content from the server. hasPermission, the result handler
 * for request code 10001 and the mSmsPermissionAsked flag work together, so a grant made from the
 * commit path goes on to send the SMS. A separate dialog points the user to a WeChat customer
 * service account.
 */
package com.quavora.artisan.ui.activity.order;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.quavora.artisan.R;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.OrderRequest;
import com.quavora.artisan.response.SMSResponse;
import com.quavora.artisan.response.SMSStatusResponse;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.utils.PhoneUtils;
import com.quavora.artisan.utils.Router;
import com.quavora.artisan.utils.SystemUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.JumpPermissionUtils;
import com.quavora.common.utils.PermissionUtils;
import com.quavora.common.utils.ToastUtils;

/**
 * 描述：修改工单信息
 */
public class ModifyOrderInfoActivity extends BaseActivity implements View.OnClickListener {

    public Button mCommitBtn;
    /**
     * Shown in onResume while SEND_SMS is not granted and hidden once it is. Rechecking on every
     * resume picks up a grant made in system settings when the user returns.
     */
    public View mPermissionView;

    public Order mOrder;

    /**
     * Set after this screen's first permission request. It lets hasPermission tell a never-asked
     * state from a permanently denied one, because the rationale check returns false in both. As
     * an instance field it starts false again for each new activity instance.
     */
    private boolean mSmsPermissionAsked;

    /**
     * @param context the context
     * @param order   工单
     */
    public static void start(Context context , Order order){
        Intent intent = new Intent(context,ModifyOrderInfoActivity.class);
        intent.putExtra("KEY_ORDER_ID",order);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return com.quavora.artisan.R.layout.activity_modify_order_info;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mCommitBtn = findViewById(R.id.commit);
        mPermissionView = findViewById(com.quavora.artisan.R.id.id_permission_view);
        // The button stays disabled until the status request answers, so no SMS can be requested
        // before it is known whether one is already pending.
        mCommitBtn.setEnabled(false);
        mCommitBtn.setOnClickListener(this);

        mOrder = (Order) getIntent().getSerializableExtra("KEY_ORDER_ID");
        if (mOrder == null){
            finish();
            return;
        }

        OrderRequest request = new OrderRequest();
        request.orderId = mOrder.orderId;
        showLoading(null);
        RetrofitManager.getInstance().create(OrderService.class)
                .getModifyOrderStatus(request)
                .enqueue(new ServiceCallBack<SMSStatusResponse>() {
                    @Override
                    public void success(SMSStatusResponse bean) {
                        hideLoading();
                        // APPLYING means a modify request is still pending, so the button shows it
                        // as in progress and stays disabled. Any other status code, including
                        // null, enables sending.
                        if (TextUtils.equals("APPLYING",bean.applyStatusCode)){
                            mCommitBtn.setText("申请中");
                            mCommitBtn.setEnabled(false);
                        }else {
                            mCommitBtn.setText("向客户发送短信修改工单信息");
                            mCommitBtn.setEnabled(true);
                        }
                    }

                    @Override
                    public void error(APIError e) {
                        hideLoading();
                        ToastUtils.toast(e.message);
                        // If the status cannot be loaded, the screen closes instead of leaving a
                        // disabled button.
                        finish();
                    }
                });


        findViewById(com.quavora.artisan.R.id.id_activity_contact_customer_service).setOnClickListener(v -> new AlertDialog.Builder(ModifyOrderInfoActivity.this)
                .setTitle("联系客服")
                .setMessage("将会跳转到微信，在微信公众号中搜索【示例客服号】联系客服")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The account name is copied and the hint shown only when the jump to WeChat
                    // succeeds.
                    if (Router.jumpToWechat(ModifyOrderInfoActivity.this)) {
                        SystemUtils.copyToClipboard(this,"示例客服号");
                        ToastUtils.toast("请通过【示例客服号】微信公众号联系客服");
                        dialog.cancel();
                    }
                })
                .show());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PermissionUtils.isGrant(this, Manifest.permission.SEND_SMS)){
            mPermissionView.setVisibility(View.GONE);
        }else {
            mPermissionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // When the permission is missing, hasPermission either starts the request or opens
        // settings, and nothing more happens here. A grant under code 10001 then sends the SMS
        // from onRequestPermissionsResult without this confirmation dialog.
        if (!hasPermission(10001)){
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("修改工单信息将向当前客户手机号码发送带链接的短信，可以对联系人信息，门锁图片等进行修改。请提醒客户打开手机短信确认。")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", (dialog, which) -> sentSMS())
                .show();
    }

    /**
     * Requests the modify-order SMS with modifyCustomerAddress set. When the response is
     * proprietary, the app sends the returned content to the returned mobile itself through
     * PhoneUtils; otherwise it only reports that the SMS was sent. On success the screen finishes
     * either way. An error shows its message and leaves the screen open for another try.
     */
    public final void sentSMS() {
        OrderRequest request = new OrderRequest();
        request.orderId = mOrder.orderId;
        request.modifyCustomerAddress = true;

        showLoading(null);
        RetrofitManager.getInstance().create(OrderService.class)
                .getModifyOrderSMSCode(request)
                .enqueue(new ServiceCallBack<SMSResponse>() {
                    @Override
                    public void success(SMSResponse bean) {
                        if (bean.proprietary){
                            PhoneUtils.sendSMS(ModifyOrderInfoActivity.this,bean.mobile,bean.smsContent);
                        }
                        ToastUtils.toast("已发送");
                        finish();
                    }

                    @Override
                    public void error(APIError e) {
                        hideLoading();
                        ToastUtils.toast(e.message);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 10001, used by the commit button, leads to sending. An empty result array,
        // which comes from an interrupted request, is ignored.
        if (requestCode == 10001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            sentSMS();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()){
            case com.quavora.artisan.R.id.id_permission_tv:
                // The permission link asks with code 1000, which onRequestPermissionsResult
                // ignores, so granting from here sends nothing. The permission view is updated by
                // the next onResume.
                hasPermission(1000);
                break;
        }
    }

    /**
     * 检查短信权限，未授予时申请权限或跳转到设置页面。
     *
     * @param id 权限申请的请求码
     * @return 已有短信权限时为 true
     */
    public boolean hasPermission(int id){
        if (!PermissionUtils.isGrant(this, Manifest.permission.SEND_SMS)) {
            // The system prompt is shown on the first request from this screen and after an
            // earlier denial. After "don't ask again", the user is sent to settings instead of the
            // system prompt.
            if (!mSmsPermissionAsked || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.SEND_SMS)) {
                mSmsPermissionAsked = true;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, id);
            } else {
                ToastUtils.toast("没有短信权限，请在设置页面开启短信权限");
                JumpPermissionUtils.GoToSetting(this);
            }
            // False is returned even after a request has started, because the answer arrives later
            // in onRequestPermissionsResult.
            return false;
        }
        return true;
    }
}
