/*
 * Request marking, by Integer id, whether a spare part was used.
 */
package com.quavora.artisan.response;

public class SparePartUsedRequest {
    public Integer id;
    public boolean sparePartUsed;
}
