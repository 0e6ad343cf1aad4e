/*
 * Holds a picture prompt identified by code.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class CompletePicConfigVO implements Serializable {

    public String code;
    public String prompt;
}
