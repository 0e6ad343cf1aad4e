package com.quavora.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.quavora.common.net.AccountDetail;
import com.quavora.common.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The saved account survives a restart (a new instance reads it back) until it is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class ArtisanAccountTest {

    @Test
    public void savedAccountIsReadBackUntilCleared() {
        SpUtil.init(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
        ArtisanAccount.sArtisanAccount = null;
        AccountDetail account = new AccountDetail();
        account.id = "A1";
        account.positionTypeCode = "LEADER";
        account.leaderTypeCode = "COMPANY_OWNED_LEADER";
        ArtisanAccount.getInstance().saveAccount(account);

        ArtisanAccount.sArtisanAccount = null;
        ArtisanAccount restored = ArtisanAccount.getInstance();
        assertEquals("A1", restored.getArtisanId());
        assertEquals("队长", restored.getAccountTypeName());
        assertTrue(restored.isCompanyOwnedLeader());

        restored.clearAccountInfo();
        ArtisanAccount.sArtisanAccount = null;
        assertFalse(ArtisanAccount.getInstance().isLogin());
        assertEquals("CROWDSOURCE", ArtisanAccount.getInstance().getAccountType());
    }
}
