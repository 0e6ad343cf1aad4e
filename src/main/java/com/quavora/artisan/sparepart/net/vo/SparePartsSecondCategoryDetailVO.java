/*
 * Describes one spare-part line with its due, sent and unsent counts, and builds its title and
 * count summary strings.
 */
package com.quavora.artisan.sparepart.net.vo;

import com.quavora.common.utils.StringUtils;

import java.io.Serializable;

public class SparePartsSecondCategoryDetailVO implements Serializable {
    public String name;
    public String sparePartsSn;
    public int    dueNumber;
    public int    sendNumber;
    public int    unSendNumber;
    public SparePartsSecondCategoryVO secondCategoryType;

    public String sepecification;

    public String getTitle(){
        String sn = "";
        if (!StringUtils.isEmpty(sparePartsSn)) {
            // Keeps only the last two characters of the serial, so "AB1234" gives "34".
            sn = sparePartsSn.substring(sparePartsSn.length() - 2,sparePartsSn.length());
            sn = "(sn尾号)" + sn;
        }
        // Without a serial, sn stays empty and the title ends at sepecification.
        return name + " - " + secondCategoryType.description + " - " + sepecification + sn;
    }

    public String getDesc() {
        return "需寄回(" + dueNumber + ")个 " + "已寄回(" + sendNumber + ")个 未寄回(" + unSendNumber + ")个";
    }
}
