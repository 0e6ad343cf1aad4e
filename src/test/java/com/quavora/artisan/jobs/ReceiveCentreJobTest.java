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
        host.location(31.2304, 121.4737, "上海市黄浦区人民大道200号", "上海市", "黄浦区", "310101");
        host.tap("#refresh");
        host.tap("上海市黄浦区人民大道200号");
        MyActivity my = (MyActivity) host.top();
        until(() -> !String.valueOf(my.mBinding.orderCenter.getDesc()).startsWith("北京市"));   // the centre is saved, then reloaded
        assertEquals("上海市 上海市黄浦区人民大道200号", my.mBinding.orderCenter.getDesc());
    }
}
