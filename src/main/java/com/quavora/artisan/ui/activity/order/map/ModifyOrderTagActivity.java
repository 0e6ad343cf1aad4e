/*
 * Collects the artisan's confirmation of an order: whether service is needed, whether the customer
 * address is correct, a note, and proof of contact. The order comes from the intent, or is fetched
 * by orderId when absent. setVm then fills the view model from any existing guide tag and starts
 * the call-log permission check. toSelectTime and toRejectOrder each call upload, which posts the
 * tags and on success runs a follow-up task that opens the next screen before this one finishes.
 * getCallLog and getCallLogDenied set the picture container's visibility, and upload uses it to
 * choose between sending a picture and sending the call-log result.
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
import com.quavora.artisan.databinding.ActivityModifyOrderTagBinding;
import com.quavora.artisan.entrty.CallLogUtils;
import com.quavora.artisan.entrty.callLog.CallLogResultBO;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.ModifyArtisanGuideTagResponse;
import com.quavora.artisan.response.OrderDetailV2Response;
import com.quavora.artisan.response.vo.ModifyOrderTagRequest;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.OrderArtisanGuideTagVO;
import com.quavora.artisan.ui.activity.order.ApplyRejectOrderActivity;
import com.quavora.artisan.ui.activity.order.ModifyOrderInfoActivity;
import com.quavora.artisan.ui.activity.order.SelectTimeActivity;
import com.quavora.artisan.ui.activity.vane.ConfirmVaneSizeActivity;
import com.quavora.artisan.ui.vm.ModifyOrderTagVM;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.base.ITask;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.SinglePicView;

public class ModifyOrderTagActivity extends BaseActivity {

    public ActivityModifyOrderTagBinding mBiding;

    /**
     * View model shared with the layout; its task and clear2 callbacks are assigned in
     * afterCreate, and upload reads its fields back.
     */
    public final ModifyOrderTagVM vm = new ModifyOrderTagVM();

    public Order mOrder;

    /**
     * Assigned by getCallLog and left null after a permission denial; upload sends it only when
     * the picture container is hidden.
     */
    public CallLogResultBO callLogResultBO;

    /**
     * Passes only the order; afterCreate also accepts an orderId extra, which this method does not
     * set.
     */
    public static void start(Context context, Order order) {
        Intent intent = new Intent(context, ModifyOrderTagActivity.class);
        intent.putExtra("order", order);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {

        mBiding = DataBindingUtil.setContentView(this, R.layout.activity_modify_order_tag);

        mOrder = (Order) getIntent().getSerializableExtra("order");
        // Without a serialized order, the order is loaded by the orderId extra; on error the
        // screen closes, and setVm runs only after a successful load.
        if (mOrder == null) {
            String orderId = getIntent().getStringExtra("orderId");
            showLoading(null);
            RetrofitManager.getInstance().create(OrderService.class).getOrderItem(orderId).enqueue(new ServiceCallBack<OrderDetailV2Response>() {
                @Override
                public void success(OrderDetailV2Response response) {
                    hideLoading();
                    mOrder = response.orderVO;
                    setVm(vm);
                }

                @Override
                public void error(APIError e) {
                    hideLoading();
                    finish();
                }
            });
        } else {
            setVm(vm);
        }

        // Clears both the service and address radio groups and their four view-model flags, then
        // rebinds the model so the UI refreshes; clear2 below clears only the address part.
        vm.task = new ITask() {
            @Override
            public void success() {
                mBiding.installGroup.check(-1);
                mBiding.getVm().setNotNeedServing(null);
                mBiding.getVm().setNeedServing(null);

                mBiding.locationGroup.check(-1);
                mBiding.getVm().setAddressCorrect(null);
                mBiding.getVm().setAddressNotCorrect(null);

                mBiding.setVm(mBiding.getVm());
            }
        };

        vm.clear2 = new ITask() {
            @Override
            public void success() {
                mBiding.locationGroup.check(-1);
                mBiding.getVm().setAddressCorrect(null);
                mBiding.getVm().setAddressNotCorrect(null);

                mBiding.setVm(mBiding.getVm());
            }
        };
    }


    /**
     * Must run after mOrder is set, because it copies it into the view model and reads its guide
     * tag. It also starts the call-log permission check, so for a fetched order the check starts
     * only after the fetch.
     */
    public void setVm(ModifyOrderTagVM vm) {

        vm.mOrder = this.mOrder;
        mBiding.setVm(vm);

        ModifyOrderTagActivityPermissionsDispatcher.getCallLogWithPermissionCheck(this);

        // 设置是否安装
        OrderArtisanGuideTagVO orderArtisanGuideTagVO = vm.mOrder.orderArtisanGuideTag;
        // Each yes/no pair is filled from one nullable Boolean: a needServing tag of false gives
        // needServing false and notNeedServing true, while null sets needServing null and leaves
        // notNeedServing as it was.
        if (orderArtisanGuideTagVO != null) {
            vm.setNeedServing(orderArtisanGuideTagVO.needServing); // 按已有标记设置是否需要安装
            if (orderArtisanGuideTagVO.needServing != null) {// 如果已标记
                vm.setNotNeedServing(!orderArtisanGuideTagVO.needServing); // 反选否
            }
            vm.setAddressCorrect(orderArtisanGuideTagVO.customerAddressCorrect);
            if (orderArtisanGuideTagVO.customerAddressCorrect != null) { // 如果已标记地址是否正确
                vm.setAddressNotCorrect(!orderArtisanGuideTagVO.customerAddressCorrect); // 反选否
            }

            vm.setNote(orderArtisanGuideTagVO.note);
        }

        // 备件城市订单，显示“准备备件并预约时间”
        if (vm.mOrder.sparePartsCityOrder) {
            mBiding.confirmBtn.setText("准备备件并预约时间");
        }
    }

    /**
     * Opens the order-info editor without uploading tags.
     */
    public void toModifyOrderInfo(View view) {
        ModifyOrderInfoActivity.start(this, mOrder);
    }

    public void toSelectTime(View view) {

        // The address choice is required only on this path; toRejectOrder uploads without it.
        if (vm.addressCorrect == null && vm.addressNotCorrect == null) {
            ToastUtils.toast("请选择客户地址是否正确");
            return;
        }

        // Uploads with picture recognition on. Once the server accepts, it opens the fan-blade
        // confirmation when the order needs door info and its first product has not confirmed it;
        // otherwise it opens the time picker.
        upload(new ITask() {
            @Override
            public void success() {
                //是否需要确定扇叶信息
                if (vm.mOrder != null
                        && vm.mOrder.needConfirmDoorInfo
                        && !vm.mOrder.products.get(0).confirmDoorInfo) {
                    ConfirmVaneSizeActivity.start(ModifyOrderTagActivity.this,
                            vm.mOrder.orderId,
                            vm.mOrder.products.get(0).id,
                            true
                    );
                } else {
                    SelectTimeActivity.start(ModifyOrderTagActivity.this, mOrder, false);
                }
            }
        }, true);
    }

    public void toRejectOrder(View view) {
        upload(new ITask() {
            @Override
            public void success() {
                ApplyRejectOrderActivity.start(ModifyOrderTagActivity.this, mOrder.orderId);
            }

        }, true);
    }

    /**
     * Reads the picture view and its container through findViewById rather than through the
     * binding.
     */
    public void upload(final ITask task, boolean picRecognize) {

        SinglePicView contactPic = (SinglePicView) findViewById(R.id.contact_pic);
        int visibility = findViewById(R.id.upload_contact_pic_container).getVisibility();
        // When the container is visible the picture is mandatory; unlike the contact-failure
        // screen, no note check is made here.
        if (visibility == View.VISIBLE && TextUtils.isEmpty(contactPic.getUrl())) {
            ToastUtils.toast("请上传联系凭证！");
            return;
        }

        ModifyOrderTagRequest request = new ModifyOrderTagRequest();
        request.orderId = mOrder.orderId;

        // One proof is sent: the picture URL when the container is visible, otherwise
        // callLogResult.
        if (visibility == View.VISIBLE && !TextUtils.isEmpty(contactPic.getUrl())) {
            request.contactPic = contactPic.getUrl();
        } else {
            request.callLogResult = callLogResultBO;
        }
        request.confirmOrderInformation = true;

        // A non-null notNeedServing overrides needServing with its negation. needServing true with
        // notNeedServing null sends true; notNeedServing true sends false whatever needServing
        // holds. customerAddressCorrect below follows the same rule.
        request.needServing = vm.needServing;
        if (vm.notNeedServing != null) {
            request.needServing = !vm.notNeedServing;
        }

        request.customerAddressCorrect = vm.addressCorrect;
        if (vm.addressNotCorrect != null) {
            request.customerAddressCorrect = !vm.addressNotCorrect;
        }

        // This screen confirms order information, so no failure cause is sent.
        request.accessFailureCause = null;
        request.note = vm.note;
        request.needPicRecognize = picRecognize;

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
                // A 408 status ends here quietly, with no retry dialog.
                if (e.statusCode == 408) {
                    return;
                }
                // Continue resends with picture recognition off and the same task; cancel leaves
                // the form as it is.
                new AlertDialog.Builder(ModifyOrderTagActivity.this)
                        .setMessage(e.message + "，未上传正确的凭证将被视为未联系客户，是否继续提交当前截图凭证？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                upload(task, false);
                            }
                        }).show();

            }
        });
    }

    public void getCallLog() {

        // Looks up calls to the number returned by showCustomerMobile.
        CallLogResultBO resultBO = CallLogUtils.getCallLogByMobile(this, mOrder.showCustomerMobile());
        this.callLogResultBO = resultBO;

        // The threshold here is 15: a call lasting 14 still shows the picture container, one
        // lasting 15 hides it, and no record or no call shows it.
        if (resultBO == null || !resultBO.alreadyCall || resultBO.contactDuration < 15L) {
            findViewById(R.id.upload_contact_pic_container).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.upload_contact_pic_container).setVisibility(View.GONE);
        }

    }

    /**
     * After a denial, no call log is read, so a contact picture is required instead.
     */
    public void getCallLogDenied() {
        findViewById(R.id.upload_contact_pic_container).setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the dispatcher route a result with code 7 to getCallLog or getCallLogDenied.
        ModifyOrderTagActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


}
