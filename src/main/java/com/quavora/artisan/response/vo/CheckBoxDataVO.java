/*
 * Holds a titled group of checkbox content strings.
 */
package com.quavora.artisan.response.vo;

import java.util.List;

public class CheckBoxDataVO {
    public String title;
    public List<String> contents;
}
