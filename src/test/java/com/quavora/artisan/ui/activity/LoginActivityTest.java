package com.quavora.artisan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.quavora.artisan.wallet.WalletTestServer.OK;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.quavora.artisan.R;
import com.quavora.artisan.wallet.WalletTestServer;
import com.quavora.common.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Login form checks before the SMS code is requested or the login is sent; the backend is a local
 * stand-in answering on the calling thread and recording the paths asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    final List<String> paths = new ArrayList<>();
    LoginActivity activity;

    @Before
    public void setUp() {
        SpUtil.init(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
        WalletTestServer.install((path, body) -> {
            paths.add(path);
            return path.endsWith("mobile/regist") ? "{" + OK + ",\"registed\":true}"
                    : path.endsWith("captcha.rhtm") ? "{" + OK + ",\"captchaToken\":\"t1\",\"captcha\":\"data:image/png;base64,AAAA\"}"
                    : path.endsWith("sendValidationCode") ? "{" + OK + "}"
                    : "{\"resultCode\":\"900000\",\"resultMsg\":\"x\"}";
        });
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        activity = controller.setup().get();
        paths.clear();
    }

    @After
    public void tearDown() {
        WalletTestServer.uninstall();
    }

    void fill(String mobile, String code, boolean agreed) {
        ((EditText) activity.findViewById(R.id.mobile)).setText(mobile);
        ((EditText) activity.findViewById(R.id.code)).setText(code);
        ((CheckBox) activity.findViewById(R.id.privacy)).setChecked(agreed);
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyCaptchaIsNotSent() {
        fill("13800138000", "", true);
        click(R.id.send_code);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("请输入图形验证码"));
        assertFalse(paths.get(paths.size() - 1).endsWith("sendValidationCode"));
    }

    @Test
    public void malformedMobileAsksNothing() {
        fill("1380013800", "", true);
        click(R.id.send_code);
        assertTrue(ShadowToast.showedToast("手机号格式不正确"));
        assertTrue(paths.isEmpty());
    }

    @Test
    public void sendCodeNeedsPrivacyConsent() {
        fill("13800138000", "", false);
        click(R.id.send_code);
        assertTrue(ShadowToast.showedToast("请勾选同意后在登录！"));
        assertTrue(paths.isEmpty());
    }

    @Test
    public void submitEnabledOnlyWithMobileAndCode() {
        fill("13800138000", "", true);
        assertFalse(activity.findViewById(R.id.submit).isEnabled());
        fill("13800138000", "123456", true);
        assertTrue(activity.findViewById(R.id.submit).isEnabled());
        fill("", "123456", true);
        assertFalse(activity.findViewById(R.id.submit).isEnabled());
    }

    @Test
    public void loginNeedsPrivacyConsent() {
        fill("13800138000", "123456", false);
        click(R.id.submit);
        assertTrue(ShadowToast.showedToast("请勾选同意后在登录！"));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
