package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;

import com.quavora.artisan.response.vo.PayPlatformStatusVO;
import com.quavora.artisan.wallet.JuLingWxCodeActivity;
import com.quavora.artisan.wallet.WalletActivity;
import com.quavora.artisan.wallet.WeihuoAuthenticationActivity;
import com.quavora.artisan.wallet.WithdrawSignContractActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Signing up with JuLing (WeChat code), ZhuCheng (the platform's signing page) and HuiSuiBa (drawn signature, address) shows them signed; Weihuo takes the real-name data. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayoutPlatformsJobTest extends JobSupport {

    @Test
    public void signedPlatformsShowSigned() {
        home("13800018002", "180002");
        host.menu("我的钱包");
        host.tap("打款平台签约");
        host.tap("聚灵");
        host.tap("#tv_juling_sign");
        assertEquals(JuLingWxCodeActivity.class, host.top().getClass());
        host.back();
        host.back();
        host.tap("筑城");
        host.tap("去签约");
        host.tap("同意并签约");
        for (int i = 0; i < 4; i++) host.back();
        assertEquals("您还有2个打款平台未签约，请及时签约。", host.texts(host.top().findViewById(com.quavora.artisan.R.id.wallet_warning)).get(0).replace("#wallet_warning", ""));
        host.tap("打款平台签约");
        List<String> states = new ArrayList<>();
        for (PayPlatformStatusVO p : ((WithdrawSignContractActivity) host.top()).mAdapter.getData()) states.add(p.name + p.showDesc());
        assertEquals("[惠税吧去签约, 聚灵已签约, 筑城已签约, 云账户去签约]", states.toString());
    }

    @Test
    public void huiSuiBaTakesTheDrawnSignatureAndTheAddress() {
        home("13800018002", "180002");
        host.menu("我的钱包");
        host.tap("打款平台签约");
        host.tap("惠税吧");
        host.draw("#signature_view");
        host.tap("#save");
        assertEquals("请选择个人所在省市区～", ShadowToast.getTextOfLatestToast());
        host.tap("#personal_location");
        host.tap("北京市");
        host.tap("北京市");
        host.tap("海淀区");
        host.type("#personal_detail_address", "海淀区示例路2号");
        host.tap("#save");
        assertEquals("签约成功", ShadowToast.getTextOfLatestToast());
        host.back();
        host.tap("打款平台签约");
        assertEquals("惠税吧已签约", ((WithdrawSignContractActivity) host.top()).mAdapter.getData().get(0).name
                + ((WithdrawSignContractActivity) host.top()).mAdapter.getData().get(0).showDesc());
    }

    @Test
    public void weihuoRealNameIsSubmittedOnce() {
        toLogin();
        logIn("13800018002", "180002");
        host.open(WeihuoAuthenticationActivity.class.getName(), new android.content.Intent());
        host.tap("#btn_commit");
        host.tap("知道了");
        host.open(WeihuoAuthenticationActivity.class.getName(), new android.content.Intent());
        host.find("已提交实名信息，请按短信完成注册");
        assertEquals(android.view.View.GONE, host.top().findViewById(com.quavora.artisan.R.id.btn_commit).getVisibility());
    }
}
