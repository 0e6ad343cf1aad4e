/*
 * Response carrying channel categories as a list of ChannelCategoryVO entries, null until
 * assigned.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.ChannelCategoryVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class GetChannelCategoryResponse extends BaseResponse {

    public List<ChannelCategoryVO> channelCategorys;
}
