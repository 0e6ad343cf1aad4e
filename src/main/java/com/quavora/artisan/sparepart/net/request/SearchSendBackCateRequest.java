/*
 * Paged query narrowed to one second-category code within one list.
 */
package com.quavora.artisan.sparepart.net.request;

import com.quavora.common.net.PageRequest;

public class SearchSendBackCateRequest extends PageRequest {

    public String secondCategoryCode;

    public String listId;
}
