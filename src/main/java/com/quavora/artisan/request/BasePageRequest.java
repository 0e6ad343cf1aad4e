/*
 * Paging parameters, page number and page size; the empty constructor leaves both at zero.
 */
package com.quavora.artisan.request;

public class BasePageRequest {

    public int pageNumber;
    public int pageSize;

    public BasePageRequest() {

    }

    public BasePageRequest(int pageNumber, int pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }
}
