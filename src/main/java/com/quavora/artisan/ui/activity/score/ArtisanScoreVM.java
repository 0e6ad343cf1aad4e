/*
 * Turns one artisan's service data into display strings for a bound score row.
 * ServiceScoreActivity fills dateInterval and mArtisanServiceDataVO, plus artisanName for team
 * members, and the getters read those fields. Each getter falls back to "无数据" when the data is
 * missing, so the bound layout never needs a null check.
 */
package com.quavora.artisan.ui.activity.score;

import com.quavora.artisan.response.vo.ArtisanRewardPunishmentVO;
import com.quavora.artisan.response.vo.ArtisanServiceDataVO;
import com.quavora.artisan.response.vo.WeekArtisanOrderScoreDataVO;
import com.quavora.common.utils.CollectionUtils;

public class ArtisanScoreVM {
    public String dateInterval;
    public ArtisanServiceDataVO mArtisanServiceDataVO;
    /**
     * Set only for team member rows and left null for the user's own summary row.
     */
    public String artisanName;


    public String getWeekString() {
        // For example, an interval "6.1-6.7" gives "周数据(6.1-6.7)".
        return dateInterval != null ? "周数据" + "(" + dateInterval + ")" : "周数据";
    }

    public String getHistoryData() {
        return mArtisanServiceDataVO != null ? "服务总单数：" + mArtisanServiceDataVO.serviceOrderCount + "单     服务均单分：" + mArtisanServiceDataVO.serviceOrderAverageScore + "分" : "无数据";
    }

    /**
     * Builds a header plus one score per line. getNumData walks the same list in the same order,
     * so the two columns line up week by week. For example, scores 4.5 and 5 give "评分/分\n4.5\n5".
     */
    public String getScoreData() {
        StringBuilder sb = new StringBuilder();
        sb.append("评分/分");
        if (mArtisanServiceDataVO != null && !CollectionUtils.isEmpty(mArtisanServiceDataVO.weekArtisanOrderScoreDataVOs)) {
            for (WeekArtisanOrderScoreDataVO weekArtisanOrderScoreDataVO : mArtisanServiceDataVO.weekArtisanOrderScoreDataVOs) {
                sb.append("\n");
                sb.append(weekArtisanOrderScoreDataVO.orderScore);
            }
        } else {
            sb.append("\n");
            sb.append("无数据");
        }

        return sb.toString();
    }

    public String getNumData() {

        StringBuilder sb = new StringBuilder();
        sb.append("单量/单");
        if (mArtisanServiceDataVO != null && !CollectionUtils.isEmpty(mArtisanServiceDataVO.weekArtisanOrderScoreDataVOs)) {
            for (WeekArtisanOrderScoreDataVO weekArtisanOrderScoreDataVO : mArtisanServiceDataVO.weekArtisanOrderScoreDataVOs) {
                sb.append("\n");
                sb.append(weekArtisanOrderScoreDataVO.orderCount);
            }
        } else {
            sb.append("\n");
            sb.append("无数据");
        }

        return sb.toString();
    }

    /**
     * Checks only that the list exists. An empty list still returns true, while getAmountNames
     * reports "无数据".
     */
    public boolean hasAmountInfo() {
        return mArtisanServiceDataVO != null && mArtisanServiceDataVO.artisanRewardPunishment != null;
    }

    public String getAmountNames() {
        if (hasAmountInfo() && !CollectionUtils.isEmpty(mArtisanServiceDataVO.artisanRewardPunishment)) {
            StringBuilder sb = new StringBuilder();
            for (ArtisanRewardPunishmentVO item : mArtisanServiceDataVO.artisanRewardPunishment) {
                sb.append(item.rewardPunishmentTypeName);
                sb.append("：");
                sb.append(String.valueOf(item.amount));
                sb.append("元");
                sb.append("\n");
            }
            // Each entry ends in "\n", and trim removes the last one. For example, an item named A
            // with amount 20 gives "A：20元".
            return sb.toString().trim();
        } else {
            return "无数据";
        }
    }
}
