package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavora.artisan.R;
import com.quavora.artisan.ui.activity.price.OrderPriceActivity;
import com.quavora.artisan.ui.activity.price.OrderPriceInstallDetailActivity;
import com.quavora.artisan.ui.activity.price.OrderPriorityActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** My prices and areas, with A2501 (crowdsource) and A2502 (team leader). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PricesJobsTest extends JobSupport {

    static void logInAs(JobSupport job, String mobile, String code) {
        job.toLogin();
        job.logIn(mobile, code);
        job.host.tap("关闭");
        ModifyMobileJobTest.openDrawer(job);
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView area = list.getChildAt(i).findViewById(R.id.area_name), price = list.getChildAt(i).findViewById(R.id.price);
            rows.add(text(area) + " " + text(price));
        }
        return rows;
    }

    /** Install price, the other servings' prices, the other areas' remote fees. */
    @Test
    public void myPricesAndAreasAreListed() {
        logInAs(this, "13800025001", "250025");
        host.tap("#order_price_container");
        host.find("维修");
        OrderPriceActivity prices = (OrderPriceActivity) host.top();
        assertEquals("¥100.00", text(prices.mDataBinding.installPrice));
        assertEquals("维修\n测量\n拆卸", text(prices.mDataBinding.uninstallServingType));
        assertEquals("60.00元\n30.00元\n45.50元", text(prices.mDataBinding.uninstallServingPrice));
        assertEquals("在区域范围内有1名师傅的价格比你低", text(prices.mDataBinding.lowerPriceArtisanPrompt));
        host.tap("#install_price");
        host.find("通州区");
        OrderPriceInstallDetailActivity detail = (OrderPriceInstallDetailActivity) host.top();
        assertEquals("¥100.00", text(detail.mBinding.servicePrice));
        assertEquals("[北京市 北京市 昌平区 回龙观街道 ¥30.00, 北京市 北京市 通州区 ¥40.00]", rows(detail.otherAreaContainer).toString());
    }

    /** The priority level from the price detail, with how to raise it. */
    @Test
    public void priorityLevelIsExplained() {
        logInAs(this, "13800025001", "250025");
        host.tap("#set_priority_container");
        OrderPriorityActivity priority = (OrderPriorityActivity) host.top();
        until(() -> !"0.0".equals(priority.scoreView.scoreText));
        assertEquals("5.5", priority.scoreView.scoreText);
        assertEquals("接单价格越低，优先级越高 去修改价格", text(priority.findViewById(R.id.tv_price_desc)));
        assertEquals("申请成为合伙人/服务商提高派单优先级!", text(priority.findViewById(R.id.tv_apply_partner)));
    }

    /** OrderPriceModifyActivity's bounds: whole prices in 5s up to the current one; remote fees not raised; nothing sent. */
    @Test
    public void pricesOutOfBoundsAreStoppedBeforeSending() {
        logInAs(this, "13800025001", "250025");
        host.tap("#order_price_container");
        host.tap("#install_price");
        host.tap("修改接单价格");
        host.find("本月还可修改");
        String[][] install = {{"", "请填写金额"}, {"90.5", "接单价格必须是整数,不能有小数点"}, {"105", null}, {"205", null}};
        for (String[] c : install) {
            host.type("#price", c[0]);
            host.tap("提交");
            if (c[1] != null) assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            else refused();
        }
        host.back();
        host.tap("通州区");
        host.find("本月还可修改");
        for (String[] c : new String[][]{{"4a", "请输入正确的金额"}, {"45", null}}) {
            host.type("#price", c[0]);
            host.tap("提交");
            if (c[1] != null) assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            else refused();
        }
        host.back();
        assertEquals("¥100.00", text(((OrderPriceInstallDetailActivity) host.top()).mBinding.servicePrice));
        assertEquals("[北京市 北京市 昌平区 回龙观街道 ¥30.00, 北京市 北京市 通州区 ¥40.00]", rows(((OrderPriceInstallDetailActivity) host.top()).otherAreaContainer).toString());
    }

    void refused() {
        assertEquals("设置价格超过平台服务费标准，需通过公众号联系运营协商修改", text(host.dialog().findViewById(android.R.id.message)));
        host.tap("暂不修改");
    }
}
