/*
 * Sign request for an order: coordinates, sign picture and code, lock body number and name,
 * open-box picture URL and serial numbers.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.SerialNumberVO;

import java.math.BigDecimal;
import java.util.List;

public class SignRequest {
    public String orderId;
    public BigDecimal longtitude;
    public BigDecimal latitude;
    public String signPicUrl;
    public String signCode;
    public String lockBodyNo;
    public String lockBodyName;
    public String openBoxPictureUrl;

    public List<SerialNumberVO> serialNumbers;
}
