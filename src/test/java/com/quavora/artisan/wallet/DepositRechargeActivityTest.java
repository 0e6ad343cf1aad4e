package com.quavora.artisan.wallet;

import com.quavora.artisan.R;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.quavora.common.utils.ToastUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/**
 * A first deposit recharge (no deposit yet) must be at least 199 yuan; nothing is paid below it.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositRechargeActivityTest {

    @Test
    public void aRechargeThatIsNotANumberIsRefused() {
        recharge("300.00", ".");
        assertTrue(ShadowToast.showedToast("请填写正确的充值金额"));
    }

    @Test
    public void firstRechargeBelow199IsRefused() {
        recharge("0.00", "150");
        assertTrue(ShadowToast.showedToast("首次充值金额不得低于199元"));
    }

    /** Opens the recharge screen with the current deposit, types the amount and taps recharge. */
    private void recharge(String depositAmount, String amount) {
        ToastUtils.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepositRechargeActivity.class)
                .putExtra("depositAmount", new BigDecimal(depositAmount));
        DepositRechargeActivity activity = Robolectric.buildActivity(DepositRechargeActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.recharge_amount)).setText(amount);
        activity.findViewById(R.id.deposit_recharge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
