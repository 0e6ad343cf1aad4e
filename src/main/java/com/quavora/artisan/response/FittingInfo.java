/*
 * Serializable spare-part record with identity, picture URL, catalogue fields, sell price, amount
 * and target storage id and name.
 */
package com.quavora.artisan.response;

import android.text.TextUtils;

import java.io.Serializable;

public class FittingInfo implements Serializable {

    public String id;

    public String picUrl;

    public String name;

    public String goodsNumber;

    public String modelNumber;

    public String specification;

    public double sellPrice;

    public int amount;

    public String toStorageId;

    public String toStorageName;

    /**
     * Gives an empty string for a null or empty specification, so callers can display it without a
     * null check.
     */
    public String getSpecification() {
        return TextUtils.isEmpty(specification) ? "" : specification;
    }
}
