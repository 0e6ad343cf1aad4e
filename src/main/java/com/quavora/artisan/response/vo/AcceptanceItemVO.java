/*
 * Holds one acceptance line of text with its display position.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class AcceptanceItemVO implements Serializable {
    public String content;
    public int displayOrder;
}
