/*
 * Request carrying the new service radius; the only constructor takes that radius.
 */
package com.quavora.artisan.request.price;

public class ModifyServiceRadiusRequest {

    public Integer serviceRadius;

    public ModifyServiceRadiusRequest(Integer serviceRadius) {
        this.serviceRadius = serviceRadius;
    }

}
