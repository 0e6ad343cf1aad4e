package com.quavora.artisan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.preference.PreferenceManager;
import android.view.View;

import com.quavora.artisan.request.CompleteOrderServingRequest;
import com.quavora.artisan.response.vo.CompletePicConfigVO;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.OrderLogisticsTrajectoryVO;
import com.quavora.artisan.response.vo.Product;
import com.quavora.artisan.response.vo.ServingItemVO;
import com.quavora.artisan.ui.vm.CompleteOrderVm;
import com.quavora.common.CommonModule;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.net.AccountDetail;
import com.quavora.common.utils.GuestUtils;
import com.quavora.common.utils.SpUtil;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.SinglePicView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The checks CompleteOrderActivity runs before it submits: each missing picture or field stops the
 * submission and says what is missing.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteOrderActivityTest {
    private CompleteOrderActivity activity;
    private Order order;
    private final CompleteOrderServingRequest request = new CompleteOrderServingRequest();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        CommonModule.getInstance().mApplication = app;
        SpUtil.init(PreferenceManager.getDefaultSharedPreferences(app));
        ToastUtils.init(app);
        AccountDetail account = new AccountDetail();
        account.positionTypeCode = "CROWDSOURCE";
        ArtisanAccount.getInstance().saveAccount(account);
        // Without an order extra afterCreate only binds the layout, so the checks can be driven by hand.
        ActivityController<CompleteOrderActivity> controller = Robolectric.buildActivity(CompleteOrderActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        activity = controller.create().get();
        order = new Order();
        order.orderId = "O1";
        order.products = new ArrayList<>();
        activity.mOrder = order;
        CompleteOrderVm vm = new CompleteOrderVm();
        vm.order = order;
        activity.mBinding.setVm(vm);
        activity.mBinding.executePendingBindings();
        GuestUtils.sLastClickTime = -GuestUtils.INTERVAL;
    }

    private String toast() {
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    private void show(View... views) {
        for (View v : views) {
            v.setVisibility(View.VISIBLE);
        }
    }

    private void hide(View... views) {
        for (View v : views) {
            v.setVisibility(View.GONE);
        }
    }

    @Test
    public void submitWithoutAcceptanceItemStops() {
        activity.completeSubmit();
        assertEquals("请选择施工项", toast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void submitWithMissingLockPictureStops() {
        ServingItemVO item = new ServingItemVO();
        item.content = "安装";
        activity.mAllitems.add(item);
        activity.acceptanceItems.add(item);
        hide(activity.mBinding.specialMerchantPictureContainer, activity.mBinding.specialMerchantPictureContainer2);
        show(activity.mBinding.normalMerchantPictureContainer, activity.mBinding.pic1);
        activity.completeSubmit();
        assertEquals("请上传门锁正面", toast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void configuredPictureMissingNamesItsPrompt() {
        SinglePicView pic = new SinglePicView(activity);
        CompletePicConfigVO config = new CompletePicConfigVO();
        config.prompt = "门牌号照片";
        pic.setTag(config);
        activity.mBinding.pictureContainer.addView(pic);
        show(activity.mBinding.specialMerchantPictureContainer);
        assertFalse(activity.checkCompletePicData(request));
        assertEquals("请上传门牌号照片", toast());
    }

    @Test
    public void missingArtisanSignatureStops() {
        activity.needUploadArtisanSignature = true;
        show(activity.mBinding.artisanSignatureContainer);
        hide(activity.mBinding.networkBindContainer);
        assertFalse(activity.checkOtherPic(request));
        assertEquals("请上传完工签名", toast());
    }

    @Test
    public void networkBindFailureNeedsSignMobile() {
        hide(activity.mBinding.artisanSignatureContainer, activity.mBinding.networkBindSuccessContainer);
        show(activity.mBinding.networkBindContainer, activity.mBinding.networkBindFailContainer);
        activity.mBinding.networkBindSignMobile.setText("");
        assertFalse(activity.checkOtherPic(request));
        assertEquals("请填写联网签字客户手机号", toast());
    }

    @Test
    public void agentChargeNeedsPaymentChoice() {
        order.agentChargeAmount2 = BigDecimal.TEN;
        activity.mBinding.agentChargePayRg.clearCheck();
        assertFalse(activity.checkAgentCharge(request));
        assertEquals("请选择代收货款客户是否支付完成", toast());
    }

    @Test
    public void unpaidAgentChargeNeedsReason() {
        order.agentChargeAmount2 = BigDecimal.TEN;
        activity.mBinding.agentChargePayFailure.setChecked(true);
        activity.mBinding.agentChargeCallMobilePic.setShowImg("https://files.example/call.jpg");
        activity.mBinding.agentChargeFailureNote.setText("");
        assertFalse(activity.checkAgentCharge(request));
        assertEquals("请填写客户未支付原因", toast());
    }

    @Test
    public void miOrderNeedsProcessMethod() {
        Product product = new Product();
        product.servingCode = "INSTALL";
        order.products.add(product);
        order.authenticationMerchantName = "小米";
        activity.mBinding.installMethod.setRadioPositive(false);
        assertFalse(activity.checkFaultAndProcessMethod(request));
        assertEquals("请选择处理方法", toast());
    }

    @Test
    public void unansweredReissuedPartStops() {
        activity.reissuePartsInfos = Collections.singletonList(new OrderLogisticsTrajectoryVO());
        assertFalse(activity.checkSpareParts(request));
        assertEquals("请选择客户备件是否使用", toast());
    }
}
