package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.quavora.artisan.ui.activity.MainActivity;
import com.quavora.artisan.wallet.PreSignWalletContractActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** An artisan without a contract acknowledges the points, accepts the contract and signs it on the e-sign page. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContractJobTest extends JobSupport {

    @Test
    public void unsignedArtisanSignsTheContractAndIsNoLongerAsked() {
        toLogin();
        logIn("13800019009", "190109");
        host.tap("去签约");
        host.tap("我已阅读并理解平台服务规范");
        host.tap("我承诺按约定时间上门服务");
        host.tap("下一步");
        assertEquals("请确认勾选以上所有项", ShadowToast.getTextOfLatestToast());
        assertEquals(PreSignWalletContractActivity.class, host.top().getClass());
        host.tap("我了解服务费由平台代为结算");
        host.tap("下一步");
        host.tap("同意");
        host.tap("确认签署");
        host.find("您已完成签约，请返回App接单。");
        host.back();
        host.back();
        assertEquals(MainActivity.class, host.top().getClass());
        assertFalse(host.describe(), host.describe().contains("去签约"));
    }
}
