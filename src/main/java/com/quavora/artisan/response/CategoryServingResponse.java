/*
 * Response listing service categories as CategoryServing entries in one categoryServings list.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.CategoryServing;
import com.quavora.network.library.BaseResponse;

import java.util.List;

public class CategoryServingResponse extends BaseResponse {

    public List<CategoryServing> categoryServings;
}
