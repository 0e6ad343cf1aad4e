/*
 * Request body for one order that adds spare parts and deletes order spare parts by id.
 */
package com.quavora.artisan.response.vo;

import java.util.List;

public class ModifySparePartsRequest {
    public String orderId;
    public List<AddSparePartVO> addSpareParts;
    public List<Integer> deleteOrderSparePartsIds;
}
