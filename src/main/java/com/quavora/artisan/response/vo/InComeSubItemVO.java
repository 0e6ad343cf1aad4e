/*
 * Names one income sub-item and its amount.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class InComeSubItemVO implements Serializable {
    public String name;
    public double amount;
}
