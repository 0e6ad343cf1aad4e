package com.quavora.artisan.sparepart.apply;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The deposit rule for a leader's purchase: the storage's available deposit is shown on the cart
 * bar (none below a cent of it), with the postage-free amount; a personal apply has neither.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyOrderFittingsActivityTest {

    ApplyOrderFittingsActivity open(double deposit, double freePost, int pageType) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ApplyOrderFittingsActivity.start(caller, "ST1", deposit, freePost, false, pageType);
        Intent started = Shadows.shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(ApplyOrderFittingsActivity.class, started).setup().get();
    }

    @Test
    public void depositAndPostageShowOnlyWhenGiven() {
        ApplyOrderFittingsActivity leader = open(1200, 500, 2);
        assertEquals("保证金可用额度：¥1200", leader.mBinding.depositAmount.getText().toString());
        assertEquals(View.VISIBLE, leader.mBinding.tvCommitHint.getVisibility());
        assertEquals("满500包邮", leader.mBinding.tvCommitHint.getText().toString());
        assertEquals("申领", leader.mBinding.commit.getText().toString());

        ApplyOrderFittingsActivity personal = open(0, 0, 0);
        assertEquals("", personal.mBinding.depositAmount.getText().toString());
        assertEquals(View.GONE, personal.mBinding.tvCommitHint.getVisibility());
    }
}
