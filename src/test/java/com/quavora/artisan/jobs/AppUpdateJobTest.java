package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavora.artisan.R;
import com.quavora.artisan.host.LocalBackend;
import com.quavora.artisan.manager.AppUpdateManager;
import com.quavora.artisan.response.vo.AppUpdateVO;
import com.quavora.artisan.ui.activity.SettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppUpdateJobTest extends JobSupport {

    /** The sample data with version 1.0.1 (code 2) offered; the app is 1.0.0 (code 1). */
    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("backend.ip", "127.0.19." + (2 + new java.util.Random().nextInt(253)));
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/backend/data.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject update = data.getAsJsonObject("config").getAsJsonObject("appUpdate");
        update.addProperty("versionCode", 2);
        update.addProperty("versionName", "1.0.1");
        update.addProperty("buildName", "artisan-1.0.1.apk");
        update.addProperty("updateMessage", "修复已知问题");
        update.addProperty("downloadUrl", "http://127.0.0.1:10501/files/artisan-1.0.1.apk");
        File file = new File("target/update-data.json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        backend = LocalBackend.start(file.getPath(), false);
    }

    @Test
    public void newerVersionIsDownloadedFromTheBackendAndHandedToTheInstaller() {
        toLogin();
        host.tap("以后再说");
        logIn("13800019005", "190105");
        host.tap("关闭");
        host.menu("#main_about");
        host.tap("#layout_update");
        assertEquals("修复已知问题", ((TextView) host.find("#message")).getText().toString());
        host.tap("立即升级");
        assertNotNull(backend.last("(GET content /files/artisan-1.0.1.apk) -> 200"));
        assertTrue(new File(host.top().getExternalFilesDir("Download"), "artisan-1.0.1.apk").length() > 0);
        assertEquals("立即安装", ((TextView) host.find("#tv_ok")).getText().toString());
    }

    @Test
    public void anUpdateMoreThanTwoVersionsAheadCannotBePutOff() {
        host.open(SettingActivity.class.getName(), new Intent());
        Activity settings = host.top();
        assertFalse(AppUpdateManager.update(settings, version(1, false), false));
        assertFalse(AppUpdateManager.update(settings, version(9, true), false));
        assertNull(host.dialog());
        for (int code : new int[]{3, 4}) {
            assertTrue(AppUpdateManager.update(settings, version(code, false), false));
            host.settle();
            View cancel = host.dialog().findViewById(R.id.tv_cancel);
            assertEquals("versionCode " + code, code - 1 > 2 ? View.GONE : View.VISIBLE, cancel.getVisibility());
            host.dialog().dismiss();
        }
    }

    static AppUpdateVO version(int code, boolean suspended) {
        AppUpdateVO vo = new AppUpdateVO();
        vo.versionCode = code;
        vo.buildName = "artisan-" + code + ".apk";
        vo.suspendedUpdate = suspended;
        vo.forcedUpdate = false;
        return vo;
    }
}
