/*
 * Response wrapping one ProductDetail object under the field productDetail.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.ProductDetail;
import com.quavora.common.net.data.BaseResponse;

public class ProductDetailResponse extends BaseResponse {
    public ProductDetail productDetail;
}
