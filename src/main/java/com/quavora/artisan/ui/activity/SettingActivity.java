/*
 * Settings screen with entries for update check, help, about, feedback and logout, all routed
 * through one onClick switch. The update check passes a storage-permission gate in
 * SettingActivityPermissionsDispatcher before it fetches the init config and hands the update info
 * to AppUpdateManager. Logout asks for confirmation and then calls the logout request. On success
 * or failure alike, it wipes the local account and cookies and reopens MainActivity.
 */
package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.consts.NetworkConsts;
import com.quavora.artisan.manager.AppUpdateManager;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.net.GlobalService;
import com.quavora.artisan.response.GetInitConfigRequest;
import com.quavora.artisan.response.GlobalConfigResponse;
import com.quavora.artisan.ui.activity.global.FeedbackActivity;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.widget.FCDialog;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.RequestListener;
import com.quavora.network.library.cookie.CookieManager;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {


    public static void Start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SettingActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }


    @Override
    public void afterCreate(Bundle savedInstanceState) {
        findViewById(R.id.layout_update).setOnClickListener(this);
        findViewById(R.id.layout_help).setOnClickListener(this);
        findViewById(R.id.layout_about).setOnClickListener(this);
        findViewById(R.id.layout_logout).setOnClickListener(this);
        findViewById(R.id.btn_feedback).setOnClickListener(this);
        // Only visibility changes here; the click listeners stay attached. That leaves update and
        // logout as the visible entries for these accounts.
        if (ArtisanAccount.getInstance().isServiceProvider()) {//服务商没有帮助、关于和反馈入口
            findViewById(R.id.layout_help).setVisibility(View.GONE);
            findViewById(R.id.layout_about).setVisibility(View.GONE);
            findViewById(R.id.btn_feedback).setVisibility(View.GONE);
        }
    }


    /**
     * Reached only once the storage permissions are held. When AppUpdateManager.update returns
     * false, a toast says the app is already the latest version; on a request error the error
     * message is shown in the middle of the screen.
     */
    public void checkUpdate() {
        RetrofitManager.getInstance().create(GlobalService.class)
                .getInitConfig(new GetInitConfigRequest()).enqueue(new ServiceCallBack<GlobalConfigResponse>() {
            @Override
            public void success(GlobalConfigResponse response) {
                if (!AppUpdateManager.update(SettingActivity.this, response.appUpdate, false)) {
                    ToastUtils.toast("已是最新版本");
                }
            }

            @Override
            public void error(APIError error) {
                ToastUtils.toastMiddle(error.message);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to the dispatcher, which reacts only to its own request code, so an update
        // check resumes once the storage permissions are granted.
        SettingActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void showLogoutDialog() {
        FCDialog fcDialog = new FCDialog(this);
        fcDialog.setTitle("提示");
        fcDialog.setMessage("确定退出？");
        fcDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                doLogout();
            }
        });
        // The null listener gives the cancel button no action of its own beyond closing.
        fcDialog.setNegativeButton("取消", null);
        fcDialog.show();
    }

    /**
     * Both callbacks end in clearUserInfoAndFinish, so a failed server logout still signs the user
     * out locally. The failure first goes to the shared network error handler.
     */
    public void doLogout() {
        NetworkManager.getInstance().logout(new RequestListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                clearUserInfoAndFinish();
            }

            @Override
            public void onFailed(VolleyError error) {
                NetworkManager.HandleNetworkException(error);
                clearUserInfoAndFinish();
            }
        });

    }

    /**
     * Account data and all cookies are cleared before MainActivity starts, so the new screen opens
     * in a logged-out state; this screen then closes.
     */
    public void clearUserInfoAndFinish() {
        ArtisanAccount.getInstance().clearAccountInfo();
        CookieManager.getInstance(this).getJavaNetCookieJar().removeAll();
        MainActivity.Start(this);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_update:
                // Goes through the permission gate instead of calling checkUpdate directly.
                SettingActivityPermissionsDispatcher.checkUpdateWithPermissionCheck(this);
                break;
            case R.id.layout_help:
                // The help page is a fixed path under the base web URL; the empty last argument is
                // passed as is.
                WebActivity.Start(this, NetworkConsts.URL_WWW_BASE + "/artisan/help/index.html", "");
                break;
            case R.id.layout_about:
                AboutActivity.Start(this);
                break;
            case R.id.layout_logout:
                showLogoutDialog();
                break;
            case R.id.btn_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
        }
    }
}
