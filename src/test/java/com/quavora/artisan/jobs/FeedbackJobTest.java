package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.quavora.artisan.ui.activity.SettingActivity;
import com.quavora.artisan.ui.activity.global.FeedbackActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackJobTest extends JobSupport {

    @Test
    public void feedbackTextWithAPictureReachesTheBackend() throws Exception {
        toLogin();
        logIn("13800019005", "190105");
        File photo = new File("target/feedback-photo.png");
        host.screenshot(photo);
        host.put(photo);
        host.tap("关闭");
        host.menu("#main_about");
        host.tap("#btn_feedback");
        host.tap("提交");
        assertSame(FeedbackActivity.class, host.top().getClass());
        assertNull(backend.last("(feedback .*)"));
        host.type("#feedback_et", "接单页面偶尔加载很慢");
        host.tap("#img");
        host.tap(photo.getName());
        host.tap("确定");
        host.tap("提交");
        assertEquals("已上传成功", ShadowToast.getTextOfLatestToast());
        assertSame(SettingActivity.class, host.top().getClass());
        assertNotNull(backend.last("feedback (\\{\"artisanId\":\"A1905\",\"msg\":\"接单页面偶尔加载很慢\".*\"imgs\":\\[\"http://.*\\.jpg\"\\].*)"));
    }
}
