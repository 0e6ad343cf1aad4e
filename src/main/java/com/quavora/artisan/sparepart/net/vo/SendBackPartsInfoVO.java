/*
 * Summary of one send-back list for a merchant and half-month, bound to a card by data binding.
 * Display methods format the id, merchant, dates, counts and a shortened address, replacing empty
 * values with blanks. Click handlers pass listId, or the address object, to the detail, order,
 * record and address screens. The copy handler puts listId on the system clipboard.
 * canOperateSendBack lets the view disable send-back for one merchant during a fixed window.
 */
package com.quavora.artisan.sparepart.net.vo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import com.quavora.artisan.sparepart.NeedSendBackOrderActivity;
import com.quavora.artisan.sparepart.SendBackAddressActivity;
import com.quavora.artisan.sparepart.SendBackPartsDetailActivity;
import com.quavora.artisan.sparepart.SendBackReceiveRecordActivity;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.CalendarUtils;

import java.util.Date;
import java.util.List;

public class SendBackPartsInfoVO {

    public String listId;
    public String merchantName;
    public String merchantId;
    public long listTime;
    public long expirationDate;
    public int orderNumber;
    //需寄回旧件数量
    public int needRefundNumber;
    //已寄回
    public int receivedRefundNumber;
    //未寄回
    public int unRefundNumber;
    //确认收货状态
    public boolean received;
    public String listName;
    //寄送地址
    public SparePartsSendBackAddressVO address;

    public List<SparePartsLogisticsVO> logisticsVOS;

    public String showListId(){
        // An empty or null listId prints as a blank instead of the text null.
        return String.format("编号：%s",TextUtils.isEmpty(listId)?"":listId);
    }

    public void copyListId(View view){
        // The clipboard service is looked up from the view's context.
        ClipboardManager clipboard = (ClipboardManager)view.getContext(). getSystemService(view.getContext().CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", listId);

        // A missing clipboard service shows a failure toast instead of throwing.
        if (clipboard == null) {
            ToastUtils.toast("复制失败");
        } else {
            clipboard.setPrimaryClip(clip);
            ToastUtils.toast("复制成功");
        }
    }

    public String showMerchantName(){
        return String.format("商户：%s",TextUtils.isEmpty(merchantName)?"":merchantName);
    }

    public String showListDate(){
        return String.format("时间：%s", CalendarUtils.formatMMDDHalfMonth(listTime));
    }

    public String showExpirationDate(){
        // expirationDate holds milliseconds and is wrapped in a Date for the formatter.
        return String.format("（寄回截止日期：%s)",CalendarUtils.formatCalendarStr(new Date(expirationDate)));
    }

    public String showSendBackAddress(){
        // No address, or an empty consignee address, gives an empty string.
        if (address == null || TextUtils.isEmpty(address.consigneeAddress)){
            return "";
        }
        // Keeps the first 10 characters. For example, a 15-character address shows its first 10
        // characters with no ellipsis.
        if (address.consigneeAddress.length() > 10){
            return address.consigneeAddress.substring(0,10);
        }
        return address.consigneeAddress;
    }

    public String showSendBackPartsNum(){
        // Only the needed and unsent counts appear. receivedRefundNumber is not shown.
        return String.format("需寄回%s个  未寄回%s个",needRefundNumber,unRefundNumber);
    }

    public String showSendBackOrderNum(){
        return String.format("共%s个",orderNumber);
    }

    public void onAddressClicked(View view){
        // Passes the whole address object, which may be null.
        SendBackAddressActivity.start(view.getContext(),address);
    }

    public void onPartsClicked(View view){
        SendBackPartsDetailActivity.start(view.getContext(),listId);
    }

    public void onOrderClicked(View view){
        NeedSendBackOrderActivity.start(view.getContext(),listId);
    }

    public void onRecordClicked(View view){
        SendBackReceiveRecordActivity.start(view.getContext(),listId);
    }

    // 商户291在2023-01-13至2023-01-28之间不可操作寄回
    public boolean canOperateSendBack() {
        // Defaults to true, so every merchant other than the one checked below can operate.
        boolean canOperate = true;
        if ("291".equals(merchantId)) {
            // The deprecated Date(int, int, int) takes the year minus 1900 and a zero-based month,
            // at local midnight in the device time zone.
            Date dateStart = new Date(123, 0, 13);
            Date dateEnd = new Date(123, 0, 28);
            Date now = new Date();
            // Both comparisons are strict, so the exact bound instants still allow the operation.
            // The check uses the device clock.
            if (now.after(dateStart) && now.before(dateEnd)) {
                canOperate = false;
            }
        }


        return canOperate;
    }

    public void onSendBackClicked(View view){
        // When nothing needs sending back, a toast is shown and the detail screen is not opened.
        if (needRefundNumber==0){
            ToastUtils.toastMiddle("当月需寄回旧件都已寄回，请核实月份再操作");
            return;
        }
        SendBackPartsDetailActivity.start(view.getContext(),listId);

    }


}
