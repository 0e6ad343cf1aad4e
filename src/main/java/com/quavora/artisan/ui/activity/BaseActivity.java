/*
 * Base for the app's activities: onCreate registers with the event bus, sets the layout unless
 * getLayoutId returns -1, then calls afterCreate; onDestroy hides any loading dialog and
 * unregisters. Subclasses thus receive events before afterCreate runs. It forwards pause and
 * resume to MobclickAgent, keeps one loading dialog shared by showLoading and hideLoading, fills
 * the shared empty view, and after a permission request offers a dialog leading to settings for
 * denied permissions.
 */
package com.quavora.artisan.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.manager.EventManager;
import com.quavora.artisan.utils.JumpPermissionUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.getInstance().getEventBus().register(this);
        // A layout id of -1 skips setContentView entirely.
        if(getLayoutId() != -1) {
            setContentView(getLayoutId());
        }
        // Runs after registration and layout, so views from the layout can be found in
        // afterCreate.
        afterCreate(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
        EventManager.getInstance().getEventBus().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Fallback handler for String events; it only logs.
     */
    public void onEvent(String event) {
        Log.d("Event", "default fragment event handler");
    }



    /**
     * At most one loading dialog exists; showLoading replaces it and hideLoading clears it.
     */
    private Dialog loadingDialog;

    /**
     * Dismisses any current dialog and shows a new one that back press and outside touches cannot
     * cancel; a null title hides the title view. While finishing it shows nothing and returns
     * null, otherwise it returns the title view so callers can update it.
     */
    public synchronized TextView showLoading(String title) {
        TextView textTitle = null;
        if (!isFinishing()) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }

            View v = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
            textTitle = (TextView) v.findViewById(R.id.dialog_loading_title);
            if (title != null) {
                textTitle.setVisibility(View.VISIBLE);
                textTitle.setText(title);
            } else {
                textTitle.setVisibility(View.GONE);
            }

            loadingDialog = new Dialog(this, R.style.dialog_loading);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setContentView(v);

            loadingDialog.show();
        }

        return textTitle;
    }

    public synchronized void hideLoading() {
        // Also runs while finishing, so the dialog never outlives the activity.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                // An IllegalArgumentException from dismiss is printed and ignored, and the
                // reference is still cleared below.
                try {
                    loadingDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            loadingDialog = null;
        }
    }

    /**
     * Needs a view with id emptyview in the current layout; the image changes only for a non-null
     * resourceId, otherwise the layout's image stays.
     */
    public View initEmptyView(String emptyText, Integer resourceId) {
        View emptyView = findViewById(R.id.emptyview);
        TextView emptyViewText = (TextView) emptyView.findViewById(R.id.emptyview_text);
        emptyViewText.setText(emptyText);
        if (resourceId != null) {
            ImageView emptyViewImage = (ImageView) emptyView.findViewById(R.id.emptyview_image);
            emptyViewImage.setImageResource(resourceId);
        }
        return emptyView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ArrayList<String> deniedPermissions = new ArrayList<>();
        // Pairs grantResults with permissions by index and keeps the names of those denied.
        for (int i = 0; i < grantResults.length; i++) {
            if(grantResults[i] == PackageManager.PERMISSION_DENIED) {
                deniedPermissions.add(permissions[i]);
            }
        }

        String[] dd = new String[deniedPermissions.size()];
        deniedPermissions.toArray(dd);
        // The message is built from the denied names; when it is empty no dialog is shown.
        String message = JumpPermissionUtils.getMessage(dd);
        if(!TextUtils.isEmpty(message)) {
            // The negative button only closes the dialog; the positive one opens the app's
            // settings through JumpPermissionUtils.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("权限设置")
                    .setMessage("当前应用缺少" + message + "权限，请去设置界面开启")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            JumpPermissionUtils.GoToSetting(BaseActivity.this);
                        }
                    }).create();
            dialog.show();
        }
    }
}
