/*
 * Authentication summary: a boxed basic flag that may be null, course id and status text, identity
 * status, a not-passed message and contract signing state.
 */
package com.quavora.artisan.response;

import com.quavora.network.library.BaseResponse;

public class AuthenticationInfoResponse extends BaseResponse {

    public Boolean basic;

    public Integer courseId;

    public String courseAuthentication;

    public String identityAuthentication;

    public String notPassedMessage;
    public boolean signContract;
    public String prepareContractUrl;
}
