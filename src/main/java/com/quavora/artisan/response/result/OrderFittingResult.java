/*
 * Serializable result wrapping the list of fittings returned for an order.
 */
package com.quavora.artisan.response.result;

import com.quavora.artisan.sparepart.net.vo.AddFittingVO;

import java.io.Serializable;
import java.util.List;

public class OrderFittingResult implements Serializable {

  public List<AddFittingVO> fittings;
}
