/*
 * Serializable fault with its type; selected is transient, so Java serialization leaves it out.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class OrderFault implements Serializable {
    public String faultCode;
    public String faultName;
    public String faultTypeId;
    public String faultTypeName;
    public transient boolean selected;
}
