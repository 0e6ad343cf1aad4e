package com.quavora.artisan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The in-app web page: started from any context, it loads the given address under the given
 * title, and its right text hands the page to the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void pageOpensWithTitleAndRightTextGoesToBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        WebActivity.Start(app, "https://www.example.test/help.html", "帮助", "在浏览器打开");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, started);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        WebActivity activity = controller.setup().get();
        assertEquals("https://www.example.test/help.html", shadowOf(activity.mWebView).getLastLoadedUrl());
        assertEquals("帮助", activity.mTitleBar.mMiddleText.getText().toString());
        assertEquals(View.VISIBLE, activity.mTitleBar.mRightText.getVisibility());

        activity.mTitleBar.mRightText.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://www.example.test/help.html"), browser.getData());
    }
}
