/*
 * One monthly bill with status, three balance figures held as doubles, its reward or penalty items
 * and per-artisan completed order counts.
 */
package com.quavora.artisan.response.vo;

import java.util.List;

public class MonthlyBillVO {

    public int id;

    public String name;

    public String statusCode;

    public double totalBalance;

    public double beforeBalance;

    public double receivableBalance;

    public List<RewardsAndPunish> rewardsAndPunishes;

    public List<MonthlyBillOrderStaticVO> monthlyBillOrderStaticVOS;

    /**
     * Single reward or penalty entry with an amount and a note.
     */
    public static class RewardsAndPunish{
        public int id;

        public double rewardAmount;

        public String note;
    }

}
