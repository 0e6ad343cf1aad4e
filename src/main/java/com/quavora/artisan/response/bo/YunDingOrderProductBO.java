/*
 * Serializable product entry with a BOM id, a name and a nullable choose flag.
 */
package com.quavora.artisan.response.bo;

import java.io.Serializable;

public class YunDingOrderProductBO implements Serializable {
    public String productBomId;
    public String productName;
    public Boolean choose;
}
