package com.quavora.artisan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavora.artisan.ui.activity.score.ArtisanScoreDetailActivity;
import com.quavora.artisan.ui.activity.score.ServiceScoreActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceScoreJobTest extends JobSupport {

    @Test
    public void weeklyScoresOfCompletedOrdersAndOneOrdersScoreItems() {
        home("13800019005", "190105");
        host.menu("#item_score_detail");
        host.waitFor(500);
        ServiceScoreActivity score = (ServiceScoreActivity) host.top();
        String card = host.texts(score.mBinding.totalContainer).toString();
        assertTrue(card, card.contains("服务总单数：3单     服务均单分：100.0分, 评分/分 97.5 105.0, 单量/单 2 1, 好评奖励：5.0元 投诉扣款：-20.0元"));
        host.back();
        host.tap("待施工");
        host.waitFor(500);
        host.tap("评分详情");
        ArtisanScoreDetailActivity detail = (ArtisanScoreDetailActivity) host.top();
        assertEquals("总计97分（基础分为100分）", detail.mTotalScoreTv.getText().toString());
        assertEquals("[准时上门#name, +2#value, 未及时反馈进度#name, -5#value]", host.texts(detail.mContainer).toString());
    }
}
