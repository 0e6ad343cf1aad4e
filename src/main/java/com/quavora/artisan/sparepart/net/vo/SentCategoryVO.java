/*
 * Per-category send-back summary for a part, with sent and received counts formatted for display.
 */
package com.quavora.artisan.sparepart.net.vo;

import java.util.Locale;

/**
 * 备件分类汇总
 */
public class SentCategoryVO {
    public SparePartsSecondCategoryVO secondCategoryType;
    public int sendNumber;
    public int receiveNumber;
    public String sparePartsId;
    public String name;
    public String sparePartsSn; //条码/sn号
    public String sepecification;

    public String getTitle() {
        // Throws NullPointerException when secondCategoryType is null.
        return secondCategoryType.description;
    }

    public String getDesc() {
        // Uses Locale.CHINA so the numbers are formatted the same way whatever the device locale.
        // For example, 3 sent and 2 received give 寄回（3）平台实收（2）.
        return String.format(Locale.CHINA, "寄回（%d）平台实收（%d）", sendNumber, receiveNumber);
    }

    public String getDetail() {
        return null;
    }


}
