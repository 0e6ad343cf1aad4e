/*
 * Response carrying charge item types as an ArrayList of HaiKangChargeItemInfo, null until
 * assigned.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.HaiKangChargeItemInfo;
import com.quavora.common.net.data.BaseResponse;

import java.util.ArrayList;

public class HaiKangChargeItemTypeResponse extends BaseResponse {
    public ArrayList<HaiKangChargeItemInfo> itemTypes;
}
