/*
 * Request naming, by its integer id, the extra service area to delete.
 */
package com.quavora.artisan.request.price;

public class DeleteOtherServiceAreaRequest {

    public Integer id;

}
