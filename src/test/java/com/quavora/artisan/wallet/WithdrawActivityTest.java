package com.quavora.artisan.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quavora.artisan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The withdraw screen loads the default account, the rule and the wallet detail (balance 200, fee
 * rate 6%) from WalletTestServer, then checks typed amounts against them.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    static final String OK = WalletTestServer.OK;
    String walletDetail = "{" + OK + ",\"balance\":200,\"invoiceTransferChargePercent\":0.06,\"needSignContactPlatformCount\":0}";
    WithdrawActivity activity;

    @Before
    public void setUp() {
        WalletTestServer.install((path, body) -> path.endsWith("wallet/detail") ? walletDetail
                : path.endsWith("account/default") ? "{" + OK + ",\"id\":7,\"accountName\":\"张三\",\"accountNumber\":\"6222001234\",\"typeCode\":\"BANK\"}"
                : path.endsWith("withdraw/rule") ? "{" + OK + ",\"withdrawRule\":\"每月可提现\"}"
                : "{" + OK + ",\"statusCode\":\"AUTHENTICATED\"}");
    }

    @After
    public void tearDown() {
        WalletTestServer.uninstall();
    }

    void open() {
        activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
    }

    boolean submitShows(String amount, String toast) {
        ((EditText) activity.findViewById(R.id.amount)).setText(amount);
        activity.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.showedToast(toast);
    }

    @Test
    public void amountAboveLoadedBalanceIsRefused() {
        open();
        assertEquals("余额200", ((EditText) activity.findViewById(R.id.amount)).getHint().toString());
        assertTrue(submitShows("200.01", "提现金额大于钱包余额，不满足月结账单提现要求！"));
    }

    @Test
    public void amountBelowOneYuanIsRefused() {
        open();
        assertTrue(submitShows("0.5", "提现金额不可少于1元"));
    }

    @Test
    public void amountThatIsNotANumberIsRefused() {
        open();
        assertTrue(submitShows(".", "提现金额不可少于1元"));
    }

    @Test
    public void feeHintDeductsTheLoadedRate() {
        open();
        ((EditText) activity.findViewById(R.id.amount)).setText("100");
        String hint = ((TextView) activity.findViewById(R.id.tv_fee)).getText().toString();
        assertTrue(hint, hint.contains("扣除信息服务费（抽佣）6%，实发金额：94元"));
        assertFalse(hint.contains("提现金额超过钱包余额"));
    }

    @Test
    public void unsignedPlatformsTurnSubmitIntoSigning() {
        walletDetail = "{" + OK + ",\"balance\":200,\"needSignContactPlatformCount\":2}";
        open();
        Button submit = activity.findViewById(R.id.btn_submit);
        assertEquals("去签约", submit.getText().toString());
        submit.performClick();
        assertEquals(WithdrawSignContractActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
