package com.quavora.artisan.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.quavora.artisan.R;
import com.quavora.artisan.utils.JsNative;
import com.quavora.artisan.utils.Router;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.view.TitleBar;

import java.io.File;
import java.util.Arrays;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.RuntimePermissions;

/**
 * In-app web page (extra "url", also reached through action jy.intent.action.content_web) with the
 * {@link JsNative} bridge. A page's file request is answered with a photo from Camera2Activity,
 * its location request once the location permissions are held; the optional right text opens the
 * page in the system browser.
 */
@RuntimePermissions
public class WebActivity extends BaseActivity {

    private static final int REQUEST_PICTURE = 100;

    public TitleBar mTitleBar;
    public WebView mWebView;
    public ProgressBar mProgressBar;
    public ValueCallback<Uri[]> mFileCallback;
    public GeolocationPermissions.Callback mGeoCallback;
    public String mGeoOrigin;

    public static void Start(Context context, String url, String title) {
        Start(context, url, title, null);
    }

    public static void Start(Context context, String url, String title, String rightText) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("rightText", rightText);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void afterCreate(Bundle bundle) {
        mTitleBar = findViewById(R.id.title_bar);
        mWebView = findViewById(R.id.web_view);
        mProgressBar = findViewById(R.id.progress_bar);
        final String url = getIntent().getStringExtra("url");
        final String title = getIntent().getStringExtra("title");
        mTitleBar.setTitle(title);
        mTitleBar.setLeftBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        String rightText = getIntent().getStringExtra("rightText");
        if (!TextUtils.isEmpty(rightText)) {
            mTitleBar.setRightText(rightText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            });
        }

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        mWebView.addJavascriptInterface(new JsNative(), "JsNative");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Web links on the start page's site stay in the page, others go to the browser;
                // app links (jy://) and other schemes go to the router
                // or to whatever app handles them.
                if (link.startsWith("http")) {
                    if (sameHost(link, url)) {
                        return false;
                    }
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    } catch (Exception e) {
                        // no browser
                    }
                    return true;
                }
                if (!Router.open(link)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    } catch (Exception e) {
                        // no app for this scheme
                    }
                }
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title)) {
                    mTitleBar.setTitle(pageTitle);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                if (mFileCallback != null) {
                    mFileCallback.onReceiveValue(null);
                }
                mFileCallback = callback;
                WebActivityPermissionsDispatcher.showCameraWithPermissionCheck(WebActivity.this);
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                mGeoOrigin = origin;
                mGeoCallback = callback;
                WebActivityPermissionsDispatcher.showLocationWithPermissionCheck(WebActivity.this);
            }
        });
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    private static boolean sameHost(String a, String b) {
        String host = Uri.parse(a).getHost();
        return host != null && b != null && host.equalsIgnoreCase(Uri.parse(b).getHost());
    }

    @NeedsPermission({"android.permission.CAMERA"})
    public void showCamera() {
        startActivityForResult(new Intent(this, Camera2Activity.class), REQUEST_PICTURE);
    }

    @NeedsPermission({"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    public void showLocation() {
        if (mGeoCallback != null) {
            mGeoCallback.invoke(mGeoOrigin, true, false);
            mGeoCallback = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WebActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        // A refusal still answers the page's pending file or location request.
        if (!PermissionUtils.verifyPermissions(grantResults)) {
            boolean camera = Arrays.asList(permissions).contains("android.permission.CAMERA");
            if (camera && mFileCallback != null) {
                mFileCallback.onReceiveValue(null);
                mFileCallback = null;
            } else if (!camera && mGeoCallback != null) {
                mGeoCallback.invoke(mGeoOrigin, false, false);
                mGeoCallback = null;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICTURE && mFileCallback != null) {
            String path = resultCode == RESULT_OK && data != null ? data.getStringExtra(Camera2Activity.KEY_PICTURE_PATH) : null;
            mFileCallback.onReceiveValue(path == null ? null : new Uri[]{Uri.fromFile(new File(path))});
            mFileCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
