/*
 * Paging parameters that default to page 1 of 10 items; the constructors can override the page
 * number and the size.
 */
package com.quavora.common.net;

public class PageRequest {
    public int pageNumber = 1;
    public int pageSize = 10;

    public PageRequest() {
    }

    public PageRequest(int index) {
        this.pageNumber = index;
    }

    public PageRequest(int index, int size) {
        this.pageNumber = index;
        this.pageSize = size;
    }
}
