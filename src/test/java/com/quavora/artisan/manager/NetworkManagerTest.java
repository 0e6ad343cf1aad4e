package com.quavora.artisan.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.net.AccountDetail;
import com.quavora.common.utils.SpUtil;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.BaseException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A Volley error with a session-expired result code logs the artisan out.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SpUtil.init(PreferenceManager.getDefaultSharedPreferences(app));
        ToastUtils.init(app);
        ArtisanAccount.sArtisanAccount = null;
    }

    private void login() {
        AccountDetail account = new AccountDetail();
        account.id = "A1";
        ArtisanAccount.getInstance().saveAccount(account);
    }

    @Test
    public void sessionExpiredCodesClearTheAccount() {
        for (int code : new int[]{200006, 900101, 900102}) {
            login();
            NetworkManager.HandleNetworkException(app, new BaseException(code));
            assertFalse("code " + code, ArtisanAccount.getInstance().isLogin());
        }
    }

    @Test
    public void otherServerCodesKeepTheAccount() {
        login();
        NetworkManager.HandleNetworkException(app, new BaseException(200005));
        assertTrue(ArtisanAccount.getInstance().isLogin());
    }
}
