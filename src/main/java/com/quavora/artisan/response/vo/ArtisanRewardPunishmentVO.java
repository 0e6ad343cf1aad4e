/*
 * Holds one reward or punishment entry by type name and amount.
 */
package com.quavora.artisan.response.vo;

public class ArtisanRewardPunishmentVO {
    public String rewardPunishmentTypeName;
    public double amount;
}
