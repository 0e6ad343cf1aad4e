/*
 * Holds one city option with its label, value and sort letters.
 */
package com.quavora.artisan.response.vo;

public class City {
    public String label;
    public String value;
    public String sortLetters;
}
