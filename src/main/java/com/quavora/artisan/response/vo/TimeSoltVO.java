/*
 * One selectable time slot: a from/to range with a display label and a value.
 */
package com.quavora.artisan.response.vo;

public class TimeSoltVO {
    public long fromTime;
    public long toTime;
    public String label;
    public String value;
}
