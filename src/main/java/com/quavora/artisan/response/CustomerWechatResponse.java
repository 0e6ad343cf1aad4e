/*
 * Says whether the customer has WeChat bound.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

public class CustomerWechatResponse extends BaseResponse {

    public boolean bindWechat;

}
