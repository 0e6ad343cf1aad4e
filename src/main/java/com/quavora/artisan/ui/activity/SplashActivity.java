/*
 * Launch screen that starts MessageService and shows either a custom splash from the cached global
 * config or a plain two-second wait. Either way, showSplashView also fetches a fresh init config,
 * saves it, updates the account type and preloads the splash image. A custom splash shown here
 * therefore comes from a config saved on an earlier launch. Both splash paths end in
 * onCountdownEnd, which opens the first-start flow or MainActivity and finishes. Tapping a custom
 * splash that carries an action jumps to its link instead, and Back is ignored.
 */
package com.quavora.artisan.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.quavora.artisan.App;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.GlobalConfigUtils;
import com.quavora.artisan.net.GlobalService;
import com.quavora.artisan.response.GetInitConfigRequest;
import com.quavora.artisan.response.GlobalConfigResponse;
import com.quavora.artisan.service.MessageService;
import com.quavora.artisan.ui.activity.start.FirstStartActivity;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.artisan.utils.Router;
import com.quavora.artisan.utils.SystemUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.widget.CountdownView;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity implements CountdownView.CountdownEndListener, View.OnClickListener {

    public ImageView mImage;
    public View mRootView;
    public CountdownView mCountdownView;
    /**
     * Link action of the custom splash. It stays null on the default path, so taps on the image do
     * nothing there.
     */
    public String mAction;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {

        MessageService.start(this);

        mRootView = findViewById(R.id.root);
        mImage = (ImageView) findViewById(R.id.image);
        mImage.setOnClickListener(this);
        mCountdownView = (CountdownView) findViewById(R.id.countdownView);
        mCountdownView.setCountdownListener(this);

        final List<String> permissions = new ArrayList<>();
        //已授予的权限
        List<String> granted = new ArrayList<>();
        //需要展示申请理由的权限
        List<String> showRationale = new ArrayList<>();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            }
        }
        permissions.removeAll(granted);

        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                showRationale.add(permission);
            }
        }

        // With no permission left to ask for, the splash starts straight away; otherwise it starts
        // from onRequestPermissionsResult.
        if (permissions.size() > 0) {
            if (permissions.size() != showRationale.size()) {//先弹窗说明再申请
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_permission_request, null);
                View confirm = view.findViewById(R.id.confirm);
                final AlertDialog dialog = new AlertDialog.Builder(this).setTitle("开启示例应用").setView(view).setCancelable(false).create();
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(SplashActivity.this, permissions.toArray(new String[0]), 0x30);
                    }
                });
                dialog.show();
            } else {
                ActivityCompat.requestPermissions(SplashActivity.this, permissions.toArray(new String[0]), 0x30);
            }
        } else {//没有需要申请的权限
            showSplashView();
        }
    }

    public void showSplashView() {
        if (SystemUtils.needShowSplash()) {//显示自定义的启动画面
            showCustomSplash();
        } else {//显示启动默认画面
            showDefaultSplash();
        }

        // Runs alongside the splash already started above, so the splash does not wait on this
        // request; an error is ignored.
        RetrofitManager.getInstance().create(GlobalService.class)
                .getInitConfig(new GetInitConfigRequest()).enqueue(new ServiceCallBack<GlobalConfigResponse>() {
            @Override
            public void success(GlobalConfigResponse response) {
                if (response == null) return;
                //更新保存下载得到得信息
                GlobalConfigUtils.getInstance().saveGlobalConfig(response);
                // A null response is ignored above. Without artisanInfo the account type is left as is.
                if (response.artisanInfo != null) {
                    ArtisanAccount.getInstance().updateAccountType(response.artisanInfo.positionTypeCode);
                }
                if (response.appSplash != null) {
                    Glide.with(App.getApp()).load(response.appSplash.url).preload();
                }
            }

            @Override
            public void error(APIError error) {

            }
        });
    }

    /**
     * Waits 2000 ms on the image view's handler, then routes on as if a countdown had ended.
     */
    public void showDefaultSplash() {
        mImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                onCountdownEnd();
            }
        }, 2000);
    }

    public void showCustomSplash() {
        // Reads the config saved by an earlier launch. If none is stored or it has no splash
        // entry, the default wait is used instead.
        GlobalConfigResponse response = GlobalConfigUtils.getInstance().getGlobalConfig();
        if (response == null || response.appSplash == null) {
            showDefaultSplash();
            return;
        }

        mRootView.setVisibility(View.VISIBLE);
        mAction = response.appSplash.action;
        Glide.with(this).load(response.appSplash.url).into(mImage);

        // The duration comes from the config and goes straight to the countdown view, whose end
        // calls onCountdownEnd.
        mCountdownView.startCountdown(response.appSplash.duration);
        // Stamps the show time and saves the config back, so the stored copy records this display.
        response.appSplash.lastShowTime = System.currentTimeMillis();
        GlobalConfigUtils.getInstance().saveGlobalConfig(response);
    }


    @Override
    public void onCountdownEnd() {
        // FIRST_START defaults to true, so a missing preference opens the first-start flow.
        // Otherwise MainActivity opens unless the launch intent carries BACK_TO_FRONT as true, in
        // which case the splash just closes. finish runs in every case.
        if (DataUtils.GetPreference(this, "FIRST_START", true)) {
            startActivity(new Intent(this, FirstStartActivity.class));
        } else if (!getIntent().getBooleanExtra("BACK_TO_FRONT", false)) {
            MainActivity.Start(this);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(mAction)) return;
        // Both intents start together, so MainActivity sits under the linked screen and Back from
        // the link lands there. The countdown is stopped before leaving.
        Intent[] intents = {new Intent(this, MainActivity.class), Router.getLinkIntent(mAction)};
        mCountdownView.stopCountdown();
        startActivities(intents);
        finish();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The splash starts whatever the grant results are, so a denial does not block the launch.
        showSplashView();
    }
}
