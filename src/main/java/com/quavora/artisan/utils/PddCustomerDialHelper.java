/*
 * Picks the number to ring for a customer's order, then either places the call or opens the
 * dialer, asking first for an extension when there is one. callCustomer and dialCustomer both go
 * through queryOutboundNumber, which hands a number and extension to a QueryCallback. Orders with
 * pddOrder false use the order's own mobile at once. Other orders ask
 * OrderService.queryVirtualPhone and fall back to the order's mobile when the reply has no number
 * or the request fails. A number found on that remote path is stored in SpUtil per order id, and
 * lastDialNumber reads it back.
 */
package com.quavora.artisan.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.QueryVirtualPhoneResponse;
import com.quavora.artisan.response.vo.Order;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.SpUtil;
import com.quavora.common.utils.ToastUtils;

/**
 * 拨打平台工单虚拟号（非平台工单或查询失败时降级为常规号码）
 */
public final class PddCustomerDialHelper {

    /**
     * Called at most once per query. On the pddOrder false path the number is passed on unchecked,
     * so it can be null there, and the extension may be null or empty on every path.
     */
    public interface QueryCallback {
        void onReady(String dialNumber, String extensionNumber);
    }

    /**
     * An empty order id or number leaves any stored value as it is. The key is the prefix plus the
     * order id, so order "A1" is stored under "pdd_last_dial_A1".
     */
    public static void saveLastDialNumber(String orderId, String dialNumber) {
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(dialNumber)) {
            return;
        }
        SpUtil.save("pdd_last_dial_" + orderId, dialNumber);
    }

    /**
     * Reads the same key that saveLastDialNumber writes. An empty order id returns null without
     * touching storage.
     */
    public static String lastDialNumber(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            return null;
        }
        return SpUtil.findString("pdd_last_dial_" + orderId);
    }

    /**
     * Differs from dialCustomer only in the last step: PhoneUtilsFragment.callPhone places the
     * call itself, asking for CALL_PHONE first if needed, while dialCustomer hands the number to
     * SystemUtils.dialPhone.
     */
    public static void callCustomer(final Context context, final Order order) {
        queryOutboundNumber(context, order, new QueryCallback() {
            @Override
            public void onReady(String dialNumber, String extensionNumber) {
                showExtThenCall(context, dialNumber, extensionNumber);
            }
        });
    }

    public static void dialCustomer(final Context context, final Order order) {
        queryOutboundNumber(context, order, new QueryCallback() {
            @Override
            public void onReady(String dialNumber, String extensionNumber) {
                showExtThenDial(context, dialNumber, extensionNumber);
            }
        });
    }

    /**
     * The checks run in a fixed order: a null callback returns silently and a null order shows a
     * toast. The order id is required only for pddOrder orders, because only they query the server
     * and save a number.
     */
    public static void queryOutboundNumber(final Context context, final Order order, final QueryCallback callback) {
        if (callback == null) {
            return;
        }
        if (order == null) {
            ToastUtils.toast("工单信息为空");
            return;
        }
        if (!order.pddOrder) {
            callback.onReady(fallbackMobile(order), order.customerPrivateExtNumber);
            return;
        }
        if (TextUtils.isEmpty(order.orderId)) {
            ToastUtils.toast("工单编号为空");
            return;
        }
        // Null when the context is not a BaseActivity; then no loading indicator is shown, and
        // hideLoading ignores the null.
        final BaseActivity activity = BaseActivity.getActivityByContext(context);
        if (activity != null) {
            activity.showLoading("正在获取虚拟号");
        }
        RetrofitManager.getInstance().create(OrderService.class).queryVirtualPhone(order.orderId).enqueue(new ServiceCallBack<QueryVirtualPhoneResponse>() {
            @Override
            public void success(QueryVirtualPhoneResponse response) {
                hideLoading(activity);
                String dial = response == null ? null : response.dialNumber;
                String ext = response == null ? null : response.extensionNumber;
                // The extension is replaced together with the number, so a fallback mobile never
                // carries the virtual number's extension. A null response takes the same path.
                if (TextUtils.isEmpty(dial)) {
                    dial = fallbackMobile(order);
                    ext = order.customerPrivateExtNumber;
                }
                if (TextUtils.isEmpty(dial)) {
                    ToastUtils.toast("未获取到可拨打号码");
                    return;
                }
                saveLastDialNumber(order.orderId, dial);
                callback.onReady(dial, ext);
            }

            @Override
            public void error(APIError e) {
                hideLoading(activity);
                // The server's error text is shown only when there is also no fallback number.
                // Otherwise the failure is silent and the order's own mobile is saved and used.
                String dial = fallbackMobile(order);
                if (TextUtils.isEmpty(dial)) {
                    ToastUtils.toast(e != null && !TextUtils.isEmpty(e.message) ? e.message : "虚拟号查询失败");
                    return;
                }
                saveLastDialNumber(order.orderId, dial);
                callback.onReady(dial, order.customerPrivateExtNumber);
            }
        });
    }

    /**
     * customerPrivateMobile wins and is trimmed only at its ends. customerMobile also loses inner
     * spaces, so " 138 0013 8000 " becomes "13800138000".
     */
    public static String fallbackMobile(Order order) {
        if (order == null) {
            return null;
        }
        if (!TextUtils.isEmpty(order.customerPrivateMobile)) {
            return order.customerPrivateMobile.trim();
        }
        if (!TextUtils.isEmpty(order.customerMobile)) {
            return order.customerMobile.trim().replace(" ", "");
        }
        return null;
    }

    /**
     * With no extension the call starts at once. With one, the call starts only when the dialog is
     * confirmed, and cancelling does nothing. A finishing host is skipped so that no dialog is
     * attached to an activity that is closing.
     */
    public static void showExtThenCall(final Context context, final String dialNumber, String extensionNumber) {
        if (TextUtils.isEmpty(extensionNumber)) {
            PhoneUtilsFragment.callPhone(context, dialNumber);
            return;
        }
        final BaseActivity host = BaseActivity.getActivityByContext(context);
        if (host != null && host.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context).setTitle("提示").setMessage("请在接通后根据提示输入分机号:" + extensionNumber).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PhoneUtilsFragment.callPhone(context, dialNumber);
            }
        }).setNegativeButton("取消", null).show();
    }

    /**
     * Same flow as showExtThenCall, but the number goes to SystemUtils.dialPhone.
     */
    public static void showExtThenDial(final Context context, final String dialNumber, String extensionNumber) {
        if (TextUtils.isEmpty(extensionNumber)) {
            SystemUtils.dialPhone(context, dialNumber);
            return;
        }
        final BaseActivity host = BaseActivity.getActivityByContext(context);
        if (host != null && host.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context).setTitle("提示").setMessage("请在接通后根据提示输入分机号:" + extensionNumber).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SystemUtils.dialPhone(context, dialNumber);
            }
        }).setNegativeButton("取消", null).show();
    }

    /**
     * The network reply can arrive after the user has left the screen, so a finishing activity is
     * not touched.
     */
    public static void hideLoading(BaseActivity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.hideLoading();
        }
    }
}
