/*
 * Serializable praise-reward item for an order, with View click handlers and display strings. Each
 * handler takes the Context from the clicked View to call the customer, open the praise apply
 * screen with orderId and praiseAmount, or preview praisePicture.
 */
package com.quavora.artisan.response.vo;

import android.text.TextUtils;
import android.view.View;

import com.quavora.artisan.ui.activity.order.OrderPraiseApplyActivity;
import com.quavora.artisan.utils.PhoneUtilsFragment;
import com.quavora.common.utils.ImageTools;

import java.io.Serializable;

public class OrderPraiseVO implements Serializable {
    public String orderId;
    public String productName;// 产品名称
    public String customerName;// 客户名称
    public String customerMobile;// 客户电话
    public String customerAddress;// 客户地址
    public String praisePicture;// 图片url
    public String praiseAmount;// 好评奖励金额
    public String status;// 申请状态
    public String refuseNote;// 拒绝原因
    public boolean showUploadBtn;// 展示上传图片
    public String praiseApplyDeadline;// 上传截止时间

    /**
     * String concatenation turns a null name or mobile into the text "null".
     */
    public String getCustomerInfo() {
        return customerName + " " + customerMobile;
    }

    public void toCallPhone(View v) {
        PhoneUtilsFragment.callPhone(v.getContext(), customerMobile);
    }

    public void toApplyPraise(View v){
        OrderPraiseApplyActivity.start(v.getContext(),orderId,praiseAmount);
    }

    public void toClickPic(View v){
        ImageTools.preview(v.getContext(),praisePicture);
    }

    /**
     * An empty or null status shows as "待上传" (awaiting upload).
     */
    public String getStatusInfo(){
        return TextUtils.isEmpty(status)?"待上传":status;
    }

    /**
     * Offers "上传好评图片" (upload praise picture) while nothing has been uploaded yet, and "重新上传"
     * (upload again) otherwise.
     */
    public String getBtnName(){
        return TextUtils.isEmpty(status) || "待上传".equals(status)?"上传好评图片":"重新上传";
    }

    public String getPraisePriceInfo(){
        return "好评奖励：¥"+praiseAmount+"元";
    }
}
