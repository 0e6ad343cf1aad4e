package com.quavora.artisan.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavora.artisan.response.vo.PayPlatformStatusVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The platform list's mapping of a platform code to its sign-up screen; signed ones open nothing. */
@RunWith(RobolectricTestRunner.class)
public class PayPlatformStatusVOTest {
    Activity list = Robolectric.buildActivity(Activity.class).setup().get();

    String opens(String code, boolean signed) {
        PayPlatformStatusVO vo = new PayPlatformStatusVO();
        vo.code = code;
        vo.signStatus = signed;
        vo.toSignContract(new View(list));
        Intent next = shadowOf(list).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName() + " " + next.getStringExtra("invoiceTypeCode");
    }

    @Test
    public void codesOpenTheirSignUpScreens() {
        assertEquals(".wallet.JuLingAuthenticationActivity null", opens("JIANGDA_JULING", false));
        assertEquals(".wallet.ZhuChengAuthActivity ZHUCHENG", opens("ZHUCHENG", false));
        assertEquals(".wallet.ZhuChengAuthActivity CAI_XING_BANG_HN", opens("CAI_XING_BANG_HN", false));
        assertEquals(".wallet.HuiSuiBaAuthActivity HUISHUI_BA", opens("HUISHUI_BA", false));
        assertEquals(".wallet.PlatformSignContractActivity YUN_ZHANG_HU", opens("YUN_ZHANG_HU", false));
        assertNull(opens("HUISHUI_BA", true));
        assertNull(opens("OTHER", false));
    }
}
