/*
 * Carries a praise picture, a battery-use flag and a battery serial number.
 */
package com.quavora.artisan.response.vo;

public class ApplyPraiseAuditVO {

    public String artisanPraisePic;
    public Boolean usedBattery;
    public String batterySN;
}
