/*
 * Shows a contract PDF downloaded from the URL passed in the launching intent, then lets the user
 * accept or decline signing it. afterCreate reads the URL, closes the screen if it is empty, and
 * asks SignContractActivityPermissionsDispatcher to check storage permissions; once they are held
 * it calls externalStorage, which starts the download. The download callback renders the saved
 * file in the PDFView on the UI thread. Confirm calls the sign-contract service and, depending on
 * the response, opens face authentication, finishes as signed, or hands off to the H5 signing
 * screen; decline shows a toast and closes.
 */
package com.quavora.artisan.ui.activity.global;

import com.quavora.artisan.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.quavora.artisan.manager.Downloader;
import com.quavora.artisan.net.WalletService;
import com.quavora.artisan.response.AcceptEqbSignContractResponse;
import com.quavora.artisan.ui.activity.WebActivity;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.GuestUtils;
import com.quavora.common.utils.ToastUtils;

import java.io.File;

import butterknife.OnClick;

public class SignContractActivity extends BaseActivity implements OnErrorListener {
    /**
     * Entry point that SignContractActivityPermissionsDispatcher calls once the storage
     * permissions are held, either right away or after the user grants them.
     */
    public void externalStorage() {
        downloadPdfFile();
    }

    public PDFView mPDFView;
    public String url;

    /**
     * Stores the URL under KEY_CONTRACT_URL, which afterCreate reads back and uses to decide
     * whether the screen can run at all.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, SignContractActivity.class);
        intent.putExtra("KEY_CONTRACT_URL", url);
        context.startActivity(intent);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("KEY_CONTRACT_URL");
        // A null or empty URL cannot be downloaded or named, so the screen closes before any
        // permission request or view lookup.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        SignContractActivityPermissionsDispatcher.externalStorageWithPermissionCheck(this);
        mPDFView = (PDFView) findViewById(R.id.pdfView);
        // ButterKnife.bind is never called, so the @OnClick buttons are wired here.
        findViewById(R.id.confirm).setOnClickListener(this::onViewClicked);
        findViewById(R.id.disagree).setOnClickListener(this::onViewClicked);

    }

    public final void downloadPdfFile() {
        showLoading("加载中");
        // The saved file name is the text after the last '/'; for example "a/b/contract.pdf" gives
        // "contract.pdf". A URL with no slash gives lastIndexOf -1, so the whole URL becomes the
        // name.
        Downloader.Config config = new Downloader.Config(url, Downloader.DIR_FILE_STR, url.substring(url.lastIndexOf("/") + 1));
        config.setCallback(new Downloader.DownloadCallback() {
            @Override
            public void success(final String path) {
                hideLoading();
                // PDFView must be configured from the UI thread, so the rendering work is posted
                // there rather than run inside the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        File file = new File(path);
                        // Renders from page 0 with annotations and a scroll handle; load errors
                        // are routed to this activity's onError.
                        PDFView.Configurator configurator = mPDFView.fromFile(file);
                        configurator.defaultPage(0);
                        configurator.enableAnnotationRendering(true);
                        configurator.scrollHandle(new DefaultScrollHandle(SignContractActivity.this));
                        configurator.onError(SignContractActivity.this);
                        configurator.load();
                    }
                });
            }

            @Override
            public void failed() {
                hideLoading();
                ToastUtils.toast("加载失败，请重试");
            }
        });
        Downloader.getInstance().enqueueTask(config);
    }

    @OnClick({R.id.confirm, R.id.disagree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // A rapid second tap is ignored, so only one accept request is sent.
                if (GuestUtils.doubleClicked()) return;
                showLoading("");
                RetrofitManager.getInstance().create(WalletService.class).acceptEqbSignContract().enqueue(new ServiceCallBack<AcceptEqbSignContractResponse>() {
                    @Override
                    public void success(AcceptEqbSignContractResponse data) {
                        hideLoading();
                        // The checks run in this order: an unauthenticated user with an auth link
                        // goes to face authentication first and this screen stays open; an
                        // existing contract counts as signed and closes; anything else opens
                        // EqbSignH5Activity with the signing URL and the view_file flag, then
                        // closes.
                        if (!data.authenticated && !TextUtils.isEmpty(data.authLink)) {
                            WebActivity.Start(SignContractActivity.this, data.authLink, "人脸认证", "在浏览器打开");
                        } else if (data.existContract) {
                            ToastUtils.toastMiddle("签约成功");
                            finish();
                        } else {
                            Intent intent = new Intent(SignContractActivity.this, EqbSignH5Activity.class);
                            intent.putExtra("url", data.signContractUrl);
                            intent.putExtra("view_file", true);
                            startActivity(intent);
                            finish();
                        }

                    }

                    @Override
                    public void error(APIError error) {
                        hideLoading();
                        ToastUtils.toast(error.message);
                    }
                });
                break;
            // Declining sends no request; it shows the failure toast and closes.
            case R.id.disagree:
                ToastUtils.toastMiddle("签约失败");
                finish();
                break;
        }
    }

    @Override
    public void onError(Throwable t) {
        // String.valueOf keeps the log call working when the throwable has no message; it logs
        // "null" instead.
        Log.e("PDFViewer", String.valueOf(t.getMessage()), t);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_contract;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant result so the dispatcher can start the download once storage access
        // is granted.
        SignContractActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
