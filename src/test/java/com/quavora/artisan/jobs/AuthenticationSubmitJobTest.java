package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;

import com.quavora.artisan.ui.activity.AuthenticationActivity;
import com.quavora.artisan.ui.activity.AuthenticationDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthenticationSubmitJobTest extends JobSupport {

    AuthenticationActivity form;

    /** Submits the form; the toast it leaves. */
    String submit() {
        host.tap("提交");
        return ShadowToast.getTextOfLatestToast();
    }

    void pick(android.view.View slot, File photo) {
        slot.performClick();   // a tap on that slot's picture
        host.settle();
        host.tap(photo.getName());
    }

    @Test
    public void requiredFieldsInOrderThenTheIdNumberCheckThenReview() throws Exception {
        toLogin();
        logIn("13800019001", "190101");
        File photo = new File("target/auth-photo.png");
        host.screenshot(photo);
        host.put(photo);
        host.tap("关闭");
        host.tap("您还没有进行资质认证，还不能接单，快去认证吧 >");
        form = (AuthenticationActivity) host.top();
        assertEquals("请填写姓名", submit());
        host.type("#name_et", "新师傅");
        assertEquals("请填写身份证号", submit());
        host.type("#id_et", "11010119900101");
        assertEquals("请上传手持身份证照片", submit());
        host.tap("#img");
        pick(form.headPhotoView.mImg, photo);
        assertEquals("请上传身份证照片", submit());
        pick(form.idPic1View.mImg, photo);
        pick(form.idPic2View.mImg, photo);
        assertEquals("请设置接单中心", submit());
        host.tap("#order_center");
        host.location(39.9087, 116.3975, "北京市东城区东长安街1号");
        host.tap("#refresh");
        host.tap("北京市东城区东长安街1号");
        assertEquals("请输入接单半径", submit());
        for (String radius : new String[]{"4", "101"}) {
            host.type("#radius", radius);
            assertEquals("接单半径请输入5-100公里内的数字", submit());
        }
        host.type("#radius", "100");
        assertEquals("身份证号格式不正确", submit());   // the backend's check
        host.type("#id_et", "11010119900101123X");
        assertEquals("提交成功", submit());
        host.tap("资质认证中，还不能接单>");
        AuthenticationDetailActivity detail = (AuthenticationDetailActivity) host.top();
        assertEquals("认证中", detail.statusTextView.getText().toString());
        assertEquals("11010119900101123X", detail.idTextView.getText().toString());
    }
}
