/*
 * Request body for one replaced part: its int id, SN photo and SN code.
 */
package com.quavora.artisan.response;

public class ModifyReplacementPartsRequest {
    /**
     * 更换的商品ID
     */
    public int id;
    /**
     * SN码照片
     */
    public String partsSnPicture;
    /**
     * SN码
     */
    public String partsSnCode;
}
