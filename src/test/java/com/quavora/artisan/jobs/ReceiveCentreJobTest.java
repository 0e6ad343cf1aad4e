package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;

import com.quavora.artisan.ui.activity.MyActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiveCentreJobTest extends JobSupport {

    @Test
    public void theDevicesLocationBecomesTheReceiveOrderCentre() {
        home("13800019005", "190105");
        ModifyMobileJobTest.openDrawer(this);
        host.tap("#login_container");
        assertEquals("北京市 朝阳区示例路5号", ((MyActivity) host.top()).mBinding.orderCenter.getDesc());
        host.tap("#order_center");
        host.location(39.9087, 116.3975, "北京市东城区东长安街1号");
        host.tap("#refresh");
        host.tap("北京市东城区东长安街1号");
        assertEquals("北京市 北京市东城区东长安街1号", ((MyActivity) host.top()).mBinding.orderCenter.getDesc());
    }
}
