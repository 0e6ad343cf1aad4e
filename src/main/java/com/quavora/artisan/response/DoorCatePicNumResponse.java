/*
 * A plain picture count that does not extend BaseResponse.
 */
package com.quavora.artisan.response;

public class DoorCatePicNumResponse {
    public int number;
}
