/*
 * Serializable entered serial number with its code, picture URL and a nullable newProduct flag.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class SerialNumberVO implements Serializable {
    public String serialNumberCode;
    public String serialNumber;
    public String serialNumberPictureUrl;
    public Boolean newProduct;
}
