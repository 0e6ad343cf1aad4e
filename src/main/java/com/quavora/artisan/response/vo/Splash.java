/*
 * Holds one splash image entry with its validity window, display duration and interval, image
 * address and click action, plus two fields that are only kept locally. Equality and hash cover
 * only the server-side fields, so lastShowTime and versionCode never make two splashes differ. Two
 * entries with the same content but different local state count as equal.
 */
package com.quavora.artisan.response.vo;

import com.quavora.network.library.BaseResponse;

import java.io.Serializable;

public class Splash extends BaseResponse implements Serializable {

    public int id;
    public long startTime; //有效期起, millis
    public long endTime; // 有效期止, millis
    public int duration; //显示时间, seconds
    public int interval; // 显示间隔, days
    public String url; // 启动图地址
    public String action; // 点击动作

    public long lastShowTime; // 上次显示时间, millis, 本地内部属性, 接口中无对应字段
    public int versionCode; // 版本号, 本地内部属性, 接口中无对应字段

    /**
     * Compares id, both times, duration, interval, url and action one by one. The exact class
     * check means an instance of a subclass is never equal to a Splash.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Splash.class != obj.getClass()) {
            return false;
        }

        Splash that = (Splash) obj;

        if (id != that.id) {
            return false;
        }
        if (startTime != that.startTime) {
            return false;
        }
        if (endTime != that.endTime) {
            return false;
        }
        if (duration != that.duration) {
            return false;
        }
        if (interval != that.interval) {
            return false;
        }
        if (url != null ? !url.equals(that.url) : that.url != null) {
            return false;
        }
        return action != null ? action.equals(that.action) : that.action == null;
    }

    @Override
    public int hashCode() {
        int result = id;
        // Folds each 64-bit time into an int by XORing its high and low halves, matching the
        // fields equals uses so equal splashes hash alike.
        result = 31 * result + (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        result = 31 * result + duration;
        result = 31 * result + interval;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (action != null ? action.hashCode() : 0);
        return result;
    }
}
