/*
 * A base activity that keeps each instance registered on the shared event bus from onCreate to
 * onDestroy and reports pause and resume to the analytics agent. It also offers a lazily built
 * loading dialog and a dialog that explains denied permissions. onCreate calls the subclass's
 * getLayoutId and afterCreate, and creates mPermissionDialog only after afterCreate returns, so a
 * subclass can't use that dialog inside afterCreate. Denied permissions are turned into a readable
 * name by JumpPermissionUtils and shown with a button that opens the settings screen.
 */
package com.quavora.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.quavora.common.manager.EventManager;
import com.quavora.common.utils.JumpPermissionUtils;
import com.quavora.common.utils.ViewUtils;
import com.quavora.common.widget.FCDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    public ProgressDialog mLoadingDialog;

    public FCDialog mPermissionDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.getInstance().getEventBus().register(this);
        // A layout id of -1 lets a subclass skip setContentView and build its own views.
        // afterCreate runs in both branches.
        if (getLayoutId() != -1) {
            setContentView(getLayoutId());
            afterCreate(savedInstanceState);
        } else {
            afterCreate(savedInstanceState);
        }
        mPermissionDialog = new FCDialog(this);
    }

    @Override
    public void onDestroy() {
        // Dismisses any showing loading dialog before the activity is torn down by
        // super.onDestroy.
        hideLoading();
        super.onDestroy();
        EventManager.getInstance().getEventBus().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onEvent(String tag) {

    }

    /**
     * Returns null when the context doesn't resolve to an activity, or resolves to one that isn't
     * a BaseActivity.
     */
    public static final BaseActivity getActivityByContext(Context context) {

        Activity activity = ViewUtils.getActivityFromContext(context);
        if (activity instanceof BaseActivity) {
            return (BaseActivity) activity;
        }

        return null;
    }

    /**
     * Return the content id of view
     *
     * @return the id of view
     */
    public abstract int getLayoutId();

    public abstract void afterCreate(Bundle bundle);

    /**
     * The dialog is built once and then reused, and it can't be cancelled by back or by an outside
     * touch. A null or empty msg falls back to a default Chinese loading text. show is called only
     * when the dialog isn't already visible, so repeated calls just replace the message. Nothing
     * is shown while the activity is finishing.
     */
    public void showLoading(String msg) {

        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        if (mLoadingDialog != null && !isFinishing()) {
            mLoadingDialog.setMessage(TextUtils.isEmpty(msg) ? "加载中" : msg);
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {

        }
    }

    /**
     * Dismisses the loading dialog whenever it is showing, also while the activity is finishing.
     */
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Pairs grantResults[i] with permissions[i] to collect the denied ones. For example,
        // permissions {CAMERA, LOCATION} with results {GRANTED, DENIED} gives deni = {LOCATION}.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                list.add(permissions[i]);
            }
        }
        String[] deni = new String[list.size()];
        list.toArray(deni);
        String message = JumpPermissionUtils.getMessage(deni);
        // An empty message means there is nothing to explain. The check on isShowing keeps a
        // second result from reconfiguring a dialog the user is already looking at.
        if (!TextUtils.isEmpty(message) && !mPermissionDialog.isShowing()) {
            String mess = "当前应用缺少【" + message + "】权限";

            // Only the exact name "位置" (location) gets the reason about assigning work orders;
            // every other name gets a general reason about using the app.
            if ("位置".equals(message)) {
                mess += "为更准确的为你分配工单";
            } else {
                mess += "，以便你更好的使用app";
            }
            mess += "，请去设置界面开启";

            mPermissionDialog.setTitle("权限设置");
            mPermissionDialog.setCancel(false);
            mPermissionDialog.setMessage(mess);
            mPermissionDialog.setNegativeButton("取消", null);
            mPermissionDialog.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    JumpPermissionUtils.GoToSetting(BaseActivity.this);
                }
            });
            mPermissionDialog.show();
        }
    }

    public boolean isFinishingOrDestory() {

        // Since && binds tighter than ||, this reads isFinishing() || (API 17+ && isDestroyed()).
        // isDestroyed is consulted only on API levels where it exists.
        if (isFinishing() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
            return true;
        }

        return false;
    }
}
