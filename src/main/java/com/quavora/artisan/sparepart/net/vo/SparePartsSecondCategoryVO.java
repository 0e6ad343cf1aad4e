/*
 * Serializable second-level category record: ids, code, and a description that other value objects
 * display.
 */
package com.quavora.artisan.sparepart.net.vo;

import java.io.Serializable;

public class SparePartsSecondCategoryVO implements Serializable {
    public int id;
    public int firstCategoryId;
    public String code;
    public String description;


}
