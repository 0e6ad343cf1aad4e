/*
 * Nested region tree: provinces hold cities, and cities hold districts as plain ResourceVO
 * entries.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.net.data.ResourceVO;

import java.util.List;

public class LocationResponse extends BaseResponse {
    public List<Province> provinces;

    public static class City extends ResourceVO {
        public List<ResourceVO> districts;
    }

    /**
     * Province is an inner class rather than static like City, so each instance is tied to an
     * enclosing LocationResponse.
     */
    public class Province extends ResourceVO {

        public List<City> cities;
    }

}
