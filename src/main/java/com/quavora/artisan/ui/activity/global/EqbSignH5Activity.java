package com.quavora.artisan.ui.activity.global;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quavora.common.base.BaseActivity;

/**
 * The e-sign page: loads the "url" extra (SignContractActivity passes the sign-contract link) in a
 * WebView. With "view_file" a file the page offers (the contract) opens in the device's viewer.
 * Back steps through the page history before closing.
 */
public class EqbSignH5Activity extends BaseActivity {
    public WebView mWebView;

    @Override
    public int getLayoutId() {
        // -1 because the WebView is the whole content, set in afterCreate.
        return -1;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mWebView = new WebView(this);
        setContentView(mWebView);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        if (getIntent().getBooleanExtra("view_file", false)) {
            mWebView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            });
        }
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
