/*
 * Request body holding only a list of serving ID strings.
 */
package com.quavora.artisan.response;

import java.util.List;

public class GetEvnCheckRequest {
    public List<String> productCategoryServingIds;
}
