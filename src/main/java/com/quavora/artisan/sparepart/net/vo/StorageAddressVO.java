/*
 * Warehouse address split into province, city and district ids and names, with consignee details.
 */
package com.quavora.artisan.sparepart.net.vo;

/**
 * 备件仓库地址信息
 */
public class StorageAddressVO {

    public String address;
    public String cityId;
    public String cityName;
    public String consigneeMobile;
    public String consigneeName;
    public String districtId;
    public String districtName;
    public String provinceId;
    public String provinceName;
    // 备件寄回仓库地址完成与否
    public Boolean completedStorageAddress;
}
