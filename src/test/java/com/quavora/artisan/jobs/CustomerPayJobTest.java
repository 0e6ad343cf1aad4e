package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.ui.activity.order.CustomerPayActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomerPayJobTest extends JobSupport {

    @Test
    public void customerRefusesTheExtraFeesAndOwesTheDistanceFeeInstead() {
        home("13800014002", "141402");
        host.tap("待施工");
        host.waitFor(500);
        host.tap("客户支付");
        assertSame(CustomerPayActivity.class, host.top().getClass());
        assertEquals("补漆*2   \t\t60元/处\n拆旧锁*1   \t\t50元\n", feeDetail());

        host.tap("客户不同意支付附加费");
        host.tap("确认");
        assertEquals("本单无法继续施工，需要客户支付空跑费用，请让客户用微信扫描下方二维码进行支付！", text(R.id.tv_explain));

        host.back();
        host.tap("预约");
        host.tap("待施工");
        host.waitFor(500);
        host.tap("确认完成");   // the fee records now hold only the distance fee, still unpaid
        assertSame(CustomerPayActivity.class, host.top().getClass());
        assertEquals("空跑费*1   \t\t30元/次\n", feeDetail());
    }

    private String feeDetail() {
        return text(R.id.tv_addition_fee_detail);
    }

    private String text(int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }
}
