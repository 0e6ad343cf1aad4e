package com.quavora.artisan.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.preference.PreferenceManager;

import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.ui.activity.LoginActivity;
import com.quavora.artisan.ui.activity.OrderDetailActivity;
import com.quavora.artisan.ui.activity.OrderSignActivity;
import com.quavora.artisan.ui.activity.order.CustomerPayActivity;
import com.quavora.artisan.ui.activity.order.map.OrderMapActivity;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.net.AccountDetail;
import com.quavora.common.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * Which screen the order action button opens (OrderProcessor.operateOrder). The order lists call it
 * with their activity, so the tests pass one too.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderProcessorTest {

    private Activity activity;
    private ShadowApplication shadow;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadow = shadowOf(app);
        SpUtil.init(PreferenceManager.getDefaultSharedPreferences(app));
        activity = Robolectric.buildActivity(Activity.class).create().get();
        ArtisanAccount.sArtisanAccount = null;
    }

    private void login(String positionTypeCode) {
        AccountDetail account = new AccountDetail();
        account.id = "A1";
        account.positionTypeCode = positionTypeCode;
        ArtisanAccount.getInstance().saveAccount(account);
    }

    private static Order order(String status) {
        Order order = new Order();
        order.orderId = "O1";
        order.statusCode = status;
        return order;
    }

    private String next() {
        return shadow.getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutGoesToLogin() {
        OrderProcessor.operateOrder(activity, order("WAITING_SERVE"));
        assertEquals(LoginActivity.class.getName(), next());
    }

    @Test
    public void serviceProviderSignsInWithoutDetailPage() {
        login("SERVICE_PROVIDER");
        OrderProcessor.operateOrder(activity, order("WAITING_SERVE"));
        assertEquals(OrderSignActivity.class.getName(), next());
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void outstandingCustomerFeeOverridesStatus() {
        login(null);
        Order order = order("WAITING_COMMUNICATE");
        order.needCustomerPayAdditionFee = true;
        OrderProcessor.operateOrder(activity, order);
        assertEquals(CustomerPayActivity.class.getName(), next());
    }

    @Test
    public void onSiteStepOpensDetailThenActionPage() {
        login(null);
        OrderProcessor.operateOrder(activity, order("WAITING_SERVE"));
        // getNextStartedActivity hands back the latest start first: the action page on top of the detail.
        assertEquals(OrderSignActivity.class.getName(), next());
        assertEquals(OrderDetailActivity.class.getName(), next());
    }

    @Test
    public void communicateWithoutExamOpensOrderMap() {
        login(null);
        OrderProcessor.operateOrder(activity, order("WAITING_COMMUNICATE"));
        assertEquals(OrderMapActivity.class.getName(), next());
    }
}
