/*
 * Query for a service price that either asks for the normal price or, when distanceArea is set, a
 * distance-area price picked by id.
 */
package com.quavora.artisan.request.price;

public class GetServicePriceRequest {

    public boolean distanceArea;
    public Integer distanceAreaPriceId;

    public GetServicePriceRequest() {
        super();
    }

    /**
     * Leaves distanceAreaPriceId null, so only the distance-area flag is sent.
     */
    public GetServicePriceRequest(boolean distanceArea) {
        super();
        this.distanceArea = distanceArea;
    }

    public GetServicePriceRequest(boolean distanceArea, Integer distanceAreaPriceId) {
        super();
        this.distanceArea = distanceArea;
        this.distanceAreaPriceId = distanceAreaPriceId;
    }
}
