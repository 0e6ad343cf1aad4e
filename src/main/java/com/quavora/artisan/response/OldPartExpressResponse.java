/*
 * Response describing an old part's return shipment: company name, tracking number, package photo
 * URLs and trajectory entries, with the lists null until assigned.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.LogisticsTrajectoryInformationVO;
import com.quavora.network.library.BaseResponse;

import java.util.List;

public class OldPartExpressResponse extends BaseResponse {

    /**
     * 物流公司名称
     */
    public String expressCompanyName;
    /**
     * 物流单据号
     */
    public String expressNumber;
    /**
     * 物流打包完图片地址 (多张)
     */
    public List<String> expressPackagesPicturesUrls;
    /**
     * 物流轨迹信息
     */
    public List<LogisticsTrajectoryInformationVO> logisticsTrajectorys;
}
