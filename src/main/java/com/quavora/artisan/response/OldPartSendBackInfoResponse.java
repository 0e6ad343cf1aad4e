/*
 * Holds where and how old parts go back to the merchant and turns those fields into display
 * strings. The three merchant getters return null when merchantReceiptInformation is null;
 * otherwise they join a label with its fields.
 */
package com.quavora.artisan.response;

import android.text.TextUtils;

import com.quavora.artisan.response.vo.LogisticsTrajectoryVO;
import com.quavora.artisan.response.vo.MerchantReceiptInformationVO;
import com.quavora.network.library.BaseResponse;

import java.util.List;

public class OldPartSendBackInfoResponse extends BaseResponse {
    /**
     * 商户收件信息
     */
    public MerchantReceiptInformationVO merchantReceiptInformation;
    /**
     * 物流轨迹信息
     */
    public List<LogisticsTrajectoryVO> expressDeliveryInformation;

    /**
     * 当前订单需要寄回商户的旧件数量
     */
    public int oldPartSendBackNum;
    /**
     * 原商品SN码或商品型号信息
     */
    public String originalSnCode;

    public String getMerchantInfo() {
        // A null consignee name or mobile is printed as the text "null", because string
        // concatenation converts it that way.
        if (merchantReceiptInformation != null)
            return "收件人：" + merchantReceiptInformation.consigneeName + "    手机号：" + merchantReceiptInformation.consigneeMobile;
        return null;
    }

    public String getLocation() {
        if (merchantReceiptInformation != null)
            return "寄回地址：" + merchantReceiptInformation.consigneeAddress;
        return null;
    }

    public String getExpressName() {
        if (merchantReceiptInformation != null)
            return "指定快递公司：" + merchantReceiptInformation.expressCompanyName;
        return null;
    }

    public String getHintText() {
        // Only a positive count produces text; for 3 it gives "当前有3个旧件需要寄回给商户", while 0 or a
        // negative count gives null.
        if (oldPartSendBackNum > 0) {
            return "当前有" + oldPartSendBackNum + "个旧件需要寄回给商户";
        }
        return null;
    }

    // 提示文案由 getHintText 计算得出，设置值被忽略
    public void setHintText(String hintText) {
    }

    public String getSnText() {
        // With a non-empty SN code the tail is appended; a null or empty code gives the shorter
        // sentence without it.
        if (!TextUtils.isEmpty(originalSnCode)){
            return "需将更换下的商品及旧件进行回寄，商品sn尾号为" + originalSnCode;
        }
        return "需将更换下的商品及旧件进行回寄" ;
    }

}
