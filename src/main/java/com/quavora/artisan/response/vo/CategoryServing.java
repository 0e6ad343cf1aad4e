/*
 * Holds one category serving option with its names and a selection flag.
 */
package com.quavora.artisan.response.vo;

public class CategoryServing {
    public String categoryServingId;
    public String categoryName;
    public String categoryServingName;
    public boolean selected;
}
