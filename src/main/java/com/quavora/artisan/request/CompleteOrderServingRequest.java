/*
 * Request body sent when an order's service is completed, gathering everything the completion step
 * reports in one object. It covers the agent charge payment state, eleven after-service
 * environment photo URLs, the network binding outcome, notes and pictures. It also holds process
 * methods, a praise audit, acceptance items, spare parts used, parts sent back and faults handled.
 * All fields are public, and any left unset stay null.
 */
package com.quavora.artisan.request;

import com.quavora.artisan.response.vo.AcceptanceItemVO;
import com.quavora.artisan.response.vo.ApplyPraiseAuditVO;
import com.quavora.artisan.response.vo.ArtisanSparePartsUseVO;
import com.quavora.artisan.response.vo.OrderFault;
import com.quavora.artisan.response.vo.OrderPictureVO;
import com.quavora.artisan.response.vo.OrderProcessMethod;
import com.quavora.artisan.sparepart.net.vo.SendBackDetailVO;

import java.util.List;

/**
 * desc   : 完工 请求入参
 */
public class CompleteOrderServingRequest {
    /**
     * Boxed Boolean flags here can be null as well as true or false.
     */
    public Boolean agentChargeIsPayment;
    public String agentChargePaymentPictureUrl;
    public String agentUnPaymentNote;
    public String artisanSignCodeUrl;
    /**
     * The eleven environment photo slots are numbered 1 to 11 but declared in string order, so 10
     * and 11 sit between 1 and 2.
     */
    public String customerEnvAfterPicUrl1;
    public String customerEnvAfterPicUrl10;
    public String customerEnvAfterPicUrl11;
    public String customerEnvAfterPicUrl2;
    public String customerEnvAfterPicUrl3;
    public String customerEnvAfterPicUrl4;
    public String customerEnvAfterPicUrl5;
    public String customerEnvAfterPicUrl6;
    public String customerEnvAfterPicUrl7;
    public String customerEnvAfterPicUrl8;
    public String customerEnvAfterPicUrl9;
    public Boolean forceSubmitAgentCharge;
    public String jsonToView;
    public String networkBindFailReason;
    public String networkBindSignMobile;
    public Boolean networkBindSuccess;
    public String networkBindSuccessUrl;
    public String networkBindSuccessUrl2;
    public String networkBindSuccessUrl3;
    public String note;
    public String orderId;
    public List<OrderPictureVO> orderPictures;
    public ApplyPraiseAuditVO praiseAuditVO;
    public List<OrderProcessMethod> processMethods;

    public String productCMEICodeUrl;
    public String serviceVideoUrl;
    public List<SendBackDetailVO> sendBackDetailVOS;

    public List<AcceptanceItemVO> acceptanceItems;
    public List<ArtisanSparePartsUseVO> sparePartsUses; // 领取的备件
    public List<OrderFault> orderFaults; // 处理的故障
}
