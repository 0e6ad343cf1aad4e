/*
 * Gathers an artisan's weekly scores, rewards and punishments, order counts and average scores.
 */
package com.quavora.artisan.response.vo;

import java.util.List;

public class ArtisanServiceDataVO {
    public List<WeekArtisanOrderScoreDataVO> weekArtisanOrderScoreDataVOs;
    public List<ArtisanRewardPunishmentVO> artisanRewardPunishment;

    /**
     * Boxed, so it can be null, unlike the other counts.
     */
    public Integer totalOrderCompleteCount;//总完成工单数

    public int serviceOrderCount;//评价工单数

    public double serviceOrderAverageScore;//评价得分

    public double totalArtisanAverageScore;//综合得分
}
