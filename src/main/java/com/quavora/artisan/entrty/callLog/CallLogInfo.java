package com.quavora.artisan.entrty.callLog;

import java.util.Date;

/**
 * 通话记录条目，由 PhoneUtils 从系统通话记录读出
 */
public class CallLogInfo {
    private int id;
    private String number;
    private String name;
    private long duration;// 通话时长(秒)
    private int type;// 通话类型：1呼入2呼出3未接
    private long time;
    private Date dateTime;

    public void setId(int id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }
}
