package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;

import com.quavora.artisan.ui.activity.price.CooperationRangeActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CooperationRangeJobTest extends JobSupport {

    /** Home asks for the missing radius; it is set (out of range refused), then the centre is picked. */
    @Test
    public void radiusAndCentreAreSet() {
        toLogin();
        logIn("13800025003", "250027");
        host.tap("去设置");
        CooperationRangeActivity range = (CooperationRangeActivity) host.top();
        assertEquals("您暂未设置服务半径，请点击修改基础区域半径按钮进行设置", ShadowToast.getTextOfLatestToast());
        host.tap("修改半径");
        host.type("#et_workhour", "3");
        host.tap("确定");
        assertEquals("请输入5-100公里内的数字", ShadowToast.getTextOfLatestToast());
        host.type("#et_workhour", "12");
        host.tap("确定");
        host.find("12公里");
        host.tap("修改位置");
        host.type("#search_edit_text", "广场");
        host.tap("#search_btn");
        host.tap("人民广场");
        assertEquals("修改接单中心成功", ShadowToast.getTextOfLatestToast());
        until(() -> range.mResponse.address.contains("人民大道"));
        assertEquals("12 上海市黄浦区人民大道120号 31.2304", range.mResponse.serviceRadius + " " + range.mResponse.address + " " + range.mLatLng.latitude);
    }
}
