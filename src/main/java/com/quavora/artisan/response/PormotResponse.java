/*
 * Response holding one display text field, propmtText, and nothing else.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

public class PormotResponse extends BaseResponse {
    public String propmtText;
}
