package com.quavora.artisan.jobs;

import static com.quavora.artisan.jobs.PricesJobsTest.rows;
import static com.quavora.artisan.jobs.PricesJobsTest.text;
import static org.junit.Assert.assertEquals;

import com.quavora.artisan.ui.activity.price.OrderPriceInstallDetailActivity;
import com.quavora.artisan.ui.activity.price.OrderPriceModifyActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PriceChangeJobTest extends JobSupport {

    /** The install price lowered (a price not in 5s refused), an area's remote fee lowered; both shown after. */
    @Test
    public void installPriceAndRemoteFeeAreChanged() {
        PricesJobsTest.logInAs(this, "13800025001", "250025");
        host.tap("#order_price_container");
        host.tap("#install_price");
        host.tap("修改接单价格");
        host.find("本月还可修改");
        OrderPriceModifyActivity modify = (OrderPriceModifyActivity) host.top();
        assertEquals("本月还可修改3次价格 100", text(modify.mBinding.modifyCount) + " " + text(modify.mBinding.price));
        host.type("#price", "92");
        host.tap("提交");
        assertEquals("接单价格需以5元为单位", ShadowToast.getTextOfLatestToast());
        host.type("#price", "95");
        host.tap("提交");
        host.find("¥95.00");
        OrderPriceInstallDetailActivity detail = (OrderPriceInstallDetailActivity) host.top();
        assertEquals("¥95.00", text(detail.mBinding.servicePrice));
        host.tap("通州区");
        host.find("本月还可修改2次");
        modify = (OrderPriceModifyActivity) host.top();
        assertEquals("本月还可修改2次价格 40 ¥95.00", text(modify.mBinding.modifyCount) + " " + text(modify.mBinding.price) + " " + text(modify.mBinding.installPrice));
        host.type("#price", "35.5");
        host.tap("提交");
        host.find("¥35.50");
        assertEquals("[北京市 北京市 昌平区 回龙观街道 ¥30.00, 北京市 北京市 通州区 ¥35.50]", rows(detail.otherAreaContainer).toString());
    }
}
