/*
 * Plain value and label pair, like BaseResource but not Serializable.
 */
package com.quavora.artisan.response.vo;

public class ResourceVO {
    public String value;
    public String label;
}
