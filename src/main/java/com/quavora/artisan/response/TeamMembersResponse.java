/*
 * Response listing the member artisans of an artisan team as MemberVO items.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.MemberVO;
import com.quavora.network.library.BaseResponse;

import java.util.List;

/**
 * 查询出来的师傅团队小师傅成员列表
 *
 */
public class TeamMembersResponse extends BaseResponse {
    public List<MemberVO> members;

}
