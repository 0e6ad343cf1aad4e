/*
 * One fault code and name, plus a transient selected flag that serialization honouring the
 * modifier skips.
 */
package com.quavora.artisan.response.vo;

public class LvMiFaultList {
    public String faultCode;
    public String faultName;
    public transient boolean selected;
}
