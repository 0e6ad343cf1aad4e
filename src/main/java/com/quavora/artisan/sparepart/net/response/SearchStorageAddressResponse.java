/*
 * A storage's address split into province, city and district objects plus street text, with
 * consignee name and mobile and a nullable Boolean completedStorageAddress.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.artisan.sparepart.net.vo.AddressVO;
import com.quavora.common.net.data.BaseResponse;

public class SearchStorageAddressResponse extends BaseResponse {

    public String address;

    public AddressVO city;

    public Boolean completedStorageAddress;

    public String consigneeMobile;

    public String consigneeName;

    public AddressVO district;

    public AddressVO province;

    public String storageId;
}
