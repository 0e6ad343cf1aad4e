package com.quavora.artisan.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.preference.PreferenceManager;
import android.view.View;

import com.quavora.artisan.R;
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

/**
 * Settings: the entries a service provider may not see (logging out is LogoutJobTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        CommonModule.getInstance().mApplication = app;
        SpUtil.init(PreferenceManager.getDefaultSharedPreferences(app));
    }

    SettingActivity open(String positionType) {
        AccountDetail account = new AccountDetail();
        account.id = "42";
        account.positionTypeCode = positionType;
        ArtisanAccount.getInstance().saveAccount(account);
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    @Test
    public void serviceProviderLosesHelpAboutAndFeedback() {
        SettingActivity activity = open("SERVICE_PROVIDER_LEADER");
        assertEquals(View.GONE, activity.findViewById(R.id.layout_help).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_about).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_feedback).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_logout).getVisibility());
    }
}
