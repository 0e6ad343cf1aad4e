/*
 * Places phone calls and sends text messages, asking for CALL_PHONE or SEND_SMS at runtime by
 * attaching a fragment with no view to the caller's activity. callPhone and sendSms first try to
 * act directly. When that fails, they store the number and text in the fragment's arguments and
 * request the permission. onRequestPermissionsResult then retries the action from those arguments
 * once the permission is granted. One fragment per activity is reused under a fixed tag, so each
 * new request overwrites the stored arguments.
 */
package com.quavora.artisan.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.quavora.common.utils.JumpPermissionUtils;
import com.quavora.common.utils.ViewUtils;
import com.quavora.common.widget.FCDialog;

public class PhoneUtilsFragment extends Fragment {

    /**
     * If the context does not lead to an Activity and permission is missing, nothing happens and
     * nothing is shown.
     */
    public static void callPhone(Context context, String num) {

        // 有权限时直接拨打
        if (callPhoneWithoutRequest(context, num)) {
            return;
        }

        // 添加请求权限fragment
        Activity holderActivity = ViewUtils.getActivityFromContext(context);
        if (holderActivity == null) return;

        Bundle args = new Bundle();
        args.putString(PhoneUtilsFragment.TYPE_PHONE_NUMBER, num);

        PhoneUtilsFragment.addPhoneUtilsFragment(holderActivity, args)
                .requestCallPhonePermission();
    }

    public static void sendSms(Context context, String num, String smsContent) {

        // 有权限时直接发送
        if (sendSmsWithoutRequest(context, num, smsContent)) {
            return;
        }

        // 添加fragment
        Activity holderActivity = ViewUtils.getActivityFromContext(context);
        if (holderActivity == null) return;

        Bundle args = new Bundle();
        args.putString(PhoneUtilsFragment.TYPE_PHONE_NUMBER, num);
        args.putString(PhoneUtilsFragment.TYPE_SMS_CONTENT, smsContent);

        PhoneUtilsFragment.addPhoneUtilsFragment(holderActivity, args)
                .requestSendSmsPermission();
    }

