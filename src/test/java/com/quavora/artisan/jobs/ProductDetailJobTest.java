package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.quavora.artisan.R;
import com.quavora.artisan.manager.Downloader;
import com.quavora.artisan.ui.activity.PDFViewActivity;
import com.quavora.artisan.ui.activity.ProductDetailActivity;
import com.quavora.artisan.ui.activity.VideoActivity;
import com.quavora.common.net.RetrofitManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** A product of an order shows its catalogue entry; its video is cached and then played from the device, its manual opens. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductDetailJobTest extends JobSupport {

    @Test
    public void productShowsItsMaterialsAndTheCachedVideoPlaysFromTheDevice() {
        home("13800012002", "120022");
        host.tap("待上门");
        host.tap("智能门锁Pro");
        ProductDetailActivity detail = (ProductDetailActivity) host.top();
        host.find("颜色 曜石黑 香槟金 \n开门方式 指纹 密码 钥匙 \n");
        assertEquals(3, ((LinearLayout) detail.findViewById(R.id.linkContainer)).getChildCount());

        host.tap("#cache");
        host.waitFor(1000);
        String url = detail.productDetail.productMaterials.get(1).url;
        File video = new File(Downloader.getDownloadPath(new Downloader.Config(url, Downloader.DIR_VIDEO_STR, "智能门锁Pro安装视频.mp4")));
        assertTrue(video.isFile());
        host.tap("智能门锁Pro安装视频");
        assertEquals(video.getPath(), host.top().getIntent().getStringExtra("path"));
        assertSame(VideoActivity.class, host.top().getClass());
        host.back();
        host.tap("智能门锁Pro安装手册");
        assertSame(PDFViewActivity.class, host.top().getClass());
    }

    /** The user goes back before the product has come: its answer no longer reaches the closed screen. */
    @Test
    public void leavingBeforeTheProductArrivesEndsQuietly() throws Exception {
        home("13800012002", "120022");
        host.tap("待上门");
        View row = host.find("智能门锁Pro");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ProductDetailActivity> screen = Robolectric.buildActivity(ProductDetailActivity.class, open).setup();
        for (int i = 0; i < 200 && RetrofitManager.sOkHttpClient.dispatcher().runningCallsCount() > 0; i++) Thread.sleep(50);   // the answer is on its way to the screen
        screen.pause().stop().destroy();   // and the user has gone back before it is handled
        host.waitFor(300);
        assertNull(screen.get().productDetail);
    }
}
