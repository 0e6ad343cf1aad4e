package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quavora.artisan.ui.activity.TeamActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeamJobTest extends JobSupport {

    @Test
    public void leaderRemovesAMemberWhoThenJoinsAgainByTheLeadersMobile() {
        toLogin();
        logIn("13800019006", "190106");
        host.menu("#my_team");
        host.waitFor(500);
        host.tap("#tv_leave_team");
        host.tap("确认");
        List<String> rows = host.texts(host.top().findViewById(com.quavora.artisan.R.id.recycler_view));
        assertEquals("[周队长 : 13800019006#name, 郑师傅 : 13800019008#name, 移出#tv_leave_team]", rows.toString());
        logOut();

        logIn("13800019007", "190107");
        host.tap("关闭");
        host.menu("#my_team");
        host.waitFor(500);
        TeamActivity team = (TeamActivity) host.top();
        assertTrue(team.mJoinView.isShown());
        host.type("#join_phone_et", "13800019005");
        host.tap("加入");
        host.tap("确认");
        assertEquals("该手机号不是团队长", ShadowToast.getTextOfLatestToast());
        host.type("#join_phone_et", "13800019006");
        host.tap("加入");
        host.tap("确认");
        host.menu("#my_team");
        host.waitFor(500);
        team = (TeamActivity) host.top();
        assertFalse(team.mJoinView.isShown());
        host.find("您已加入周队长的团队");
        assertEquals("您已加入周队长的团队", team.mJoinedTv.getText().toString());
    }

    void logOut() {
        host.back();
        host.menu("#main_about");
        host.tap("#layout_logout");
        host.tap("确定");
    }
}
