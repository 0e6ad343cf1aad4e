/*
 * Plain holder for one location fix, with public fields plus accessors. Two getters add fallbacks
 * instead of returning raw fields: getAddrStr turns a null address into an empty string, and
 * getLocTypeDescription derives text from provider when no description was set. toString prints
 * the raw fields, so it shows null where those getters would substitute a value.
 */
package com.quavora.artisan.entrty;

/**
 * 定位信息实体类
 */
public class LocationInfo {
    public double latitude;        // 纬度
    public double longitude;       // 经度
    public String addrStr;         // 详细地址
    public float accuracy;         // 精度
    public String provider;        // 定位提供者 (gps/network)
    public long time;              // 定位时间
    public String locTypeDescription; // 定位类型描述

    // Getter/Setter方法
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddrStr() {
        return addrStr != null ? addrStr : "";
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getLocTypeDescription() {
        if (locTypeDescription != null) {
            return locTypeDescription;
        }
        
        // 根据provider生成描述
        if ("gps".equalsIgnoreCase(provider)) {
            return "GPS定位成功";
        } else if ("network".equalsIgnoreCase(provider)) {
            return "网络定位成功";
        }
        return "定位成功";
    }

    @Override
    public String toString() {
        return "LocationInfo{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", addrStr='" + addrStr + '\'' +
                ", accuracy=" + accuracy +
                ", provider='" + provider + '\'' +
                ", time=" + time +
                ", locTypeDescription='" + locTypeDescription + '\'' +
                '}';
    }
}
