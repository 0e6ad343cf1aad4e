/*
 * Lets an artisan apply for, review or answer a change to an order's serving time. On creation it
 * sends four order-service requests in parallel and merges their replies into one
 * ChangeServingTimeVM. The model is bound only after all four replies have arrived; its state code
 * (KEY_EDIT, KEY_VIEW or KEY_AGREE) selects what the layout shows. Taps pass through
 * onViewClicked, which checks the input and asks for confirmation. commit(int) then either answers
 * a customer's application or submits the artisan's own through commit(boolean). A time picked in
 * SelectTimeActivity returns through onActivityResult into the shared request. dealResponse then
 * reports a time conflict, offers a forced resubmit, or moves on to verification, the order detail
 * screen or the success state.
 */
package com.quavora.artisan.ui.activity.time;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.databinding.ActivityChangeServingTimeBinding;
import com.quavora.artisan.manager.GlobalConfigUtils;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.receiver.MessageAction;
import com.quavora.artisan.response.ConfirmOrderServingTimeResponse;
import com.quavora.artisan.response.CustomerWechatRequest;
import com.quavora.artisan.response.CustomerWechatResponse;
import com.quavora.artisan.response.ModifyOrderServingTimeRequest;
import com.quavora.artisan.response.ModifyVerifyTypeResponse;
import com.quavora.artisan.response.OrderDetailV2Response;
import com.quavora.artisan.response.ServingTimeModifyResponse;
import com.quavora.artisan.response.vo.ConfirmServingTimeOrderVO;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.ui.activity.HintActivity;
import com.quavora.artisan.ui.activity.OrderDetailActivity;
import com.quavora.artisan.ui.activity.order.SelectTimeActivity;
import com.quavora.artisan.ui.fragment.ChangeTimeVerifyFragment;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.artisan.utils.PddCustomerDialHelper;
import com.quavora.artisan.utils.PhoneUtils;
import com.quavora.artisan.utils.Router;
import com.quavora.artisan.utils.SystemUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.NetTransformer;
import com.quavora.common.net.bus.RxNetSubcriber;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.PermissionUtils;
import com.quavora.common.utils.SpUtil;
import com.quavora.common.utils.StyleUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.widget.FCDialog;
import com.quavora.network.library.RequestListener;

import io.reactivex.Observable;

/**
 * Fields are public and shared by the anonymous callbacks below; mOrder stays null until the order
 * detail reply arrives.
 */
public class ChangeServingTimeActivity extends BaseActivity {
    /**
     * The view model is attached only in onComplete of the initial load, and every handler
     * afterwards reads it back through getVm().
     */
    public ActivityChangeServingTimeBinding mBinding;
    public Order mOrder;
    /**
     * Read from the KEY_ORDER_ID extra in afterCreate and used for every request, for the
     * clipboard text and for the stored SMS key.
     */
    public String mOrderId;

