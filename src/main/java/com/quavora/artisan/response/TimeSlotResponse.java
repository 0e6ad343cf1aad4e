/*
 * Response listing available time slots as TimeSoltVO items under timeSolts.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.TimeSoltVO;
import com.quavora.network.library.BaseResponse;

import java.util.List;

/**
 * 查询可用时间槽
 *
 */
public class TimeSlotResponse extends BaseResponse {
    public List<TimeSoltVO> timeSolts;
}
