package com.quavora.artisan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.quavora.artisan.R;
import com.quavora.artisan.request.CompleteOrderServingRequest;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.wallet.WalletTestServer;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.net.AccountDetail;
import com.quavora.common.utils.GuestUtils;
import com.quavora.common.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The checks CompleteOrderActivity runs before it submits: each missing picture or field stops the
 * submission and says what is missing. The screen is started as OrderProcessor starts it, with the
 * order as the "KEY_ORDER" extra, and loads its picture config, order and acceptance items from
 * WalletTestServer.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteOrderActivityTest {
    static final String OK = WalletTestServer.OK;
    String picConfigs = "[]";
    String orderExtra = "";
    String acceptance = "{" + OK + ",\"acceptanceItemVOS\":[{\"items\":[{\"content\":\"安装\"}]}]}";
    final List<String> requests = new ArrayList<>();
    final AccountDetail account = new AccountDetail();
    CompleteOrderActivity activity;
    final CompleteOrderServingRequest request = new CompleteOrderServingRequest();

    @Before
    public void setUp() {
        WalletTestServer.install((path, body) -> {
            requests.add(path + " " + body);
            return path.endsWith("picture/config") ? "{" + OK + ",\"completePicConfigs\":" + picConfigs + "}"
                    : path.endsWith("detail/V2") ? "{" + OK + ",\"orderVO\":" + order() + "}"
                    : path.endsWith("acceptance/item") ? acceptance : "{" + OK + "}";
        });
        Application app = RuntimeEnvironment.getApplication();
        SpUtil.init(PreferenceManager.getDefaultSharedPreferences(app));
        account.positionTypeCode = "CROWDSOURCE";
        GuestUtils.sLastClickTime = -GuestUtils.INTERVAL;
    }

    @After
    public void tearDown() {
        WalletTestServer.uninstall();
    }

    /** The order, as the list hands it over and as the order detail returns it. */
    String order() {
        return "{\"orderId\":\"O1\",\"products\":[{\"servingCode\":\"INSTALL\",\"firstCategoryName\":\"锁具\"}]" + orderExtra + "}";
    }

    void open() {
        ArtisanAccount.getInstance().saveAccount(account);
        Order order = new Gson().fromJson(order(), Order.class);
        activity = Robolectric.buildActivity(CompleteOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompleteOrderActivity.class).putExtra("KEY_ORDER", order)).setup().get();
        ShadowLooper.idleMainLooper();
    }

    String submit() {
        activity.mBinding.completeSubmit.performClick();
        return toast();
    }

    void tickAcceptanceItem() {
        ((CheckBox) activity.mBinding.acceptContainer.findViewById(R.id.accept_item_name)).setChecked(true);
    }

    private String toast() {
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void submitWithoutAcceptanceItemStops() {
        open();
        assertEquals("请选择施工项", submit());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void submitWithMissingLockPictureStops() {
        open();
        tickAcceptanceItem();
        assertEquals("请上传门锁正面", submit());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void configuredPictureMissingNamesItsPrompt() {
        picConfigs = "[{\"code\":\"DOOR\",\"prompt\":\"门牌号照片\"}]";
        open();
        tickAcceptanceItem();
        assertEquals("请上传门牌号照片", submit());
    }

    @Test
    public void missingArtisanSignatureStops() {
        open();
        assertFalse(activity.checkOtherPic(request));
        assertEquals("请上传完工签名", toast());
    }

    @Test
    public void networkBindFailureNeedsSignMobile() {
        acceptance = "{" + OK + ",\"needNetworkBind\":true,\"acceptanceItemVOS\":[]}";
        account.signatureUrl = "https://files.example/sign.png";
        open();
        // What the "not bound" radio button writes through the binding.
        activity.mBinding.getVm().networkBindSuccess.set(false);
        activity.mBinding.executePendingBindings();
        activity.mBinding.networkBindSignMobile.setText("");
        assertFalse(activity.checkOtherPic(request));
        assertEquals("请填写联网签字客户手机号", toast());
    }

    @Test
    public void agentChargeNeedsPaymentChoice() {
        orderExtra = ",\"agentChargeAmount2\":10";
        open();
        assertFalse(activity.checkAgentCharge(request));
        assertEquals("请选择代收货款客户是否支付完成", toast());
    }

    @Test
    public void paidAgentChargeNeedsPaymentScreenshot() {
        orderExtra = ",\"agentChargeAmount2\":10";
        open();
        activity.mBinding.agentChargePaySuccess.setChecked(true);
        assertFalse(activity.checkAgentCharge(request));
        assertEquals("请上传客户支付完成的截图", toast());
    }

    @Test
    public void miOrderNeedsProcessMethod() {
        orderExtra = ",\"authenticationMerchantName\":\"小米\"";
        open();
        activity.mBinding.installMethod.setRadioPositive(false);
        assertFalse(activity.checkFaultAndProcessMethod(request));
        assertEquals("请选择处理方法", toast());
    }

    /** A HaiKang acceptance form left unfilled stops the completion: it is not submitted. */
    @Test
    public void unfilledHaiKangFormStopsCompletion() throws Exception {
        String form = "{\"id\":\"H\",\"name\":\"安装参数\",\"type\":\"container\",\"data\":[{\"id\":\"1\",\"name\":\"安装路数\",\"type\":\"input\"}]}";
        acceptance = "{" + OK + ",\"acceptanceItemVOS\":[],\"haiKangAcceptJson\":" + new Gson().toJson(form) + "}";
        orderExtra = ",\"authenticationMerchantName\":\"海康威视\"";
        open();
        activity.commit(request);
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("请填写安装路数", toast());
        assertFalse(requests.toString(), requests.toString().contains("serving/complete"));
    }

    @Test
    public void reissuedPartIsAnsweredAsBadPartAndReported() {
        orderExtra = ",\"reissuePartsInfos\":[{\"id\":5}]";
        open();
        assertTrue(requests.contains("/services/artisan/rs/order/current/replacement/parts/used/status {\"id\":5,\"sparePartUsed\":false}"));
        assertTrue(activity.checkSpareParts(request));
    }
    /** The measure form's required choices, in their order: a later one is refused until the earlier ones are chosen. */
    @Test
    public void measureFormRequiredChoicesGoInOrder() {
        String choice = "{\"id\":\"%s\",\"name\":\"%s\",\"type\":\"single\",\"code\":\"%s\",\"options\":[{\"id\":\"Y\",\"name\":\"是\"},{\"id\":\"N\",\"name\":\"否\"}]}";
        String form = "{\"id\":\"F\",\"name\":\"测量\",\"type\":\"container\",\"data\":["
                + String.format(choice, "1", "有无孔位", "hava_hole") + "," + String.format(choice, "2", "纱窗材料", "sccl_0003") + "]}";
        acceptance = "{" + OK + ",\"acceptanceItemVOS\":[],\"acceptJsonToView\":" + new Gson().toJson(form) + "}";
        orderExtra = ",\"products\":[{\"servingCode\":\"MEASUREMENT\",\"firstCategoryName\":\"纱窗\",\"number\":1}]";
        open();
        assertEquals("请先完成必填项：有无孔位、纱窗材料", activity.getUncompletedRequiredFieldsMessage(0));
        List<android.widget.RadioButton> buttons = new ArrayList<>();
        collect(activity.mBinding.measureJsonContainer, buttons);
        buttons.get(2).setChecked(true);                    // 纱窗材料 before 有无孔位
        assertEquals("请先选择：有无孔位", toast());
        assertFalse(buttons.get(2).isChecked());
        buttons.get(0).setChecked(true);
        buttons.get(2).setChecked(true);
        assertTrue(buttons.get(2).isChecked());
        assertEquals("", activity.getUncompletedRequiredFieldsMessage(0));
    }

    static void collect(android.view.View v, List<android.widget.RadioButton> out) {
        if (v instanceof android.widget.RadioButton) out.add((android.widget.RadioButton) v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }
}
