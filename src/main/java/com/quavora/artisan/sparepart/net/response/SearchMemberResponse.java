/*
 * Response carrying the team members found, as SparePartsTeamMemberVO entries.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.artisan.sparepart.net.vo.SparePartsTeamMemberVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class SearchMemberResponse extends BaseResponse {

    public List<SparePartsTeamMemberVO> teamMemberVOs;
}
