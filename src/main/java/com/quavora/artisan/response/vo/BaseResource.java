/*
 * Serializable pair of a display label and a value.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class BaseResource implements Serializable {

    public String label;

    public String value;
}
