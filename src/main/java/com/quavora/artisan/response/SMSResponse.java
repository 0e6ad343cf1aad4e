/*
 * Response with SMS text, a mobile number and a proprietary flag.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

public class SMSResponse extends BaseResponse{
    public String smsContent;
    public String mobile;
    public boolean proprietary;
}
