/*
 * One logistics entry for a send-back shipment. The only derived value is a status label chosen
 * from statusCode.
 */
package com.quavora.artisan.sparepart.net.vo;

import android.text.TextUtils;

public class LogisticsDetailVO {



    public String expressCompanyCode;
    public String logisticsTrajectoryInformation;
    public String expressNumber;
    public Integer id;
    public String statusCode;
    public long createTime;
    public String expressCompanyName;
    public String expressFirstPicturesUrls;

    public String getStatusName() {
        // Only ALL_RECEIVED maps to the finished label. Any other code, null included, shows the
        // pending-count label.
        if (TextUtils.equals(statusCode,"ALL_RECEIVED")) {
            return "盘点完毕";
        } else {
            return "待库房盘点";
        }
    }


}
