package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.Gravity;

import com.quavora.artisan.ui.activity.MainActivity;
import com.quavora.artisan.ui.activity.ModifyMobileActivity;
import com.quavora.artisan.ui.activity.MyActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModifyMobileJobTest extends JobSupport {

    /** The drawer slid open, as the user's swipe or the toolbar's menu button does. */
    static void openDrawer(JobSupport job) {
        ((MainActivity) job.host.top()).mDrawerLayout.openDrawer(Gravity.START, false);
        job.host.settle();
    }

    @Test
    public void newNumberConfirmedByItsCodeIsTheOneTheNextLoginUses() {
        home("13800019005", "190105");
        openDrawer(this);
        host.tap("#login_container");
        host.tap("#mobile");
        host.type("#modify_mobile_mobile", "13800019015");
        host.tap("#modify_mobile_code_send");
        host.type("#modify_mobile_code", backend.sms());
        host.tap("#modify_mobile_submit");
        MyActivity my = (MyActivity) host.top();
        assertEquals("13800019015", my.mBinding.mobile.getDesc());

        host.back();
        host.menu("#main_about");
        host.tap("#layout_logout");
        host.tap("确定");
        logIn("13800019015", "190105");
        assertEquals("13800019015", ((MainActivity) host.top()).mobileTextView.getText().toString());
    }

    @Test
    public void numberKeptIsTheOneTheCodeWasSentTo() {
        toLogin();
        logIn("13800019006", "190106");
        openDrawer(this);
        host.tap("#login_container");
        host.tap("#mobile");
        host.type("#modify_mobile_mobile", "13800019016");
        host.tap("#modify_mobile_code_send");
        host.type("#modify_mobile_mobile", "13800019026");   // edited after the code was sent
        host.type("#modify_mobile_code", backend.sms());
        host.tap("#modify_mobile_submit");
        assertEquals("13800019016", ((MyActivity) host.top()).mBinding.mobile.getDesc());
    }

    @Test
    public void onlyElevenDigitNumbersStartingWithOneGetACode() {
        host.open(ModifyMobileActivity.class.getName(), new Intent());
        for (String bad : new String[]{"", "1380001901", "138000190150", "23800019015", "1380001901a"}) {
            host.type("#modify_mobile_mobile", bad);
            host.tap("#modify_mobile_code_send");
            assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        }
        assertNull(backend.last("(.*code/send -> 200013)"));   // the backend refuses every one of them
        assertSame(ModifyMobileActivity.class, host.top().getClass());
    }
}
