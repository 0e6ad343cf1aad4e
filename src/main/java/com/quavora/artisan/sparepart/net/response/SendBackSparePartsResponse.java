/*
 * Parses send-back parts as SparePartsVO and converts them into the MasterStoragePartsListVO shape
 * that SendBackFittingListResponse also holds.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.artisan.sparepart.net.vo.MasterStoragePartsListVO;
import com.quavora.common.net.data.BaseResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SendBackSparePartsResponse extends BaseResponse {

    public List<SparePartsVO> partsVOs;

    /**
     * Returns a new list that is empty for null or empty input and otherwise has one entry per
     * part, in input order.
     */
    public static List<MasterStoragePartsListVO> toMasterPartsVO(List<SparePartsVO> list) {
        List<MasterStoragePartsListVO> result = new ArrayList<>();
        if (list == null || list.size() <= 0) {
            return result;
        }
        for (SparePartsVO vo : list) {
            // sparePartsGoodsNum and sparePartsSellPrice are not copied into the target entry.
            MasterStoragePartsListVO partsVO = new MasterStoragePartsListVO();
            partsVO.sparePartsId = vo.sparePartsId;
            partsVO.sparePartsName = vo.sparePartsName;
            partsVO.secondCategoryName = vo.secondCategoryName;
            // The source secondCategoryCode goes into the target field spelled secondCategroyCode.
            partsVO.secondCategroyCode = vo.secondCategoryCode;
            partsVO.sparePartsSpecification = vo.sparePartsSpecification;
            // A missing price becomes 0. Otherwise the BigDecimal is narrowed to a double, so
            // 12.30 becomes 12.3 and very long decimals can lose digits.
            BigDecimal outboundPrice = vo.sparePartsOutboundPrice;
            partsVO.sparePartsOutboundPrice = outboundPrice == null ? 0 : outboundPrice.doubleValue();
            partsVO.picUrl = vo.picUrl;
            partsVO.needSn = vo.needSn;
            partsVO.sparePartsSnRule = vo.sparePartsSnRule;
            result.add(partsVO);
        }
        return result;
    }
}
