/*
 * Runs the grab-order flow for one Order passed in the intent, with dialogs as its only visible
 * content. afterCreate collects the order's product ids and asks the server for the artisan's
 * authentication state. A fully authenticated artisan with a signed contract gets a confirmation
 * dialog; anyone else gets a prompt that routes to the screen for the first unmet step. Confirming
 * sends the grab request, and a successful grab may lead on to paying a deposit. mOrder is set
 * once from the intent and read by the callbacks, and nearly every branch ends in finish(), either
 * directly or through onDismiss.
 */
package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.VolleyError;
import com.quavora.artisan.consts.OrderAction;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.AuthenticationInfoResponse;
import com.quavora.artisan.response.GrabOrderRequest;
import com.quavora.artisan.response.GrabOrderResponse;
import com.quavora.artisan.response.vo.CourseConfig;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.SimpleProduct;
import com.quavora.artisan.utils.DialogUtil;
import com.quavora.artisan.wallet.PreSignWalletContractActivity;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.utils.PayUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.BaseException;
import com.quavora.network.library.RequestListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 工匠抢单弹出页面
 */
public class GrabOrderDialogActivity extends BaseActivity implements DialogInterface.OnDismissListener {

    public static final String TAG = GrabOrderDialogActivity.class.getSimpleName();

    /**
     * Set from the KEY_ORDER extra in afterCreate; if it is null, the activity closes before any
     * request is made.
     */
    public Order mOrder;

