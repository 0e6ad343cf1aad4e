/*
 * Response with an artisan's base score, total service score, and a list of punishment or score
 * items.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.ArtisanPunishOrScoreItemVO;
import com.quavora.network.library.BaseResponse;

import java.util.List;

public class ServiceScoreDetailResponse extends BaseResponse {
    public int baseScore;
    public int artisanServiceTotalScore;

    public List<ArtisanPunishOrScoreItemVO> artisanServiceScoreVOs;
}
