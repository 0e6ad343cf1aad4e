/*
 * Identity data for authentication: user name, certificate number, its front and back picture
 * fields, and a bank-info flag.
 */
package com.quavora.artisan.response.wallet;

import com.quavora.common.net.data.BaseResponse;

public class ZhuChengAuthInfoResponse extends BaseResponse {
    public String  userName;
    public String  certNo;
    public String  certNoBackPic;
    public String  certNoFrontPic;
    public boolean needFixBankInfo; // 是否需要额外补充银行信息
}
