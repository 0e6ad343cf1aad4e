/*
 * Request reporting an order's part shipment: courier name and code, tracking number, and package
 * photo URLs.
 */
package com.quavora.artisan.response;

import java.util.List;

public class SendPartExpressRequest {
    public String orderId;
    public String expressCompanyName;
    public String expressCompanyCode;
    public String expressNumber;
    public List<String> expressPackagesPicturesUrls;
}
