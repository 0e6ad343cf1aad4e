package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavora.common.manager.ArtisanAccount;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarJobTest extends JobSupport {

    @Test
    public void pickedPictureIsUploadedAndBecomesTheAccountsAvatar() throws Exception {
        toLogin();
        logIn("13800019005", "190105");
        File photo = new File("target/avatar-photo.png");
        host.screenshot(photo);
        host.put(photo);
        host.tap("关闭");
        ModifyMobileJobTest.openDrawer(this);
        host.tap("#login_container");
        host.tap("#user_img");
        host.tap(photo.getName());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        host.back();   // home reloads the account from the backend
        String avatar = ArtisanAccount.getInstance().getAccount().avatar;
        assertTrue(avatar, avatar.matches("http://.*/artisan-oss/.*\\.jpg"));
    }
}
