package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.quavora.artisan.ui.activity.AuthenticationDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthenticationStatusJobTest extends JobSupport {

    @Test
    public void homeTipOfAnAuthenticatingArtisanOpensTheRecordUnderReview() {
        home("13800019002", "190102");
        host.tap("资质认证中，还不能接单>");
        AuthenticationDetailActivity detail = (AuthenticationDetailActivity) host.top();
        assertSame(AuthenticationDetailActivity.class, detail.getClass());
        assertEquals("认证中", detail.statusTextView.getText().toString());
        assertEquals("陈师傅", detail.nameTextView.getText().toString());
        assertEquals("110101198805052345", detail.idTextView.getText().toString());
        assertEquals("北京市 朝阳区示例路2号", detail.orderCenter.getText().toString());
        assertEquals("150元", detail.orderPrice.getText().toString());
        until(() -> detail.headImageView.getDrawable() != null);
        assertNotNull(detail.headImageView.getDrawable());
    }
}
