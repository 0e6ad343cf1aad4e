/*
 * Response holding an artisan's order-taking city, address, coordinates and workday and weekend
 * time windows. Two getters turn these into display text, and each returns null when any input it
 * needs is empty.
 */
package com.quavora.artisan.response;

import android.text.TextUtils;

import com.quavora.network.library.BaseResponse;

import java.math.BigDecimal;

/**
 * 查询师傅接单详情
 *
 */
public class ReceiveOrderDetailResponse extends BaseResponse {
    public String cityId;
    public String cityName;
    public String address;

    /**
     * 工作日开始时间
     */
    public String workdayFromTime;
    /**
     * 工作日结束时间
     */
    public String workdayToTime;
    /**
     * 周末开始时间
     */
    public String weekendFromTime;
    /**
     * 周末结束时间
     */
    public String weekendToTime;
    public BigDecimal latitude;
    public BigDecimal longitude;

    /**
     * Joins city and address with one space; for example, city A and address B 1 give "A B 1".
     */
    public String getOrderCenter() {
        if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(address)) {
            return null;
        }
        return cityName + " " + address;
    }

    /**
     * Needs all four times, even if only one day type is set. Builds two lines, workday then rest
     * day, each showing either from-to or the all-day text.
     */
    public String getTime() {
        if (TextUtils.isEmpty(workdayFromTime)
                || TextUtils.isEmpty(workdayToTime)
                || TextUtils.isEmpty(weekendFromTime)
                || TextUtils.isEmpty(weekendToTime)) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        builder.append("工作日：");
        // Only the exact pair 00:00 and 23:59 counts as all day. For example, 08:00 and 18:00
        // print as 08:00-18:00, and 00:00 to 23:58 still prints as a range.
        if (workdayFromTime.equals("00:00") && workdayToTime.equals("23:59")) {
            builder.append("全天");
        } else {
            builder.append(workdayFromTime);
            builder.append("-");
            builder.append(workdayToTime);
        }
        builder.append("\n");
        builder.append("休息日：");
        if (weekendFromTime.equals("00:00") && weekendToTime.equals("23:59")) {
            builder.append("全天");
        } else {
            builder.append(weekendFromTime);
            builder.append("-");
            builder.append(weekendToTime);
        }
        return builder.toString();
    }

}
