/*
 * Request body carrying a list of serving IDs.
 */
package com.quavora.artisan.response;

import java.util.List;

public class ModifyReceiveOrderConfigServingRequest {
    /**
     * 品类ID
     */
    public List<String> servingIds;
}
