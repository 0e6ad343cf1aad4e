/*
 * Serializable list of an order's materials that can be searched by goods number.
 */
package com.quavora.artisan.sparepart.net.response;

import android.text.TextUtils;

import com.quavora.artisan.sparepart.net.vo.OrderSparePartsVO;
import com.quavora.common.net.data.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class OrderAvailableMaterialsResponse extends BaseResponse implements Serializable {

	public List<OrderSparePartsVO> materials;

	/**
	 * Scans materials for an entry whose goodsNumber matches through TextUtils.equals, so a null
	 * goodsNumber matches an entry whose goodsNumber is also null; a null list yields false.
	 */
	public boolean contains(String goodsNumber) {
		if (materials != null) {
			for (OrderSparePartsVO vo : materials) {
				if (TextUtils.equals(vo.goodsNumber, goodsNumber)) {
					return true;
				}
			}
		}
		return false;
	}
}
