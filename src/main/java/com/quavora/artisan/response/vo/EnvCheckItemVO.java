/*
 * Holds a serving name with its environment check item texts.
 */
package com.quavora.artisan.response.vo;

import java.util.List;

public class EnvCheckItemVO {
    public String servingName;
    public List<String> items;
}
