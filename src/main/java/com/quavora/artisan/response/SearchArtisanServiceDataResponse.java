/*
 * Response with an artisan's service data for a week interval. It holds a single-artisan VO and a
 * per-member team list next to the isTeam flag.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.ArtisanServiceDataVO;
import com.quavora.artisan.response.vo.TeamArtisanServiceDataVO;
import com.quavora.network.library.BaseResponse;

import java.util.List;

/**
 * 查询师傅的服务数据
 *
 */
public class SearchArtisanServiceDataResponse extends BaseResponse {
    public boolean isTeam;
    public String weekDateInterval;
    public ArtisanServiceDataVO artisanServiceDataVO;
    public List<TeamArtisanServiceDataVO> teamArtisanServiceDataVOs;
}
