package com.quavora.artisan.host;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The device's WebView as a plain browser (registered in robolectric.properties): an http(s) page
 * is fetched and its title, paragraphs and links are shown as texts inside the WebView; tapping a
 * link goes through the app's WebViewClient.shouldOverrideUrlLoading (else the page loads), and a
 * "javascript:Name.method('a', b)" link calls the app's JavaScript interface as the page's script
 * would (a bare name is the page's query parameter). The title and progress reach the app's
 * WebChromeClient, the finished page its WebViewClient.
 */
@Implements(WebView.class)
public class PageWebView extends ShadowWebView {
    @RealObject
    private WebView web;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        pushEntryToHistory(url);
        web.post(() -> show(url));
    }

    /** The view takes the place its parent lays it out in (the engine, which would set it, isn't here), so the page's texts are drawn in it. */
    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return Shadow.directlyOn(web, View.class, "setFrame", ClassParameter.from(int.class, left), ClassParameter.from(int.class, top),
                ClassParameter.from(int.class, right), ClassParameter.from(int.class, bottom));
    }

    @Implementation
    @Override
    protected void goBack() {
        super.goBack();
        web.post(() -> show(getUrl()));
    }

    private void show(String url) {
        if (url == null || !url.startsWith("http")) return;
        String page;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            page = "<title>网页无法打开</title><p>" + e + "</p>";
        }
        web.removeAllViews();
        LinearLayout box = new LinearLayout(web.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        int margin = Math.round(8 * web.getResources().getDisplayMetrics().density);   // a browser's page margin
        box.setPadding(margin, margin, margin, margin);
        web.addView(box, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0));
        Matcher m = Pattern.compile("<(h1|p)>(?:<a href=\"([^\"]*)\">)?(.*?)(?:</a>)?</\\1>").matcher(page);
        while (m.find()) {
            TextView t = new TextView(web.getContext());
            t.setText(m.group(3));
            t.setTextSize(m.group(1).equals("h1") ? 20 : 15);
            String href = m.group(2);
            if (href != null) {
                t.setTextColor(0xFF1565C0);
                t.setOnClickListener(v -> follow(url, href));
            }
            box.addView(t);
        }
        Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(page);
        if (getWebChromeClient() != null) {
            getWebChromeClient().onProgressChanged(web, 100);
            if (title.find()) getWebChromeClient().onReceivedTitle(web, title.group(1));
        }
        if (getWebViewClient() != null) getWebViewClient().onPageFinished(web, url);
    }

    private void follow(String page, String href) {
        if (href.startsWith("javascript:")) {
            Matcher call = Pattern.compile("javascript:(\\w+)\\.(\\w+)\\((.*)\\)").matcher(href);
            if (!call.matches()) return;
            List<String> args = new ArrayList<>();
            for (String a : call.group(3).split(",")) {
                a = a.trim();
                if (a.isEmpty()) continue;
                Matcher q = Pattern.compile("[?&]" + Pattern.quote(a) + "=([^&]*)").matcher(page);
                args.add(a.startsWith("'") ? a.substring(1, a.length() - 1) : q.find() ? q.group(1) : null);
            }
            Object bridge = getJavascriptInterface(call.group(1));
            if (bridge == null) return;
            for (Method method : bridge.getClass().getMethods()) {
                if (method.getName().equals(call.group(2)) && method.getParameterCount() == args.size()) {
                    try {
                        method.invoke(bridge, args.toArray());
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                    return;
                }
            }
            return;
        }
        if (getWebViewClient() == null || !getWebViewClient().shouldOverrideUrlLoading(web, href)) web.loadUrl(href);
    }
}
