/*
 * Holds praise entries for an order and lets the caller set every entry's upload-button flag in
 * one pass.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.OrderPraiseVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class OrderPraiseQueryResponse extends BaseResponse {

    public List<OrderPraiseVO> orderPraises;

    public void setBtnVisibility(boolean hasUpload) {
        // A null list is skipped; otherwise each entry gets showUploadBtn as the inverse of
        // hasUpload, so true sets every flag to false.
        if (orderPraises != null) {
            for (OrderPraiseVO orderPraiseVO : orderPraises) {
                orderPraiseVO.showUploadBtn = !hasUpload;
            }
        }
    }

}
