/*
 * Lets the artisan record why a customer could not be reached, then either put off contact or move
 * on to asking for the order to be rejected. start packs the order, failure cause and customer
 * mobile into the intent. afterCreate reads them back, starts the call-log permission check
 * through the dispatcher, and shows the late-contact and reject buttons according to the cause and
 * the time since assignment. Both buttons go through upload, which validates the form, sends a
 * tag-modification request and runs the button's follow-up task on success. getCallLog decides
 * whether a contact picture is needed, and upload reads that back from the picture container's
 * visibility.
 */
package com.quavora.artisan.ui.activity.order.map;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityCustomerContactFailureBinding;
import com.quavora.artisan.entrty.CallLogUtils;
import com.quavora.artisan.entrty.callLog.CallLogResultBO;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.ModifyArtisanGuideTagResponse;
import com.quavora.artisan.response.vo.ModifyOrderTagRequest;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.ui.activity.order.ApplyRejectOrderActivity;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.base.ITask;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

import java.util.Calendar;

public class CustomerContactFailureActivity extends BaseActivity {

    public ActivityCustomerContactFailureBinding mBinding;

    public Order mOrder;
    /**
     * Failure cause code passed in by start; afterCreate compares it with
     * VACANT_NUMBER_OR_PHONE_DOWN and NOONE_OR_REFUSE_ANSWERS, and upload sends it as
     * accessFailureCause.
     */
    public String contactFailureCause;
    /**
     * Assigned only in getCallLog, so it stays null after a permission denial; upload sends it in
     * place of a picture when the picture container is hidden.
     */
    public CallLogResultBO callLogResultBO;
    public String customerMobile;

