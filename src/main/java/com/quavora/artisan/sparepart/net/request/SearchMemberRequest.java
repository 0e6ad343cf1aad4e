/*
 * Request carrying only the list id used for a member search.
 */
package com.quavora.artisan.sparepart.net.request;

public class SearchMemberRequest {

    public String listId;
}
