/*
 * Request body for creating a send-back: merchant, order and list ids, courier and tracking
 * number, the part lines and photo URLs of the packages.
 */
package com.quavora.artisan.sparepart.net.request;

import com.quavora.artisan.sparepart.net.vo.SendBackDetailVO;

import java.util.List;

public class AddSendBackRequest {

    public String merchantId;
    public String orderId;
    public String listId;
    public String expressCompanyCode;
    public String expressCompanyName;
    public String expressNumber;
    public Long createTime;
    public List<SendBackDetailVO> sparePartsDetails;
    public List<String> expressPackagesPicturesUrls;
}
