/*
 * Serializable order tag: id, code, description and whether it is set.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class OrderTags implements Serializable {
    public int id;
    public boolean tagged;
    public String code;
    public String description;
}
