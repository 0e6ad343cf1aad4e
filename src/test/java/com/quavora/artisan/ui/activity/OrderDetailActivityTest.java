package com.quavora.artisan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.response.vo.Product;
import com.quavora.artisan.ui.vm.OrderDetailVM;
import com.quavora.artisan.ui.activity.order.CustomerPayActivity;
import com.quavora.artisan.ui.activity.order.ModifyOrderInfoActivity;
import com.quavora.artisan.ui.activity.order.map.OrderMapActivity;
import com.quavora.common.CommonModule;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.net.AccountDetail;
import com.quavora.common.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/**
 * The detail screen's action button: which screen it opens for the order's status.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        CommonModule.getInstance().mApplication = app;
        SpUtil.init(PreferenceManager.getDefaultSharedPreferences(app));
    }

    /** Shows the order on the detail screen as the given account type. */
    OrderDetailActivity open(String positionType, Order order) {
        AccountDetail account = new AccountDetail();
        account.id = "7";
        account.positionTypeCode = positionType;
        ArtisanAccount.getInstance().saveAccount(account);
        order.orderId = "o1";
        order.artisanId = "7";
        order.products = new ArrayList<Product>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("KEY_ORDER_ID", "o1");
        ActivityController<OrderDetailActivity> controller = Robolectric.buildActivity(OrderDetailActivity.class, intent);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        OrderDetailActivity activity = controller.create().get();
        activity.updateView(order);
        return activity;
    }

    /** Taps the action button and names the screen it opens. */
    String actionTarget(String positionType, Order order) {
        OrderDetailActivity activity = open(positionType, order);
        activity.mBinding.itemOrderAction.performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void serviceProviderSignsInDirectly() {
        Order order = new Order();
        order.statusCode = "WAITING_SERVE";
        assertEquals(OrderSignActivity.class.getName(), actionTarget("SERVICE_PROVIDER_LEADER", order));
    }

    @Test
    public void pendingCustomerFeeGoesToPaymentWhateverTheStatus() {
        Order order = new Order();
        order.statusCode = "WAITING_CONSTRUCT";
        order.needCustomerPayAdditionFee = true;
        assertEquals(CustomerPayActivity.class.getName(), actionTarget("CROWDSOURCE", order));
    }

    @Test
    public void otherwiseTheStatusPicksTheScreen() {
        Order order = new Order();
        order.statusCode = "WAITING_COMMUNICATE";
        assertEquals(OrderMapActivity.class.getName(), actionTarget("CROWDSOURCE", order));
    }

    @Test
    public void layoutButtonsReachTheirActions() {
        Order order = new Order();
        OrderDetailActivity activity = open("CROWDSOURCE", order);
        OrderDetailVM vm = new OrderDetailVM();
        vm.orderVO = order;
        activity.mBinding.setVm(vm);
        activity.mBinding.surchargeApply.performClick();
        assertEquals(SurchargeApplyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.mBinding.modifyOrderInfo.performClick();
        assertEquals(ModifyOrderInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
