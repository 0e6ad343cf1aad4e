/*
 * Turns an order's status into the label of its action button and routes a tap on that button to
 * the matching screen or request. operateOrder is the dispatcher: it checks login, the
 * service-provider shortcuts and any pending addition fee before it switches on statusCode. It
 * hands the exam dialog, deposit payment, addition-fee lookup and receipt confirmation to the
 * helpers here. Network results go to callbacks that start activities or post RefreshOrder on
 * EventManager. The remaining static checks decide whether the send-back and interrupt buttons
 * appear, and they build the displayed address.
 */
package com.quavora.artisan.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.consts.NetworkConsts;
import com.quavora.artisan.net.OrderAdditionFeeService;
import com.quavora.artisan.net.OrderCourseService;
import com.quavora.artisan.request.SearchOrderAdditionFeeApplyRequest;
import com.quavora.artisan.response.SearchOrderArtisanAdditionFeeApplyResponse;
import com.quavora.artisan.response.UnPassCourseResponse;
import com.quavora.artisan.response.vo.Address;
import com.quavora.artisan.response.vo.CourseConfig;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.Product;
import com.quavora.artisan.ui.activity.CertificationActivity;
import com.quavora.artisan.ui.activity.CheckEnvActivity;
import com.quavora.artisan.ui.activity.CompleteOrderActivity;
import com.quavora.artisan.ui.activity.CourseActivity;
import com.quavora.artisan.ui.activity.GrabOrderDialogActivity;
import com.quavora.artisan.ui.activity.LoginActivity;
import com.quavora.artisan.ui.activity.NewAcceptanceActivity;
import com.quavora.artisan.ui.activity.OrderAdditionFeeApplyActivity;
import com.quavora.artisan.ui.activity.OrderDetailActivity;
import com.quavora.artisan.ui.activity.OrderSignActivity;
import com.quavora.artisan.ui.activity.WebActivity;
import com.quavora.artisan.ui.activity.order.CustomerPayActivity;
import com.quavora.artisan.ui.activity.order.map.OrderMapActivity;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.PayUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.utils.ViewUtils;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;

import java.util.List;

/**
 * 工单处理器，包括工单跳转，工单状态转换等
 */
public class OrderProcessor {

    /**
     * A pending customer addition fee overrides every status, so the label is the customer-pay one
     * even for, say, WAITING_CONSTRUCT. A null order or null statusCode gives an empty string.
     */
    public static String getStatusName(Order order) {
        if (order != null && order.statusCode != null) {
            if (order.needCustomerPayAdditionFee) {
                return "客户支付";
            }
            return getStatusName(order.statusCode, order.orderVerificationMethod, order.artisanNeedExam);
        }
        return "";
    }

    /**
     * Statuses without a case, such as COMPLETED or CANCELED, fall through to an empty label.
     * Example: WAITING_COMMUNICATE with artisanNeedExam true shows the exam label instead of the
     * appointment label.
     */
    public static String getStatusName(String status, String orderVerificationMethod, boolean artisanNeedExam) {
        if (status == null) {
            return "";
        }
        switch (status) {
            case "WAITING_GRAB":
                return "马上抢单";
            case "WAITING_EXAM":
                return "去考试";
            case "WAITING_ARTISAN_PAY":
                return "马上充值";
            case "WAITING_ARTISAN_ADDRESS_CONFIRM":
                return "编辑收货地址";
            case "WAITING_COMMUNICATE":
                return artisanNeedExam ? "去考试" : "预约上门时间";
            case "WAITING_SERVE":
                return "签到拍照";
            case "WAITING_ENV_CHECK":
                return "安检拍照";
            case "WAITING_CONSTRUCT":
                return "确认完成";
            case "WAITING_CUSTOMER_PAY":
                return "客户支付";
            case "WAITING_CUSTOMER_ACCEPT":
                // Only the exact method VERIFICATION_CODE switches to the code-entry label. A null
                // method gives the acceptance label.
                return TextUtils.equals("VERIFICATION_CODE", orderVerificationMethod) ? "点击输入核销码" : "客户验收";
            case "SERVING_QUALITY_ASSURANCE":
                return "工单质保中";
            case "WAITING_DELIVERY":
                return "等待发货";
            case "WAITING_RECEIVE":
                return "确认收货";
        }
        return "";
    }