    /**
     * The extra key must match the one afterCreate reads, or mOrderId and every request built from
     * it get no order id.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, ChangeServingTimeActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        context.startActivity(intent);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_serving_time);
        final ChangeServingTimeVM vm = new ChangeServingTimeVM();
        // The request starts empty and is filled in steps: from the earlier application in onNext,
        // from the picked time in onActivityResult, and from force and bindWechat in
        // commit(boolean).
        vm.request = new ModifyOrderServingTimeRequest();
        mOrderId = getIntent().getStringExtra("KEY_ORDER_ID");
        vm.setOrderId(mOrderId);

        CustomerWechatRequest customerWechatRequest = new CustomerWechatRequest();
        customerWechatRequest.orderId = mOrderId;

        // The loading indicator stays up until onComplete or onError of the merged stream hides
        // it.
        showLoading(null);
        // merge emits each reply as it arrives, in no fixed order, so onNext dispatches on the
        // runtime type. onComplete runs only after all four sources finish, and an error from any
        // source ends the stream in onError, which closes the screen.
        Observable.merge(
                RetrofitManager.getInstance().create(OrderService.class).getOrderItemRx(mOrderId),
                RetrofitManager.getInstance().create(OrderService.class).getModifyServingTimeInfo(mOrderId),
                RetrofitManager.getInstance().create(OrderService.class).getCustomerIsBindWechat(customerWechatRequest),
                RetrofitManager.getInstance().create(OrderService.class).getModifyVerifyType(mOrderId)
        )
                .compose(new NetTransformer<BaseResponse>())
                .subscribe(new RxNetSubcriber<BaseResponse>() {
                    // Kept on the subscriber so onComplete can check both replies after the stream
                    // ends.
                    public ServingTimeModifyResponse servingTimeModifyResponse = null;
                    public ModifyVerifyTypeResponse modifyVerifyTypeResponse = null;
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse instanceof OrderDetailV2Response) {
                            OrderDetailV2Response res = (OrderDetailV2Response) baseResponse;
                            // The same order object feeds the binding model and the click handlers
                            // that read mOrder.
                            vm.order = res.orderVO;
                            mOrder = res.orderVO;
                        } else if (baseResponse instanceof ServingTimeModifyResponse) {
                            servingTimeModifyResponse = (ServingTimeModifyResponse) baseResponse;
                            vm.repeatConfirmServingTimeNumber = servingTimeModifyResponse.repeatConfirmServingTimeNumber;
                            String stateCode;
                            // The earlier application's slot, date, note and time are copied
                            // unless it succeeded or it was a failed customer application. For
                            // example, APPLY_FAILED from ARTISAN is copied, while APPLY_FAILED
                            // from CUSTOMER is skipped.
                            if (!TextUtils.equals("APPLY_SUCCESS",servingTimeModifyResponse.applyStatusCode) && ! (
                                    TextUtils.equals("CUSTOMER", servingTimeModifyResponse.applicantCode) &&
                                    TextUtils.equals("APPLY_FAILED",servingTimeModifyResponse.applyStatusCode)) ) {
                                vm.setCalled(false);
                                vm.request.finalAgreeTimeSoltId = servingTimeModifyResponse.finalAgreeTimeSoltId;
                                vm.request.finalAgreeDate = servingTimeModifyResponse.finalAgreeDate;
                                vm.setNote(servingTimeModifyResponse.applyNote);
                                vm.setTime(servingTimeModifyResponse.modifyDateAndTime);

                            }
                            // A null or non-positive count of remaining confirmations disables the
                            // confirm button and relabels it. For example, 0 gives a grey button
                            // that says no attempts are left.
                            if (servingTimeModifyResponse.repeatConfirmServingTimeNumber == null
                                    || servingTimeModifyResponse.repeatConfirmServingTimeNumber <= 0){
                                Button button = findViewById(R.id.confirm);
                                button.setEnabled(false);
                                button.setBackground(getResources().getDrawable(R.drawable.bg_gray_button));
                                button.setText("修改(无次数)");
                            }
                            // A pending application stores its applyId for the change button and
                            // marks the model as called. If the artisan applied, the state is
                            // KEY_VIEW; any other applicant gives KEY_AGREE. Every other status
                            // falls back to KEY_EDIT.
                            if (TextUtils.equals("APPLYING", servingTimeModifyResponse.applyStatusCode)) {
                                applyId = servingTimeModifyResponse.applyId;
                                if (TextUtils.equals("ARTISAN", servingTimeModifyResponse.applicantCode)) {
                                    vm.setCalled(true);
                                    stateCode = "KEY_VIEW";
                                } else {
                                    vm.setCalled(true);
                                    stateCode = "KEY_AGREE";
                                }
                            } else {
                                stateCode = "KEY_EDIT";
                            }
                            vm.setStateCode(stateCode);
                        } else if (baseResponse instanceof CustomerWechatResponse) {
                            CustomerWechatResponse res = (CustomerWechatResponse) baseResponse;
                            // Copied into the request on each submit in commit(boolean).
                            vm.bindWechat = res.bindWechat;
                        } else if (baseResponse instanceof ModifyVerifyTypeResponse) {
                            modifyVerifyTypeResponse = (ModifyVerifyTypeResponse) baseResponse;
                            // SMS verification applies only when both the partner flag and the
                            // serving time flag are true.
                            vm.isSMS = modifyVerifyTypeResponse.partnerFlag && modifyVerifyTypeResponse.servingTimeFlag;
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                        // Binding here, after all replies, means the layout never sees a
                        // half-filled model.
                        mBinding.setVm(vm);
                        // If the artisan's own application is still pending and both verification
                        // flags are set, the verify fragment opens at once over the content.
                        if(TextUtils.equals("APPLYING",servingTimeModifyResponse.applyStatusCode)
                                && TextUtils.equals("ARTISAN", servingTimeModifyResponse.applicantCode) &&
                                modifyVerifyTypeResponse.partnerFlag &&
                                modifyVerifyTypeResponse.servingTimeFlag) {
                            toVerifyPage(servingTimeModifyResponse.modifyDateAndTime);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        hideLoading();
                        ToastUtils.toastMiddle(errorMsg);
                        finish();
                    }
                });

        // Orders created by the proprietary merchant dial the service number from the global
        // config; all other orders go through PddCustomerDialHelper with the current order.
        mBinding.contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrder != null && mOrder.proprietaryMerchantCreated) {
                    SystemUtils.dialPhone(view.getContext(), GlobalConfigUtils.getInstance().getServiceNumber());
                } else {
                    PddCustomerDialHelper.dialCustomer(view.getContext(), mOrder);
                }
            }
        });
        // The dialog offers feedback for the case where the customer got no SMS; only the positive
        // button does anything beyond closing it.
        mBinding.contactAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(ChangeServingTimeActivity.this)
                        .setTitle("提示")
                        .setMessage("如果客户未收到短信，可在公众号反馈客服，如果客服核实虚假提交信息将直接处罚！")
                        .setPositiveButton("立即反馈", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The text carries the order id, the artisan's account mobile and
                                // the model's current time, which is either the loaded time or the
                                // one picked last.
                                String content = String.format("工单号：%s\n师傅手机号：%s\n新的上门时间：%s\n客户未收到短信，无法修改上门时间，请立即帮助处理下",
                                        mOrderId,
                                        ArtisanAccount.getInstance().getAccount().mobile,
                                        vm.getTime());
                                SystemUtils.copyToClipboard(ChangeServingTimeActivity.this, content);
                                // jumpToWechat reports whether the switch worked; either way the
                                // text is already on the clipboard.
                                if (Router.jumpToWechat(ChangeServingTimeActivity.this)) {
                                    ToastUtils.toast("反馈内容已经复制到剪贴板，请通过【优家服务】微信公众号粘贴反馈客服");
                                } else {
                                    ToastUtils.toastMiddle("跳转失败");
                                }
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Dispatches on the clicked view's id. The confirm and change buttons open time selection;
     * every other id goes through the call check and a confirmation dialog before commit(int).
     */
    public void onViewClicked(View view) {
        final int id = view.getId();
        if (id == R.id.contact) {
            // Unlike the listener set in afterCreate, this branch dials the customer without
            // checking the proprietary merchant flag.
            PddCustomerDialHelper.dialCustomer(this, mOrder);
        } else if (id == R.id.confirm) {
            // The check box must be ticked before any time selection opens.
            if (!mBinding.check1.isChecked()) {
                ToastUtils.toast("请确认勾选项");
            } else {
                // The unsigned-order warning still lets the artisan go on to select a time; the
                // negative button only closes the dialog.
                if (mOrder.showChangeDialog) {
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("当前工单未签收，请工单签收后重新联系客户设置准确上门时间。")
                            .setPositiveButton("确定改约", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The boolean argument is passed as true on every path here;
                                    // the picked time returns through onActivityResult.
                                    SelectTimeActivity.start(ChangeServingTimeActivity.this, mOrder, true);
                                }
                            })
                            .setNegativeButton("取消改约", null)
                            .show();
                } else {
                    SelectTimeActivity.start(ChangeServingTimeActivity.this, mOrder, true);
                }
            }
        } else if (id == R.id.change) {
            // applyId comes from a pending application in the load and is null when there was
            // none.
            SelectTimeActivity.start(ChangeServingTimeActivity.this, mOrder, true, applyId);
        } else {
            // isCalled is false when an earlier application's values were reused. In that case a
            // commit tap shows only a reminder to agree the time with the customer by phone, and
            // nothing is sent.
            if (R.id.commit == id && !mBinding.getVm().isCalled()) {
                new AlertDialog.Builder(ChangeServingTimeActivity.this)
                        .setTitle("提示")
                        .setMessage("申请修改上门时间前，请先和客户电话协商新的上门时间，然后再提交申请。如果上门时间未达成一致，请通过公众号或客服电话与我们取得联系。")
                        .setPositiveButton("确定", null)
                        .show();
                return;
            }
            // Only the edit state needs a chosen time; the view and agree states skip this check.
            if (TextUtils.equals(mBinding.getVm().getStateCode(), "KEY_EDIT")
                    && TextUtils.isEmpty(mBinding.getVm().getTime())) {
                ToastUtils.toast("请选择上门时间");
            } else {
                // When a time is set it is shown in red inside the message; with no time the two
                // fixed phrases are simply joined.
                SpannableStringBuilder builder = new SpannableStringBuilder("您申请将上门时间变更为");
                if (mBinding.getVm().getTime() != null) {
                    StyleUtils.textColor(builder, mBinding.getVm().getTime(), Color.RED);
                }
                builder.append("待客户在短信或者公众号确认后生效");
                SpannableStringBuilder tipBuilder;
                // Declining gets its own question. Agree and commit both show the time message.
                if (R.id.not_agree == id) {
                    tipBuilder = new SpannableStringBuilder("您确认不同意客户申请修改的上门时间吗？");
                } else {
                    tipBuilder = builder;
                }
                new AlertDialog.Builder(ChangeServingTimeActivity.this)
                        .setTitle("提示")
                        .setMessage(tipBuilder)
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // commit(int) answers the customer for agree and no_agree, and
                                // submits the application for commit.
                                commit(id);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        }
    }

    /**
     * Agree and decline send an answer to the customer's application, commit submits the artisan's
     * own through commit(false), and any other id does nothing.
     */
    public final void commit(final int type) {
        if (type == R.id.agree || type == R.id.not_agree) {
            showLoading(null);
            // The second argument is true only for agree, so decline sends false for the same
            // order.
            NetworkManager.getInstance().agreeServingTimeChange(mBinding.getVm().request.orderId, type == R.id.agree, new RequestListener<com.quavora.network.library.BaseResponse>() {
                @Override
                public void onSuccess(com.quavora.network.library.BaseResponse response) {
                    hideLoading();
                    ToastUtils.toast("提交成功");
                    // The screen closes on both answers; a decline also opens HintActivity, which
                    // startActivity can still launch after finish.
                    finish();
                    if (type == R.id.not_agree) {
                        startActivity(new Intent(ChangeServingTimeActivity.this, HintActivity.class));
                    }
                }

                @Override
                public void onFailed(VolleyError error) {
                    hideLoading();
                    // On failure the screen stays open with the loading indicator hidden, so the
                    // user can try again.
                    NetworkManager.HandleNetworkException(error);
                }
            });
        } else if (type == R.id.commit) {
            commit(false);
        }
    }
    /**
     * Set only while loading a pending application and handed to SelectTimeActivity by the change
     * button.
     */
    public Integer applyId;
    /**
     * The first submit always passes false. If the server then reports nearby orders, confirming
     * in dealResponse resubmits the same request with true, which is stored as confirmCloseTime.
     */
    public final void commit(boolean force) {
        showLoading(null);
        mBinding.getVm().request.confirmCloseTime = force;
        // bindWechat is copied on every submit so a forced resubmit carries the same value.
        mBinding.getVm().request.bindWechat = mBinding.getVm().bindWechat;
        NetworkManager.getInstance().applyServingTimeChange(mBinding.getVm().request, new RequestListener<ConfirmOrderServingTimeResponse>() {
            @Override
            public void onSuccess(ConfirmOrderServingTimeResponse response) {
                // dealResponse hides the loading indicator before it shows any dialog.
                dealResponse(response);
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                NetworkManager.HandleNetworkException(error);
            }
        });
    }

    /**
     * The outcomes are checked in order: a same-time conflict blocks, a close-time conflict asks
     * for confirmation, and anything else counts as success. Only the first conflicting order is
     * named; an empty list leaves the message without order details.
     */
    public final void dealResponse(ConfirmOrderServingTimeResponse response) {
        hideLoading();
        // A same-time conflict offers only an OK button, so the artisan must pick another time.
        if (response.hasSameTimeOrders) {
            StringBuilder builder = new StringBuilder();
            builder.append("当前工单设置的上门时间与工单");
            if (!CollectionUtils.isEmpty(response.sameTimeOrders)) {
                ConfirmServingTimeOrderVO vo = response.sameTimeOrders.get(0);
                builder.append(vo.orderId)
                        .append("(上门时间")
                        .append(vo.fromTime)
                        .append("--")
                        .append(vo.toTime)
                        .append(")");
            }
            builder.append("设置的上门时间冲突，请重新联系客户后设置合适的上门时间");
            new AlertDialog.Builder(ChangeServingTimeActivity.this)
                    .setTitle("提示")
                    .setMessage(builder.toString())
                    .setPositiveButton("确定", null)
                    .show();
        } else if (response.hasCloseTimeOrders) {
            // A close-time conflict can be overridden, at the risk of a lower rating, by
            // confirming.
            StringBuilder builder = new StringBuilder();
            builder.append("当前工单设置的上门时间与工单");
            if (!CollectionUtils.isEmpty(response.closeTimeOrders)) {
                ConfirmServingTimeOrderVO vo = response.closeTimeOrders.get(0);
                builder.append(vo.orderId)
                        .append("(上门时间")
                        .append(vo.fromTime)
                        .append("--")
                        .append(vo.toTime)
                        .append(")");
            }
            builder.append("设置的上门时间相隔太近，设置后，如果不按时上门您的评分将变低，确认当前的设置吗？");
            new AlertDialog.Builder(ChangeServingTimeActivity.this)
                    .setTitle("提示")
                    .setMessage(builder.toString())
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Resubmits the request as it stands, with the time already chosen,
                            // now with confirmCloseTime set to true.
                            commit(true);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            // SMS verification for proprietary merchant orders opens the verify fragment with the
            // chosen range, formatted as onActivityResult formats it.
            if (mBinding.getVm().isSMS && mBinding.getVm().order.proprietaryMerchantCreated) {
                toVerifyPage(DataUtils.format(mBinding.getVm().request.finalAgreeTimeStart, mBinding.getVm().request.finalAgreeTimeEnd));
            } else {
                // An order with a customer expected time goes back to the order detail screen.
                // Otherwise the success flag is set and the same model is bound again so the
                // layout refreshes.
                if (!TextUtils.isEmpty(mOrder.userExpectTime)) {
                    OrderDetailActivity.start(ChangeServingTimeActivity.this, mOrderId, false);
                    finish();
                } else {
                    mBinding.getVm().success = true;
                    mBinding.setVm(mBinding.getVm());
                }
            }
            // The customer is notified only when the server returns SMS text. With the SEND_SMS
            // permission the phone sends it and saves the order id under sendAppointOrderId plus
            // the id. Without the permission MessageAction.sendAppointMessage is used.
            if (!TextUtils.isEmpty(response.smsContent)) {
                boolean sms = PermissionUtils.isGrant(ChangeServingTimeActivity.this, Manifest.permission.SEND_SMS);
                if (sms) {
                    SpUtil.save("sendAppointOrderId" + mOrderId, mOrderId);
                    PhoneUtils.sendSMS(ChangeServingTimeActivity.this, mOrder.customerMobile, response.smsContent, mOrderId);
                } else {
                    MessageAction.sendAppointMessage(mOrderId);
                }
            }
            // This dialog cannot be cancelled and runs after the branches above, so it can appear
            // on top of the success state or the verify fragment.
            if (response.tmallOrderNeedPrompt) {
                FCDialog dialog = new FCDialog(this);
                dialog.setTitle("提示");
                dialog.setCancel(false);
                dialog.setMessage("当前工单为天猫工单，需前往“勤鸽管家”再次进行改约，否则将视为无效改约");
                dialog.setPositiveButton("现在操作", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Router.jumpToQinGe(ChangeServingTimeActivity.this);
                    }
                });
                dialog.show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ModifyOrderServingTimeRequest res = SelectTimeActivity.getSelectedData(data);
        if (res != null) {
            if (mBinding.getVm().request == null) {
                mBinding.getVm().request = new ModifyOrderServingTimeRequest();
            }
            // Only the start, end, applyId and customer mobile are overwritten; the slot and date
            // copied during the load stay in the request.
            mBinding.getVm().request.finalAgreeTimeStart = res.finalAgreeTimeStart;
            mBinding.getVm().request.finalAgreeTimeEnd = res.finalAgreeTimeEnd;
            mBinding.getVm().request.applyId = res.applyId;
            mBinding.getVm().request.mobile = mOrder.customerMobile;
            // The formatted range becomes the model's time, which the confirmation dialog, the
            // clipboard text and the verify page all read.
            mBinding.getVm().setTime(DataUtils.format(mBinding.getVm().request.finalAgreeTimeStart, mBinding.getVm().request.finalAgreeTimeEnd));

            // With a customer expected time the change is submitted at once. Otherwise a dialog
            // warns that confirming makes the change final and that an unagreed time is treated as
            // a complaint.
            if (!TextUtils.isEmpty(mOrder.userExpectTime)) {
                commit(false);
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder("您申请的上门时间变更为");
                if (mBinding.getVm().getTime() != null) {
                    StyleUtils.textColor(builder, mBinding.getVm().getTime(), Color.RED);
                }
                builder.append("点击确认将直接修改成功，若客户反馈就上门时间为未协商一致，本单将按照投诉处罚，请务必和客户协商一致后再改约。");
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage(builder)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                commit(false);
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Adds the verify fragment over the activity's content view with the order id, the time text
     * and the model's departure tip. commitAllowingStateLoss does not throw if the activity's
     * state was already saved, which can happen when a network callback calls this.
     */
    public final void toVerifyPage(String dateTime) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(android.R.id.content, ChangeTimeVerifyFragment.getInstance(
                mOrderId,
                dateTime,
                mBinding.getVm().departTimeTip()
        ));
        transaction.commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        // The content view comes from DataBindingUtil in afterCreate, so no layout id is given
        // here.
        return -1;
    }
}
