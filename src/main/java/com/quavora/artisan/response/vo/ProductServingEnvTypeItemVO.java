/*
 * Serializable name and value pair for one customer serving environment item.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class ProductServingEnvTypeItemVO implements Serializable {
    public String servingEnvTypeName;
    public String servingEnvTypeValue;
}
