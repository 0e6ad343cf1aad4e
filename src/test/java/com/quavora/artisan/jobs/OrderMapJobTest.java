package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.ui.activity.SelectLocationActivity;
import com.quavora.artisan.ui.activity.order.map.OrderMapActivity;
import com.quavora.artisan.utils.PddCustomerDialHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.TreeSet;

/** The order map, the location picker and an address handed to a map app, with A1101. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderMapJobTest extends JobSupport {

    void openOrder(String orderId) {
        toLogin();
        logIn("13800011001", "110101");
        host.waitFor(1500);   // the home screen's start-up calls
        host.tap("关闭");
        host.tap("去绑定");
        host.menu("#item_simple_search");
        host.type("#search_edit_text", orderId);
        host.tap("#search_btn");
    }

    /** Points of the orders to book or serve; a platform order is called through its virtual number. */
    @Test
    public void mapShowsTheOrdersAndCallsTheCustomerThroughTheVirtualNumber() {
        openOrder("O1103");
        host.location(31.2304, 121.4737, "上海市黄浦区人民广场");
        host.tap("预约上门时间");
        OrderMapActivity map = (OrderMapActivity) host.top();
        assertEquals("[O1103, O1104, O1105, O1106, O1107, O1108]", new TreeSet<>(map.mOrderMapTools.mMarkerMap.keySet()).toString());
        assertEquals("黄女士  13900110003", ((TextView) map.findViewById(R.id.customer_tv)).getText().toString());
        String[] dialled = new String[2];
        PddCustomerDialHelper.queryOutboundNumber(map, map.mCurrentOrder, (number, ext) -> {
            dialled[0] = number;
            dialled[1] = ext;
        });
        host.settle();
        assertEquals("17000110003 8003", dialled[0] + " " + dialled[1]);
    }

    @Test
    public void locationIsPickedFromThePlacesFoundInTheChosenCity() {
        toLogin();
        host.open(SelectLocationActivity.class.getName(), new Intent().putExtra("key_city", "上海市").putExtra("key_city_id", "310100"));
        SelectLocationActivity picker = (SelectLocationActivity) host.top();
        host.type("#search_edit_text", "中关村");   // a place of 北京市
        host.tap("#search_btn");
        assertEquals("该关键字检索不到相关地点，请重新输入有效的关键字进行检索", ShadowToast.getTextOfLatestToast());
        host.type("#search_edit_text", "广场");
        host.tap("#search_btn");
        ListView places = picker.findViewById(R.id.listView_address);
        assertEquals(2, places.getCount());   // 人民广场, 静安寺广场
        host.tap("人民广场");
        SelectLocationActivity.Location picked = (SelectLocationActivity.Location) shadowOf(picker).getResultIntent().getSerializableExtra("key_location");
        assertEquals("上海市黄浦区人民大道120号 310100 31.2304", picked.detailAddress + " " + picked.cityId + " " + picked.latitude.doubleValue());
    }

    @Test
    public void addressGoesToTheClipboardWhenNoMapAppIsInstalled() {
        openOrder("O1103");
        host.tap("#item_order_number");
        host.tap("#addressLayout");
        host.tap("高德地图");
        assertEquals("未安装该地图软件，或当前安装软件版本过低", ShadowToast.getTextOfLatestToast());
        host.tap("复制地址");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("江宁路33号", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
