/*
 * Displays a PDF either from a local path passed by Start or after downloading it from a URL
 * passed by downloadAndOpen. afterCreate picks the source from the intent extras. If both pdf_url
 * and pdf_name are present, it downloads the file through Downloader into its file directory,
 * named by an MD5 of the URL, and hands the saved path to displayFromAsset. Otherwise it shows the
 * PDF_FILE path directly. displayFromAsset renders the file on the UI thread.
 */
package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.Downloader;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.utils.ImageTools;
import com.quavora.common.utils.ToastUtils;

import java.io.File;

public class PDFViewActivity extends BaseActivity {

    public PDFView pdfView;
    /**
     * Page the viewer opens on; zero is the first page.
     */
    public Integer pageNumber = 0;

    public static void Start(Context context, String pdfFile) {
        Intent intent = new Intent();
        intent.setClass(context, PDFViewActivity.class);
        intent.putExtra("PDF_FILE", pdfFile);
        context.startActivity(intent);
    }

    public static void downloadAndOpen(Context mContext, String pdfUrl, String pdfName) {
        Intent intent = new Intent(mContext, PDFViewActivity.class);
        // The NEW_TASK flag lets a context that is not an activity start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("pdf_url", pdfUrl);
        intent.putExtra("pdf_name", pdfName);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_view;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        pdfView = this.findViewById(R.id.pdfView);
        String pdfUrl = getIntent().getStringExtra("pdf_url");
        String pdfName = getIntent().getStringExtra("pdf_name");
        // Falls back to the PDF_FILE path when either download extra is missing or empty, which is
        // always the case for intents built by Start.
        if (TextUtils.isEmpty(pdfUrl) || TextUtils.isEmpty(pdfName)) {
            displayFromAsset(getIntent().getStringExtra("PDF_FILE"));
        } else {
            showLoading("加载中");
            // The file name is the MD5 of the URL, so the same URL always maps to the same name.
            Downloader.Config config = new Downloader.Config(pdfUrl, Downloader.DIR_FILE_STR, ImageTools.md5(pdfUrl));
            config.setCallback(new Downloader.DownloadCallback() {
                @Override
                public void success(String path) {
                    hideLoading();
                    displayFromAsset(path);
                }

                @Override
                public void failed() {
                    hideLoading();
                    ToastUtils.toast("加载失败，请重试");
                }
            });
            Downloader.getInstance().enqueueTask(config);
        }
    }

    public final void displayFromAsset(final String path) {
        // Runs on the UI thread so it can be called from the download callback whatever thread
        // that callback uses.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                File file = new File(path);
                PDFView.Configurator configurator = pdfView.fromFile(file);
                // Opens the file on pageNumber, with annotations drawn and a scroll handle
                // attached; nothing renders until load is called.
                configurator.defaultPage(pageNumber);
                configurator.enableAnnotationRendering(true);
                configurator.scrollHandle(new DefaultScrollHandle(PDFViewActivity.this));
                configurator.load();
            }
        });
    }
}
