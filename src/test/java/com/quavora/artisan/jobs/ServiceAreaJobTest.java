package com.quavora.artisan.jobs;

import static com.quavora.artisan.jobs.PricesJobsTest.rows;
import static com.quavora.artisan.jobs.PricesJobsTest.text;
import static org.junit.Assert.assertEquals;

import com.quavora.artisan.ui.activity.price.AddOrderServiceAreaActivity;
import com.quavora.artisan.ui.activity.price.OrderPriceInstallDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceAreaJobTest extends JobSupport {

    /** A district and street picked from the location data, with its remote fee; listed after. */
    @Test
    public void serviceAreaIsAddedWithItsRemoteFee() {
        PricesJobsTest.logInAs(this, "13800025001", "250025");
        host.tap("#order_price_container");
        host.tap("#install_price");
        host.tap("添加服务地区");
        AddOrderServiceAreaActivity add = (AddOrderServiceAreaActivity) host.top();
        assertEquals("¥100.00", text(add.mBinding.installPriceEt));
        host.tap("提交");
        assertEquals("请选择服务地区", ShadowToast.getTextOfLatestToast());
        host.tap("#service_area");
        host.tap("广东省");
        host.tap("广州市");
        host.tap("天河区");
        host.tap("#service_area_street");
        host.tap("林和街道");
        assertEquals("广东省广州市天河区 林和街道", text(add.mBinding.serviceAreaName) + " " + text(add.mBinding.serviceAreaStreet));
        host.type("#distance_service_price", "50");
        host.tap("提交");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        host.find("¥50.00");
        assertEquals("[北京市 北京市 昌平区 回龙观街道 ¥30.00, 北京市 北京市 通州区 ¥40.00, 广东省 广州市 天河区 林和街道 ¥50.00]",
                rows(((OrderPriceInstallDetailActivity) host.top()).otherAreaContainer).toString());
    }
}