    /**
     * Either button cancels the dialog before doing anything else.
     */
    public static void artisanNeedExamDialog(Context context, String merchantId) {
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_artisan_need_exam, null);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(mView).show();
        mView.findViewById(R.id.position_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The exam click is reported on the event bus before the dialog closes and the
                // course lookup starts.
                EventConsts.BaseEvent<String> event = new EventConsts.AutoAssignOrderFeedBackEvent();
                event.setData("CLICK_EXAM_BUTTON");
                EventManager.getInstance().post(event);

                dialog.cancel();
                // Loading is shown only when context resolves to a BaseActivity that is not
                // finishing. The callbacks hide it whenever the activity is non-null.
                final BaseActivity activity = BaseActivity.getActivityByContext(context);
                if (activity != null && !activity.isFinishing()) {
                    activity.showLoading(null);
                }
                RetrofitManager.getInstance().create(OrderCourseService.class).getUnPassCourse(merchantId).enqueue(new ServiceCallBack<UnPassCourseResponse>() {
                    @Override
                    public void success(UnPassCourseResponse response) {
                        if (activity != null) {
                            activity.hideLoading();
                        }
                        // When a course id is present, that course opens with its basic flag.
                        // Otherwise, and on any request error, the certification screen opens.
                        if (response != null && response.courseId != null) {
                            CourseConfig courseConfig = new CourseConfig();
                            courseConfig.basic = response.basicCourse;
                            courseConfig.courseId = response.courseId;
                            CourseActivity.start(context, courseConfig);
                        } else {
                            CertificationActivity.start(context);
                        }
                    }

                    @Override
                    public void error(APIError error) {
                        if (activity != null) {
                            activity.hideLoading();
                        }
                        CertificationActivity.start(context);
                    }
                });
            }
        });
        mView.findViewById(R.id.negative_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }


    /**
     * The order of checks matters: login comes first, then the service-provider shortcuts for
     * WAITING_SERVE and WAITING_ENV_CHECK (which skip the detail screen), then the pending
     * addition fee, and finally the status switch. For a logged-in user, order is dereferenced
     * without a null check, and a null statusCode throws at the String switch. Statuses with no
     * case, such as WAITING_DELIVERY, do nothing.
     */
    public static void operateOrder(Context context, Order order) {
        if (!ArtisanAccount.getInstance().isLogin()) {
            LoginActivity.Start(context);
            return;
        }
        if (ArtisanAccount.getInstance().isServiceProvider() && TextUtils.equals(order.statusCode, "WAITING_SERVE")) {
            OrderSignActivity.Start(context, order);
            return;
        }
        if (ArtisanAccount.getInstance().isServiceProvider() && TextUtils.equals(order.statusCode, "WAITING_ENV_CHECK")) {
            CheckEnvActivity.start(context, order);
            return;
        }
        //需要客户补款
        if (order.needCustomerPayAdditionFee) {
            CustomerPayActivity.start(context, order.orderId, "ARTISAN_ADDITION_AMOUNT");
            return;
        }

        switch (order.statusCode) {
            case "WAITING_GRAB":
                GrabOrderDialogActivity.start(context, order);
                break;
            case "WAITING_ARTISAN_PAY":
                payDeposit(context);
                break;
            case "WAITING_COMMUNICATE":
                if (order.artisanNeedExam) {
                    artisanNeedExamDialog(context, order.merchantId);
                } else {
                    OrderMapActivity.start(context, order.orderId);
                }
                break;
            case "WAITING_SERVE":
                // The detail screen starts first and the action screen right after it, so the
                // action screen sits on top with the detail screen beneath it.
                OrderDetailActivity.start(context, order.orderId, false);
                OrderSignActivity.Start(context, order);
                break;
            case "WAITING_ENV_CHECK":
                OrderDetailActivity.start(context, order.orderId, false);
                CheckEnvActivity.start(context, order);
                break;
            case "WAITING_CONSTRUCT":
                OrderDetailActivity.start(context, order.orderId, false);
                // When needUploadTmallEnv is set, a web page for the order's code opens instead of
                // any completion flow.
                if (order.needUploadTmallEnv) {
                    WebActivity.Start(context, NetworkConsts.URL_WWW_BASE + "/qrcode.html?orderId=" + order.orderId, "天猫环境确认");
                } else {
                    // Only orders that list customer-paid addition fee types need the server
                    // lookup before completion.
                    if (!CollectionUtils.isEmpty(order.customerPayAdditionalFeeTypes)) {
                        routeToCompleteByAdditionFeeStatus(context, order);
                    } else {
                        CompleteOrderActivity.start(context, order);
                    }
                }
                break;
            case "WAITING_CUSTOMER_PAY":
                CustomerPayActivity.start(context, order.orderId, "PAY_SERVICE_AMOUNT");
                break;
            case "WAITING_CUSTOMER_ACCEPT":
                NewAcceptanceActivity.start(context, order.orderId);
                break;
            case "WAITING_RECEIVE":
                confirmReceiveProduct(context, order.orderId);
                break;
        }
    }

    /**
     * Nothing happens unless the context resolves to a BaseActivity that is not finishing. On
     * success it shows a toast and posts RefreshOrder; on failure only the error code is shown.
     */
    public static void payDeposit(Context context) {
        Activity activity = ViewUtils.getActivityFromContext(context);
        if (activity instanceof BaseActivity && !activity.isFinishing()) {
            PayUtils.payDeposit(activity, new PayUtils.OnPayListener() {
                @Override
                public void success() {
                    ToastUtils.toast("支付成功");
                    EventManager.getInstance().post(new EventConsts.RefreshOrder());
                }

                @Override
                public void failed(String code, String message) {
                    ToastUtils.toast("支付失败: " + code);
                }
            });
        }
    }

    /**
     * Chooses the completion route from the server's addition-fee records. A final status of
     * WAITING_CUSTOMER_PAY opens the customer payment screen. No response, or no records, opens
     * the addition-fee form in complete mode. Existing records in any other state go straight to
     * completion, and a request error also opens the form.
     */
    public static void routeToCompleteByAdditionFeeStatus(Context context, Order order) {
        RetrofitManager.getInstance().create(OrderAdditionFeeService.class)
                .getOrderAdditionFeeRecords(new SearchOrderAdditionFeeApplyRequest(order.orderId))
                .enqueue(new ServiceCallBack<SearchOrderArtisanAdditionFeeApplyResponse>() {
                    @Override
                    public void success(SearchOrderArtisanAdditionFeeApplyResponse response) {
                        if (response != null && TextUtils.equals("WAITING_CUSTOMER_PAY", response.getFinalApplyStatus())) {
                            CustomerPayActivity.start(context, order.orderId, "ARTISAN_ADDITION_AMOUNT");
                        } else {
                            if (response == null || CollectionUtils.isEmpty(response.result)) {
                                OrderAdditionFeeApplyActivity.startForComplete(context,order);
                            } else {
                                CompleteOrderActivity.start(context, order);
                            }
                        }
                    }

                    @Override
                    public void error(APIError error) {
                        OrderAdditionFeeApplyActivity.startForComplete(context, order);
                    }
                });
    }

    /**
     * Shows loading while NetworkManager sends the confirmation. Success shows a toast and posts
     * RefreshOrder so order lists reload; failure shows the error message as a toast.
     */
    public static void confirmReceiveProduct(final Context context, String orderId) {

        final BaseActivity activity = BaseActivity.getActivityByContext(context);
        if (activity != null && !activity.isFinishing()) {
            activity.showLoading(null);
        }

        NetworkManager.getInstance().confirmReceiveProduct(orderId, new RequestListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (activity != null && !activity.isFinishing()) {
                    activity.hideLoading();
                }
                ToastUtils.toast("确认收货成功");
                EventManager.getInstance().post(new EventConsts.RefreshOrder());
            }

            @Override
            public void onFailed(VolleyError error) {
                if (activity != null && !activity.isFinishing()) {
                    activity.hideLoading();
                }
                ToastUtils.toast(error.getMessage());
            }
        });
    }

    /**
     * Without permission the button is hidden; with permission, it is hidden only for the five
     * listed statuses. Example: WAITING_CONSTRUCT with permission returns true, and so does a null
     * status.
     */
    public static boolean showSendBackBtn(boolean hasSendBackPermission, String statusCode) {
        if (!hasSendBackPermission) {
            return false;
        }
        return !(TextUtils.equals(statusCode, "WAITING_GRAB") || TextUtils.equals(statusCode, "WAITING_COMMUNICATE") ||
                TextUtils.equals(statusCode, "WAITING_SERVE") || TextUtils.equals(statusCode, "COMPLETED") || TextUtils.equals(statusCode, "CANCELED"));
    }


    /**
     * Only the first product is checked, and its servingCode must not be null. The button shows
     * only during WAITING_ENV_CHECK or WAITING_CONSTRUCT, for install-type, REPLACE_LOCK,
     * MAINTAINING or NOT_QUAVORA_INSTALL services.
     */
    public static boolean showOrderInterruptBtn(List<Product> products, String statusCode) {
        // Service providers never see this button, whatever the status or products.
        if (ArtisanAccount.getInstance().isServiceProvider()) {
            return false;
        }
        if (TextUtils.isEmpty(statusCode)) {
            return false;
        }
        if (CollectionUtils.isEmpty(products)) {
            return false;
        }
        // The first test is a substring match, so any servingCode containing INSTALL passes, while
        // the other codes must match exactly.
        if (!(products.get(0).servingCode.contains("INSTALL") || "REPLACE_LOCK".equals(products.get(0).servingCode) || "MAINTAINING".equals(products.get(0).servingCode)
                || "NOT_QUAVORA_INSTALL".equals(products.get(0).servingCode))) {
            return false;
        }
        return TextUtils.equals(statusCode, "WAITING_ENV_CHECK") || TextUtils.equals(statusCode, "WAITING_CONSTRUCT");
    }

    /**
     * Joins province, city and district with no separator, then appends geoAddress when it is
     * non-empty. detailAddress is added for every status except WAITING_GRAB, so an ungrabbed
     * order shows only the coarse location. statusCode must be non-null.
     */
    public static CharSequence getAddress(Address address, String statusCode) {
        if (address == null) {
            return null;
        }
        String returnAddress = address.provinceName + address.cityName + address.districtName + (TextUtils.isEmpty(address.geoAddress) ? "" : address.geoAddress);
        if (!statusCode.equals("WAITING_GRAB")) {
            returnAddress += address.detailAddress;
        }
        return returnAddress;
    }
}
