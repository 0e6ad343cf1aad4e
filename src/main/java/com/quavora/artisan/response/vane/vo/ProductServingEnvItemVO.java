/*
 * Pairs one environment item's label with its recorded value.
 */
package com.quavora.artisan.response.vane.vo;

public class ProductServingEnvItemVO {
    public String name;
    public String value;
}
