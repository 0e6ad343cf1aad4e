/*
 * Plain account record: id, avatar, name, nickname, mobile, city id and position type code.
 */
package com.quavora.artisan.response.vo;

public class AccountDetail {
    public String id;
    public String avatar;
    public String name;
    public String nickname;
    public String mobile;
    public String cityId;
    public String positionTypeCode;
}
