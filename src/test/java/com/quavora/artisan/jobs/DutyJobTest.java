package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;

import com.quavora.artisan.ui.activity.MyActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DutyJobTest extends JobSupport {

    @Test
    public void offDutyIsKeptByTheBackendAndShownOnTheNextVisit() {
        home("13800019005", "190105");
        ModifyMobileJobTest.openDrawer(this);
        host.tap("#login_container");
        assertEquals("正在接单", ((MyActivity) host.top()).mBinding.receiveOrder.getDesc());
        host.tap("#receive_order");
        host.tap("取消");
        assertEquals("正在接单", ((MyActivity) host.top()).mBinding.receiveOrder.getDesc());
        host.tap("#receive_order");
        host.tap("确定");
        host.back();
        ModifyMobileJobTest.openDrawer(this);
        host.tap("#login_container");
        assertEquals("休息中", ((MyActivity) host.top()).mBinding.receiveOrder.getDesc());
    }
}
