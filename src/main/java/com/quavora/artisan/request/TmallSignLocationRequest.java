package com.quavora.artisan.request;

import com.quavora.artisan.response.vo.SerialNumberVO;

import java.math.BigDecimal;
import java.util.List;

/**
 * desc   : 天猫签定需要上传 经纬度 入参
 */
public class TmallSignLocationRequest {
    public String orderId;
    /**
     * BigDecimal keeps the coordinates exactly as given, without double rounding of decimal
     * degrees.
     */
    public BigDecimal lng; // 经度
    public BigDecimal lat; // 纬度
    public String signPicUrl; // 签收照片
    public List<SerialNumberVO> serialNumbers; //SN码列表
}
