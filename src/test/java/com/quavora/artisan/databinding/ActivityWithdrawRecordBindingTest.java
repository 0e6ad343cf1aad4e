package com.quavora.artisan.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavora.artisan.R;
import com.quavora.artisan.response.vo.Balance;
import com.quavora.artisan.wallet.WithdrawTransactionDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Click callback: the detail entry shows for a succeeded withdrawal, and its click goes through
 * generated.callback.OnClickListener to Balance.jumpToDetail. Without a balance the click does
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityWithdrawRecordBindingTest {

    @Test
    public void detailClickOpensTheTransactionOfTheBoundBalance() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityWithdrawRecordBindingImpl binding =
                (ActivityWithdrawRecordBindingImpl) DataBindingUtil.setContentView(activity, R.layout.activity_withdraw_record);
        binding.executePendingBindings();
        binding.mboundView9.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        Balance balance = new Balance();
        balance.statusCode = "SUCCEEDED";
        balance.transactionNumber = "T1";
        balance.withdrawBankCardNumber = "6222001234";
        binding.setBalance(balance);
        binding.executePendingBindings();
        assertEquals("尾号(1234)", binding.mboundView6.getText().toString());
        assertEquals(View.VISIBLE, binding.mboundView9.getVisibility());
        assertEquals(View.GONE, binding.mboundView8.getVisibility());

        binding.mboundView9.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawTransactionDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("T1", started.getStringExtra("transactionId"));
    }
}
