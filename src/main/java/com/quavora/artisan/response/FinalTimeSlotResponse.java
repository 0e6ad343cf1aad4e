/*
 * Holds time slots as ResourceVO entries and turns them into an array of their labels for display.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.net.data.ResourceVO;
import com.quavora.common.utils.CollectionUtils;

import java.util.List;

public class FinalTimeSlotResponse extends BaseResponse {
    public List<ResourceVO> timeSolts;

    public String[] getTimeSlots() {
        // Returns null, not an empty array, when the list is null or empty.
        if (CollectionUtils.isEmpty(timeSolts)) return null;
        String[] titles = new String[timeSolts.size()];
        for (int i = 0; i < timeSolts.size(); i++) {
            // Index i of the result holds the label of slot i, so the list order is kept.
            titles[i] = timeSolts.get(i).label;
        }
        return titles;
    }
}