    /**
     * The extra key must match the one afterCreate reads with getSerializableExtra, and the cast
     * there needs the Order to come back as a Serializable.
     */
    public static void start(Context context, Order order) {
        Intent intent = new Intent(context, GrabOrderDialogActivity.class);
        intent.putExtra("KEY_ORDER", order);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Returns no layout resource; this activity sets no content view of its own and shows only
        // the dialogs it opens.
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mOrder = (Order) getIntent().getSerializableExtra("KEY_ORDER");
        // Without an order there is nothing to check, and the return keeps the products loop from
        // dereferencing null.
        if (mOrder == null) {
            finish();
            return;
        }
        // One id per product, in order and with duplicates kept; this list is the only input to
        // the authentication query.
        List<String> list = new ArrayList<>();
        for (SimpleProduct product : mOrder.products) {
            list.add(product.productId);
        }
        // Paired with hideLoading at the start of both callbacks, so the spinner clears whether
        // the query succeeds or fails.
        showLoading(null);
        NetworkManager.getInstance().getAuthenticationInfo(list, new RequestListener<AuthenticationInfoResponse>() {
            @Override
            public void onSuccess(AuthenticationInfoResponse response) {
                hideLoading();
                // All three states must pass: identity AUTHENTICATED, contract signed, and course
                // AUTHENTICATED. The isEmpty test first covers a null or empty course state. For
                // example, identity AUTHENTICATED, signed, and course AUTHENTICATING fails the
                // last test and goes to showShouldAuthDialog.
                if (response.identityAuthentication.equals("AUTHENTICATED") && response.signContract &&
                        !TextUtils.isEmpty(response.courseAuthentication) && response.courseAuthentication.equals("AUTHENTICATED")) {
                    showConfirmGrabOrderDialog(mOrder);
                } else {
                    showShouldAuthDialog(response);
                }
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                // A failed status query ends the flow: loading is hidden, the screen closes, and
                // the error goes to the shared handler.
                finish();
                NetworkManager.HandleNetworkException(error);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 弹出确认抢单对话框
     */
    public void showConfirmGrabOrderDialog(Order order) {
        DialogUtil dialogUtil = new DialogUtil(this);
        // Shows the order's operation prompt under a confirm title; confirm goes on to grabOrder
        // and cancel closes the activity.
        dialogUtil.confirmOrderDialog(order.orderStatusOperationPrompt, "确认抢单", 5, new DialogUtil.OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                grabOrder(order);
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        dialogUtil.show();
    }

    /**
     * 抢单
     */
    public void grabOrder(final Order order) {
        GrabOrderRequest request = new GrabOrderRequest();
        // The request carries the order id together with the grab timestamp taken from the same
        // Order.
        request.orderId = order.orderId;
        request.grabOrderTimeStamp = order.grabOrderTimeStamp;
        showLoading(null);
        NetworkManager.getInstance().grabOrder(request, new RequestListener<GrabOrderResponse>() {
            @Override
            public void onSuccess(GrabOrderResponse response) {
                hideLoading();
                ToastUtils.toast("抢单成功，请及时预约上门时间");
                new OrderAction(626).setOrderNumber(order.orderId);
                // The order-refresh event is posted on every successful grab, whether or not a
                // deposit prompt follows.
                EventManager.getInstance().post(new EventConsts.RefreshOrder());
                if (!response.depositEnough) { //保证金不足，提示交保证金
                    showShouldPayDeposit();
                } else {
                    // The deposit is sufficient, so nothing is left to show.
                    finish();
                }
            }

            @Override
            public void onFailed(VolleyError error) {
                hideLoading();
                // Only BaseException carries a result code; other errors fall through to the
                // generic report-and-finish path at the end.
                if (error instanceof BaseException) {
                    BaseException baseException = (BaseException) error;
                    int resultCode = baseException.resultCode;
                    // Result code 100106 reports the error and asks the new-order list to refresh.
                    // This branch then closes the screen.
                    if (resultCode == 100106) {
                        NetworkManager.HandleNetworkException(error);
                        EventManager.getInstance().post(new EventConsts.RefreshNewOrderEvent());
                        finish();
                    } else if (resultCode == 100116) {
                        showMessageDialog(baseException.resultMessage);
                    } else {
                        NetworkManager.HandleNetworkException(error);
                        finish();
                    }
                } else {
                    NetworkManager.HandleNetworkException(error);
                    finish();
                }
            }
        });
    }

    /**
     * 认证/签约 弹出提示->去认证
     */
    public void showShouldAuthDialog(final AuthenticationInfoResponse response) {
        // The activity is the dismiss listener, so cancelling, tapping the positive button or
        // otherwise dismissing this dialog finishes it, after any navigation has started. The
        // positive label asks to sign only when identity is AUTHENTICATED but the contract is
        // unsigned; otherwise it asks to authenticate.
        new AlertDialog.Builder(this)
                .setTitle("抢单提醒")
                .setMessage(response.notPassedMessage)
                .setOnDismissListener(this)
                .setNegativeButton("取消", null)
                .setPositiveButton(response.identityAuthentication.equals("AUTHENTICATED") && !response.signContract ? "去签约" : "去认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) { //点击去认证
                        // Checks run in the order identity, contract, course, so the first unmet
                        // step wins. For example, identity AUTHENTICATED with signContract false
                        // skips the first three branches and opens contract signing. If no branch
                        // matches, such as a course state other than AUTHENTICATING or
                        // AUTHENTICATION_FAILED, nothing opens and dismissal just closes the
                        // screen.
                        if (response.identityAuthentication.equals("UNAUTHENTICATED")) { //身份信息认证
                            AuthenticationActivity.Start(GrabOrderDialogActivity.this);
                        } else if (response.identityAuthentication.equals("AUTHENTICATING")) { //认证中
                            AuthenticationDetailActivity.Start(GrabOrderDialogActivity.this);
                        } else if (response.identityAuthentication.equals("AUTHENTICATION_FAILED")) { //认证失败
                            AuthenticationFailedActivity.Start(GrabOrderDialogActivity.this);
                        } else if (!response.signContract) { //是否已签约
                            PreSignWalletContractActivity.start(GrabOrderDialogActivity.this, response.prepareContractUrl);
                        } else if ("AUTHENTICATING".equals(response.courseAuthentication)) { //正在审核中
                            ExamResultActivity.start(GrabOrderDialogActivity.this, response.courseId, response.basic);
                        } else if ("AUTHENTICATION_FAILED".equals(response.courseAuthentication)) { //考试认证失败
                            // A failed exam sends the artisan back to the course, built from the
                            // course id and basic value in the response.
                            CourseConfig config = new CourseConfig();
                            config.title = "课程学习";
                            config.basic = response.basic;
                            config.courseId = response.courseId;
                            CourseActivity.start(GrabOrderDialogActivity.this, config);
                        }
                    }
                }).show();
    }

    /**
     * 保证金不足 弹出提示->去交保证金
     */
    public void showShouldPayDeposit() {
        // Confirm starts deposit payment; cancel closes the activity without paying.
        DialogUtil dialogUtil = new DialogUtil(this);
        dialogUtil.orderDialog(new DialogUtil.OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                payDeposit();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        dialogUtil.show();
    }

    /**
     * 去支付保证金
     */
    public void payDeposit() {
        // Both payment outcomes end the flow: each shows a toast and finishes, and the failure
        // toast appends the reason.
        PayUtils.payDeposit(this, new PayUtils.OnPayListener() {
            @Override
            public void success() {
                ToastUtils.toast("支付成功");
                finish();
            }

            @Override
            public void failed(String failedReason, String payResult) {
                ToastUtils.toast("支付失败: " + failedReason);
                finish();
            }
        });
    }

    public void showMessageDialog(String message) {
        // Registering this activity as dismiss listener makes the single acknowledge button close
        // the screen as well.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(message)
                .setOnDismissListener(this)
                .setPositiveButton("知道了", null).show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Shared by the AlertDialogs in showShouldAuthDialog and showMessageDialog, so however
        // those dialogs close, this activity closes too.
        finish();
    }
}
