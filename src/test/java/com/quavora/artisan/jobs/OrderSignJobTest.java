package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.ui.activity.CompleteOrderActivity;
import com.quavora.artisan.ui.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Signing in on site checks the fix, the photo and the required SN; the order then waits for its environment check. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderSignJobTest extends JobSupport {

    /** Logs in (the home screen kept as the door's photo) and opens sign-in on the 待上门 order, location allowed. */
    private File signIn(String mobile, String smsCode) throws Exception {
        File photo = File.createTempFile("door", ".png");
        home(mobile, smsCode);
        host.screenshot(photo);
        host.tap("待上门");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        host.tap("签到拍照");
        return photo;
    }

    @Test
    public void signInNeedsFixPhotoAndSnThenTheOrderWaitsForItsCheck() throws Exception {
        File photo = signIn("13800012002", "120022");
        for (String caution : new String[]{"开孔前确认门厚", "断电安装", "到楼下先打电话"}) host.tap(caution);
        host.waitFor(5000);
        host.tap("我已知晓");

        host.tap("#order_sign_submit");
        assertEquals("请定位您的位置", ShadowToast.getTextOfLatestToast());
        host.location(39.9325, 116.4330, "北京市东城区东四十条9号");
        assertEquals("北京市东城区东四十条9号(距目的地：445.54米)", ((TextView) host.top().findViewById(R.id.order_sign_current_location)).getText().toString());
        host.tap("#order_sign_submit");
        assertEquals("请先拍照", ShadowToast.getTextOfLatestToast());
        host.tap("#order_sign_picture");
        host.camera(photo);
        host.tap("#iv_camera_photo_confirm");
        host.tap("#order_sign_submit");
        assertEquals("请上传门锁SN码(必填)", ShadowToast.getTextOfLatestToast());
        host.tap("#iv_qr_img:1");
        host.scan("HS20261207");
        host.tap("#order_sign_submit");
        host.tap("现在签到");   // outside the visit time: signed all the same

        assertTrue(host.top() instanceof CompleteOrderActivity);
        until(() -> !host.describe().contains("加载中"));   // the form's own loading ends first
        host.back();
        OrderDetailActivity detail = (OrderDetailActivity) host.top();
        assertEquals("O1207", detail.mBinding.orderDetailOrderNumber.getText().toString());
        assertEquals("安检拍照", detail.mBinding.itemOrderAction.getText().toString());
    }

    /** Signing in on a YingShi order: the panel's SN (an unknown one refused) gives the lock bodies to pick from, one only; sign-in sends the picked one. */
    @Test
    public void yingShiPanelGivesTheLockBodiesToPickFrom() throws Exception {
        File photo = signIn("13800012003", "120023");
        host.tap("按面板选锁体");
        host.waitFor(5000);
        host.tap("我已知晓");
        host.location(39.9325, 116.4330, "北京市东城区东四十条12号");
        host.tap("#order_sign_picture");
        host.camera(photo);
        host.tap("#iv_camera_photo_confirm");
        host.tap("#iv_qr_img:1");
        host.scan("YSP0002");
        until(() -> "面板SN不存在".equals(ShadowToast.getTextOfLatestToast()));
        host.tap("#iv_qr_img:1");
        host.scan("YSP0001");
        host.tap("锁体类型");
        host.tap("C级锁体");
        host.tap("超B级锁体");
        host.tap("确定");
        host.find("超B级锁体");
        host.tap("#order_sign_submit");
        host.tap("现在签到");
        assertEquals("O1212, lock body LB-B", backend.last("sign-in of (.*)"));
    }
}
