/*
 * Specification group with an id, a name and its attribute list.
 */
package com.quavora.artisan.response.vo;

import java.util.List;

public class ProductSpecification {
    public Integer id;
    public String name;
    public List<ProductSpecificationAttribute> attributes;
}
