package com.quavora.artisan.sparepart.net.request;

public class RechargeFittingDepositRequest {

    public String storageId;
    /**
     * The amount is sent as text, not as a number.
     */
    public String rechargeAmount;// 充值金额
    public boolean orderScene = false;// true 订单场景 false 仓库场景
}
