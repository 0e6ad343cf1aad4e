/*
 * One order that uses parts, in the order list. Getters build the title and a four-line
 * description for display. A click opens order detail only when holderOrder is true.
 */
package com.quavora.artisan.sparepart.net.vo;

import android.content.Intent;
import android.view.View;

import com.quavora.common.CommonModule;

/**
 * 有使用现配件的工单列表
 */
public class OrderListVO {
    public String customerName;
    public String customerMobile;
    public String customerAddress;
    public String orderId;
    public String artisanMobile;
    public String artisanName;
    public long warrantyTime;
    public boolean judgehistory;
    public String status;
    public boolean holderOrder;

    public String getTitle(){
        return "工单号："+orderId;
    }

    public String getDesc(){
        // Lines are joined with \n. A null field shows as the text null.
        return "客户姓名："+customerName+"\n" +
                "客户电话："+customerMobile+"\n" +
                "客户地址："+customerAddress+"\n" +
                "工单状态："+status;
    }

    public void onItemClicked(View view){
        // Orders with holderOrder false ignore clicks entirely.
        if (!holderOrder){
            return;
        }
        String page = "jy.intent.action.content_order_detail";
        Intent intent = new Intent(page);
        // Resolves the detail action only within this app's package.
        intent.setPackage(CommonModule.getInstance().getApplication().getPackageName());
        intent.putExtra("orderId", orderId);
        view.getContext().startActivity(intent);
    }



}
