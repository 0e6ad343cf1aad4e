/*
 * Response carrying one bind signature picture URL.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

public class NetWorkBindPicResponse extends BaseResponse {
    /**
     * 绑定图片url
     */
    public String networkBindSignPicUrl;
}
