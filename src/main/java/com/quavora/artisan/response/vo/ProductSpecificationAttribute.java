/*
 * One specification attribute: id and name.
 */
package com.quavora.artisan.response.vo;

public class ProductSpecificationAttribute {
    public Integer id;
    public String name;
}
