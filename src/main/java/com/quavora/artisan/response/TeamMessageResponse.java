/*
 * Response with a team prompt message and the leader's mobile number.
 */
package com.quavora.artisan.response;

import com.quavora.network.library.BaseResponse;

/**
 * 团队提示信息
 *
 */
public class TeamMessageResponse extends BaseResponse {
    public String message;
    public String leaderMobile;
}
