/*
 * Serializable clearing type option: code, name and a nullable checked flag.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class OrderSparePartsClearingTypeVO implements Serializable {
    public String code;
    public String name;
    public Boolean checked;
}
