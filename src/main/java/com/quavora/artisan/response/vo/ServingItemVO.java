/*
 * Serializable serving item: text, display order and whether it is required.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class ServingItemVO implements Serializable {
    public String content;
    public int displayOrder;
    public boolean required;
}
