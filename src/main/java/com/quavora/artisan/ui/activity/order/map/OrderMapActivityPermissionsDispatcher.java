/*
 * Handles two runtime permissions for OrderMapActivity: CALL_PHONE before placing a call for an
 * order, and READ_CALL_LOG before reading the call log. A call-phone request keeps its order in a
 * pending request object, because the permission result arrives later without it.
 * onRequestPermissionsResult then replays the call on a grant and drops the pending request either
 * way. The call-log check needs no pending state and calls getCallLog or getCallLogDenied
 * directly.
 */
package com.quavora.artisan.ui.activity.order.map;

import androidx.core.app.ActivityCompat;

import com.quavora.artisan.response.vo.Order;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class OrderMapActivityPermissionsDispatcher {
  public static final String[] PERMISSION_CALLPHONE = new String[]{"android.permission.CALL_PHONE"};

  private static final int REQUEST_CALLPHONE = 14;

  /**
   * Holds at most one pending call: a new request replaces the previous one, and every CALL_PHONE
   * result clears it.
   */
  public static GrantableRequest PENDING_CALLPHONE;

  public static final String[] PERMISSION_GETCALLLOG = new String[]{"android.permission.READ_CALL_LOG"};

  private static final int REQUEST_GETCALLLOG = 15;

  public static void callPhoneWithPermissionCheck(OrderMapActivity target, Order order) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
      target.callPhone(order);
    } else {
      PENDING_CALLPHONE = new OrderMapActivityCallPhonePermissionRequest(target, order);
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }
  }

  public static void getCallLogWithPermissionCheck(OrderMapActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETCALLLOG)) {
      target.getCallLog();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GETCALLLOG, REQUEST_GETCALLLOG);
    }
  }

  public static void onRequestPermissionsResult(OrderMapActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_CALLPHONE != null) {
          PENDING_CALLPHONE.grant();
        }
      }
      // Cleared even on refusal, so a denied call is dropped without any denial callback.
      PENDING_CALLPHONE = null;
      break;
      case REQUEST_GETCALLLOG:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getCallLog();
      } else {
                    target.getCallLogDenied();
      }
      break;
      default:
      break;
    }
  }

  /**
   * Holds the activity only through a weak reference, so a pending request does not keep it alive;
   * grant and proceed do nothing once it has been collected.
   */
  public static final class OrderMapActivityCallPhonePermissionRequest implements GrantableRequest {
    public final WeakReference<OrderMapActivity> weakTarget;

    public final Order order;

    private OrderMapActivityCallPhonePermissionRequest(OrderMapActivity target, Order order) {
      this.weakTarget = new WeakReference<OrderMapActivity>(target);
      this.order = order;
    }

    @Override
    public void grant() {
      OrderMapActivity target = weakTarget.get();
      if (target == null) return;
      target.callPhone(order);
    }

    @Override
    public void proceed() {
      OrderMapActivity target = weakTarget.get();
      if (target == null) return;
      // Asks for CALL_PHONE again with the same code, so the result comes back through
      // onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }

    /**
     * Does nothing; the pending request stays until a CALL_PHONE result clears it.
     */
    @Override
    public void cancel() {
    }
  }
}
