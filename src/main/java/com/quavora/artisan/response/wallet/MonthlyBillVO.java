/*
 * Monthly bill with the earlier, total and receivable balances, a status code, per-worker order
 * counts and reward or penalty items.
 */
package com.quavora.artisan.response.wallet;

import java.util.List;

/**
 * 月账单详情
 **/
public class MonthlyBillVO {
    public int id;
    public String name;
    public double beforeBalance;
    public double totalBalance;
    public double receivableBalance;
    public String statusCode;
    public List<MonthlyBillOrderStaticVO> monthlyBillOrderStaticVOS;
    public List<RewardsAndPunish> rewardsAndPunishes;

    /**
     * One reward or penalty line with its note and amount.
     */
    public static class RewardsAndPunish {
        public int id;
        public String note;
        public double rewardAmount;
    }
}
