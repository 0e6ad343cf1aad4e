/*
 * Response read before acceptance is submitted. It carries acceptance items, JSON for submission
 * and for display, the network binding flag, and help material: pictures, a video, explanation
 * text and example pictures held in one string.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.AcceptItemVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

/**
 * 师傅提交验收之前调用查询是否需要提交网络绑定
 * 是否显示“立即绑定”
 *
 */
public class ServingAcceptanceItemResponse extends BaseResponse {
    public String haiKangAcceptJson;

    public String acceptJsonToView;

    public boolean needNetworkBind;

    public String networkBindFailureSMS;

    public List<String> helpCustomerBindPics;

    public String helpCustomerBindVideo;

    public String networkExplain;

    public String networkExamplePics;
    public List<AcceptItemVO> acceptanceItemVOS;



}
