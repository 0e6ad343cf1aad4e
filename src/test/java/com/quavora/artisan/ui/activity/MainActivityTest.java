package com.quavora.artisan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.preference.PreferenceManager;

import com.quavora.common.CommonModule;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.net.AccountDetail;
import com.quavora.common.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The home shell sends a logged-out user to the login screen and closes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void loggedOutUserIsSentToLogin() {
        Application app = RuntimeEnvironment.getApplication();
        CommonModule.getInstance().mApplication = app;
        SpUtil.init(PreferenceManager.getDefaultSharedPreferences(app));
        ArtisanAccount.getInstance().saveAccount(new AccountDetail());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        MainActivity activity = controller.create().get();
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