    /**
     * ACTION_CALL starts the call without user confirmation and needs CALL_PHONE. The number is
     * joined to "tel:" as given, without encoding.
     */
    public static boolean callPhoneWithoutRequest(Context context, @NonNull String num) {
        // 已获得权限，直接拨打
        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PermissionChecker.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num));
            context.startActivity(intent);
            return true;
        }

        return false;
    }

    /**
     * Also returns false for an empty number or text even when permission is granted. sendSms then
     * adds the fragment, and requestSendSmsPermission does nothing because the permission is
     * already held.
     */
    public static boolean sendSmsWithoutRequest(Context context, String num, String smsContent) {

        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.SEND_SMS) == PermissionChecker.PERMISSION_GRANTED && !TextUtils.isEmpty(num) && !TextUtils.isEmpty(smsContent)) {
            // 发送短信
            PhoneUtils.sendSMS(context, num, smsContent);
            return true;
        }

        return false;
    }

    private static final String PHONE_UTILS_FRAGNEMT_TAG = "PhoneUtils";

    public static final String TYPE_PHONE_NUMBER = "TYPE_PHONE_NUMBER";
    public static final String TYPE_SMS_CONTENT = "TYPE_SMS_CONTENT";

    /**
     * executePendingTransactions runs the add at once, so the fragment is attached before
     * requestPermissions is called on it; an unattached fragment cannot request permissions.
     * commitAllowingStateLoss lets the add go through even after the activity saved its state.
     */
    public static PhoneUtilsFragment addPhoneUtilsFragment(Activity activity, @NonNull Bundle args) {

        PhoneUtilsFragment fragment = (PhoneUtilsFragment) activity.getFragmentManager().findFragmentByTag(PHONE_UTILS_FRAGNEMT_TAG);

        if (null == fragment) {
            fragment = new PhoneUtilsFragment();
            fragment.setArguments(args);
            final FragmentManager fragmentManager = activity.getFragmentManager();
            fragmentManager.beginTransaction().add(fragment, PHONE_UTILS_FRAGNEMT_TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        } else {
            // 重置参数
            Bundle oldArgs = fragment.getArguments();
            // Both keys are always overwritten, so a call request, whose args hold no SMS text,
            // sets the stored text to null.
            oldArgs.putString(TYPE_PHONE_NUMBER, args.getString(TYPE_PHONE_NUMBER));
            oldArgs.putString(TYPE_SMS_CONTENT, args.getString(TYPE_SMS_CONTENT));
        }

        return fragment;
    }

    /**
     * These codes tell onRequestPermissionsResult which action to resume.
     */
    private static final int REQUEST_CALL_PHONE_CODE = 10001;
    private static final int REQUEST_SEND_SMS_CODE = 10002;

    /**
     * Belongs to the fragment instance, and that instance is reused for its activity, so the flag
     * lasts as long as the fragment stays attached.
     */
    private boolean mSmsPermissionAsked;

    public final void requestCallPhonePermission() {

        // 先检查权限
        if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) !=
                PermissionChecker.PERMISSION_GRANTED) {

            // Runtime permission requests exist only from API 23; on older versions nothing is
            // requested here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{
                        Manifest.permission.CALL_PHONE
                }, REQUEST_CALL_PHONE_CODE);
            }
        }
    }

    public final void requestSendSmsPermission() {

        if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS)
                != PermissionChecker.PERMISSION_GRANTED) {

            // 授权提示
            boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.SEND_SMS);

            // The rationale flag is false both before the first request and after "don't ask
            // again". The first request from this screen and one after an earlier denial get the
            // system prompt; after "don't ask again" the settings dialog shows instead.
            if (mSmsPermissionAsked && !shouldShowRequestPermissionRationale) {
                FCDialog dialog = new FCDialog(getActivity());
                dialog.setTitle("提醒");
                dialog.setMessage("未开启短信权限，请到设置界面开启");
                dialog.setNegativeButton("取消", null);
                dialog.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JumpPermissionUtils.GoToSetting(getActivity());
                    }
                });
                dialog.show();
            } else {
                // Set before the request, so the next attempt that finds the rationale flag false
                // goes to the settings dialog instead of the system prompt.
                mSmsPermissionAsked = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{
                            Manifest.permission.SEND_SMS
                    }, REQUEST_SEND_SMS_CODE);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The number and text come from the arguments, which hold the latest values written by
        // addPhoneUtilsFragment.
        switch (requestCode) {
            case REQUEST_CALL_PHONE_CODE:
                // An empty grantResults, as happens when the request is interrupted, counts as a
                // denial and shows the settings dialog.
                if (grantResults.length > 0 && grantResults[0] == PermissionChecker.PERMISSION_GRANTED) {
                    callPhoneWithoutRequest(getActivity(), getArguments().getString(PhoneUtilsFragment.TYPE_PHONE_NUMBER));
                } else {
                    // Any denial of the phone permission shows the settings dialog, even a first
                    // one; an SMS denial shows nothing.
                    showDialog("未开启电话权限，请到设置界面开启");
                }
                break;
            case REQUEST_SEND_SMS_CODE:
                if (grantResults.length > 0 && grantResults[0] == PermissionChecker.PERMISSION_GRANTED) {
                    sendSmsWithoutRequest(getActivity(),
                            getArguments().getString(TYPE_PHONE_NUMBER),
                            getArguments().getString(TYPE_SMS_CONTENT));
                }
                break;
        }
    }

    /**
     * The positive button opens the system settings screen through JumpPermissionUtils, and the
     * negative button only closes the dialog.
     */
    public final void showDialog(String message) {

        FCDialog dialog = new FCDialog(getActivity());
        dialog.setTitle("提醒");
        dialog.setMessage(message);
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                JumpPermissionUtils.GoToSetting(getActivity());
            }
        });
        dialog.show();
    }
}