    /**
     * The extra keys used here must match the ones read back in afterCreate.
     */
    public static void start(Context context, Order order, String failureCause, String customerMobile) {
        Intent intent = new Intent(context, CustomerContactFailureActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("contact_failure_cause", failureCause);
        intent.putExtra("customerMobile", customerMobile);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // The content view is set through DataBindingUtil in afterCreate rather than from this id.
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_customer_contact_failure);

        mOrder = (Order) getIntent().getSerializableExtra("order");

        contactFailureCause = getIntent().getStringExtra("contact_failure_cause");
        customerMobile = getIntent().getStringExtra("customerMobile");

        // Runs before the buttons are wired; when the permission is already held, getCallLog sets
        // the picture container's visibility right away, otherwise it is set later from
        // onRequestPermissionsResult.
        CustomerContactFailureActivityPermissionsDispatcher.getCallLogWithPermissionCheck(this);

        boolean isUrgentMaintained = mOrder.urgentMaintainOrder;
        Calendar lateContactBookTime = mOrder.getFinalAssignOrderTime();
        // 急修订单为派单时间+2小时，普通订单为派单时间+24小时
        int lateContactBookedHour = isUrgentMaintained ? 2 : 24;
        lateContactBookTime.add(Calendar.HOUR_OF_DAY, lateContactBookedHour);

        // 超期申请驳回时间为派单时间+48小时
        Calendar applyRejectDeadline = mOrder.getFinalAssignOrderTime();
        applyRejectDeadline.add(Calendar.HOUR_OF_DAY, 48);


        // Vacant number or hang-up leaves only rejection; for any other cause value neither branch
        // runs and both buttons keep their layout visibility. Example for NOONE_OR_REFUSE_ANSWERS
        // on an urgent order assigned at 10:00: at 11:00 only late contact shows, at 13:00 both
        // show, and after 10:00 two days later only reject shows.
        if ("VACANT_NUMBER_OR_PHONE_DOWN".equals(contactFailureCause)) {
            mBinding.lateContactBtn.setVisibility(View.GONE);
            mBinding.rejectOrderBtn.setVisibility(View.VISIBLE);
        } else if ("NOONE_OR_REFUSE_ANSWERS".equals(contactFailureCause)) {
            if (Calendar.getInstance().after(applyRejectDeadline)) { // 若当前日期>超期申请驳回时间（派单日期+48小时）
                mBinding.lateContactBtn.setVisibility(View.GONE);
                mBinding.rejectOrderBtn.setVisibility(View.VISIBLE);
            } else if (Calendar.getInstance().after(lateContactBookTime)) { // 若当前日期>派单时间+24小时（急修2小时）
                mBinding.lateContactBtn.setVisibility(View.VISIBLE);
                mBinding.rejectOrderBtn.setVisibility(View.VISIBLE);
            } else {
                mBinding.lateContactBtn.setVisibility(View.VISIBLE);
                mBinding.rejectOrderBtn.setVisibility(View.GONE);
            }
        }

        mBinding.lateContactBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toLateContact();
            }
        });

        mBinding.rejectOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toRejectOrder();
            }
        });
    }

    /**
     * Sends lateContact true with picture recognition on; on success both this task and upload
     * call finish.
     */
    public void toLateContact() {
        upload(new ITask() {
            @Override
            public void success() {
                finish();
            }
        }, true, true);
    }

    /**
     * Sends lateContact false and opens ApplyRejectOrderActivity only after the server accepts;
     * upload then closes this screen.
     */
    public void toRejectOrder() {
        upload(new ITask() {
            @Override
            public void success() {
                ApplyRejectOrderActivity.start(CustomerContactFailureActivity.this, mOrder.orderId);
            }

        }, false, true);


    }

    /**
     * @param task                  完成之后的任务
     * @param isToLateContact       是否延迟联系，true代表延迟，false代表拒单
     * @param NeedPictureIdentifier 是否需要图片智能识别
     */

    public void upload(final ITask task, final boolean isToLateContact, boolean NeedPictureIdentifier) {

        ModifyOrderTagRequest request = new ModifyOrderTagRequest();

        // A visible picture container means the call log did not show enough contact, so a picture
        // URL is required before anything is sent; the note below is required in every case.
        if (mBinding.uploadContactPicContainer.getVisibility() == View.VISIBLE &&
                TextUtils.isEmpty(mBinding.contactPic.getUrl())) {
            ToastUtils.toast("请上传联系凭证！");
            return;
        }
        String note = mBinding.note.getText().toString();
        if (TextUtils.isEmpty(note)) {
            ToastUtils.toast("请填写备注说明！");
            return;
        }


        // Exactly one proof goes into the request: the picture when the container is visible (its
        // URL is non-empty here after the check above), otherwise the call-log result.
        if (mBinding.uploadContactPicContainer.getVisibility() == View.VISIBLE &&
                !TextUtils.isEmpty(mBinding.contactPic.getUrl())) {
            request.contactPic = mBinding.contactPic.getUrl();
        } else {
            request.callLogResult = callLogResultBO;
        }

        request.orderId = mOrder.orderId;
        // Always false on this screen, whereas ModifyOrderTagActivity sends true.
        request.confirmOrderInformation = false;
        request.accessFailureCause = contactFailureCause;
        request.note = note;
        request.lateContact = isToLateContact;
        request.needPicRecognize = NeedPictureIdentifier;

        // The loading indicator is hidden again in both callbacks.
        showLoading(null);
        RetrofitManager.getInstance().create(OrderService.class).modifyOrderTags(request).enqueue(new ServiceCallBack<ModifyArtisanGuideTagResponse>() {
            @Override
            public void success(ModifyArtisanGuideTagResponse response) {
                hideLoading();
                if (task != null) {
                    task.success();
                }
                finish();
            }

            @Override
            public void error(APIError e) {
                hideLoading();
                // On a server error the user may resubmit; choosing continue calls upload again
                // with picture recognition off but the same lateContact choice and task, while the
                // negative button only closes the dialog.
                new AlertDialog.Builder(CustomerContactFailureActivity.this)
                        .setMessage(e.message + "，请参考示例图上传正确的凭证，若上传凭证不正确将被视为未联系客户（可能会产生扣罚），是否继续提交当前截图凭证？")
                        .setNegativeButton("去重新上传", null)
                        .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                upload(task, isToLateContact, false);
                            }
                        }).show();

            }
        });
    }

    /**
     * Called by the dispatcher once READ_CALL_LOG is held. The picture container is hidden only
     * when a call to customerMobile exists and lasted at least 10: a duration of 10 hides it,
     * while 9 or no record shows it. That visibility later decides what upload sends.
     */
    public void getCallLog() {
        CallLogResultBO resultBO = CallLogUtils.getCallLogByMobile(this, customerMobile);
        this.callLogResultBO = resultBO;
        if (resultBO != null && resultBO.alreadyCall && !(resultBO.contactDuration < 10L)) {
            mBinding.uploadContactPicContainer.setVisibility(View.GONE);
        } else {
            mBinding.uploadContactPicContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After a denial, a contact picture is required instead.
     */
    public void getCallLogDenied() {
        mBinding.uploadContactPicContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can call getCallLog or getCallLogDenied for its
        // request code.
        CustomerContactFailureActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
