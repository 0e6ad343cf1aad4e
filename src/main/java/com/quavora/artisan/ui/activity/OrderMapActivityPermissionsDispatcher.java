/*
 * Gates placing a call from the order map screen behind the CALL_PHONE runtime permission. If the
 * permission is already held, the call happens at once. Otherwise a pending request holding the
 * order is stored and the system is asked. OrderMapActivity must forward its permission results to
 * onRequestPermissionsResult, which runs the stored call only on grant.
 */
package com.quavora.artisan.ui.activity;

import androidx.core.app.ActivityCompat;

import com.quavora.artisan.response.vo.Order;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class OrderMapActivityPermissionsDispatcher {
    public static final String[] PERMISSION_CALLPHONE = new String[]{"android.permission.CALL_PHONE"};

    /**
     * Identifies this request in the permission result; results with any other code are ignored.
     */
    private static final int REQUEST_CALLPHONE = 7;

    /**
     * Holds one pending call at a time; a second request before the result arrives replaces the
     * first.
     */
    private static GrantableRequest PENDING_CALLPHONE;

    public static void callPhoneWithPermissionCheck(OrderMapActivity target, Order order) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
            target.callPhone(order);
        } else {
            PENDING_CALLPHONE = new OrderMapActivityCallPhonePermissionRequest(target, order);
            ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }
    }

    public static void onRequestPermissionsResult(OrderMapActivity target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CALLPHONE) {
            // A denial skips the call, and the pending request is still dropped below.
            if (PermissionUtils.verifyPermissions(grantResults) && PENDING_CALLPHONE != null) {
                PENDING_CALLPHONE.grant();
            }
            // Cleared after either outcome, so a stale request can never fire on a later result.
            PENDING_CALLPHONE = null;
        }
    }

    public static final class OrderMapActivityCallPhonePermissionRequest implements GrantableRequest {
        /**
         * A weak reference keeps a finished activity from being retained; grant() does nothing
         * once it has been collected.
         */
        public final WeakReference<OrderMapActivity> weakTarget;

        public final Order order;

        private OrderMapActivityCallPhonePermissionRequest(OrderMapActivity target, Order order) {
            this.weakTarget = new WeakReference<>(target);
            this.order = order;
        }

        @Override
        public void grant() {
            OrderMapActivity target = weakTarget.get();
            if (target == null) return;
            target.callPhone(order);
        }
    }

}
