package com.quavora.artisan.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The refund button follows canRefundDeposit: only TRUE enables it; otherwise it is disabled and
 * the server's hint, if any, is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositActivityTest {

    DepositActivity open(String detail) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepositActivity.class).putExtra("DEPOSIT_DETAIL", detail);
        return Robolectric.buildActivity(DepositActivity.class, intent).setup().get();
    }

    @Test
    public void refundOnlyWhenTheServerAllowsIt() {
        DepositActivity allowed = open("{\"id\":1,\"totalDepositAmount\":300,\"canRefundDeposit\":true}");
        assertTrue(allowed.refundButton.isEnabled());
        assertEquals(View.GONE, allowed.refundTipsContainer.getVisibility());

        DepositActivity unknown = open("{\"id\":1,\"totalDepositAmount\":300,\"depositRefundHintContent\":\"您还有未完成的工单\"}");
        assertFalse(unknown.refundButton.isEnabled());
        assertEquals(View.VISIBLE, unknown.refundTipsContainer.getVisibility());
        assertEquals("您还有未完成的工单", unknown.refundTipsTextView.getText().toString());
    }
}
