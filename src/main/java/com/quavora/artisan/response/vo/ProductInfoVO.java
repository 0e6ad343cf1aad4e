/*
 * Holds a product's name and its no string.
 */
package com.quavora.artisan.response.vo;

public class ProductInfoVO {
    public String name;
    public String no;
}
