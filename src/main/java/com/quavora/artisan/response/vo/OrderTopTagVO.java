/*
 * Serializable top tag: its text, the text shown after a click, and an optional color.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class OrderTopTagVO implements Serializable {
    public String showText;
    public String clickShowText;
    public Integer color;
}
