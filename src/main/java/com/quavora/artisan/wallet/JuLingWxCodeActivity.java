/*
 * Displays the sign URL passed in the intent as a rounded image and lets the user save it to the
 * gallery. Saving loads the same URL again as a bitmap through Glide and hands it to FileUtils,
 * reporting each outcome with a toast.
 */
package com.quavora.artisan.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavora.artisan.R;
import com.quavora.artisan.utils.FileUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.utils.GlideUtils;
import com.quavora.common.utils.ToastUtils;

/**
 * 签约二维码页面
 */
public class JuLingWxCodeActivity extends BaseActivity {
    public static void start(Context context, String signUrl) {
        Intent intent = new Intent(context, JuLingWxCodeActivity.class);
        intent.putExtra("signUrl", signUrl);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_juling_wx_code;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        final String signUrl = getIntent().getStringExtra("signUrl");
        ImageView iv = findViewById(R.id.iv_juling_code);
        // Glide loads the URL as an image; this displayed copy is not reused when saving.
        Glide.with(this)
                .load(signUrl)
                .apply(GlideUtils.getRoundCornerOpt())
                .into(iv);
        findViewById(R.id.tv_save_juling_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePictureToGallery(signUrl);
            }
        });
    }

    public final void savePictureToGallery(String url) {
        // A missing or empty extra stops here, before any load starts.
        if (url == null || url.isEmpty()) {
            ToastUtils.toast("图片地址无效");
            return;
        }
        ToastUtils.toast("正在保存图片...");
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The time in milliseconds goes into the name, as in
                        // juling_wx_code_<millis>.jpg, so saves made at different moments get
                        // different names.
                        boolean success = FileUtils.saveImageToGallery(JuLingWxCodeActivity.this, resource, "juling_wx_code_" + System.currentTimeMillis() + ".jpg");
                        if (success) {
                            ToastUtils.toast("图片保存成功");
                        } else {
                            ToastUtils.toast("图片保存失败");
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        ToastUtils.toast("图片下载失败，请检查网络连接");
                    }

                    // The bitmap is not kept after onResourceReady, so there is nothing to release
                    // here.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        
                    }
                });
    }
}
