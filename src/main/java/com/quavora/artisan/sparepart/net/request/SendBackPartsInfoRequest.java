/*
 * Paged query whose nullable received flag chooses which send-back records are listed.
 */
package com.quavora.artisan.sparepart.net.request;

import com.quavora.common.net.PageRequest;

public class SendBackPartsInfoRequest extends PageRequest {


    /**
     * 已收货已取消
     */
    public Boolean received;// 不传默认全部已发货

}
