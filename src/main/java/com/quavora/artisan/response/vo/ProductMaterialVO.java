/*
 * Product material item: id, type code, URL and name.
 */
package com.quavora.artisan.response.vo;

public class ProductMaterialVO {
    public int id;
    public String materialTypeCode;
    public String url;
    public String name;
}
