package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quavora.artisan.ui.activity.AuthenticationDetailActivity;
import com.quavora.artisan.ui.activity.AuthenticationFailedActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthenticationResubmitJobTest extends JobSupport {

    @Test
    public void rejectedFieldsAreCorrectedAndTheRecordGoesBackToReview() throws Exception {
        home("13800019003", "190103");
        File photo = new File("target/resubmit-photo.png");
        host.screenshot(photo);
        host.tap("您没有通过资质认证，还不能接单，快去认证吧 >");
        AuthenticationFailedActivity form = (AuthenticationFailedActivity) host.top();
        assertEquals("身份证号与姓名不符，手持身份证照片不清晰", form.failedReasonTextView.getText().toString());
        assertNull(form.headImageUrl);
        host.tap("提交");
        assertEquals("请上传手持身份证照片", ShadowToast.getTextOfLatestToast());
        host.type("#name_edit_txt", "刘师傅");
        host.type("#order_price_et", "120");
        host.put(photo);
        host.tap("#head_photo_view");
        host.tap(photo.getName());
        host.tap("提交");
        host.tap("资质认证中，还不能接单>");
        AuthenticationDetailActivity detail = (AuthenticationDetailActivity) host.top();
        assertEquals("认证中", detail.statusTextView.getText().toString());
        assertEquals("刘师傅", detail.nameTextView.getText().toString());
        assertEquals("120元", detail.orderPrice.getText().toString());
    }
}
