/*
 * Backs one row of a category summary in a data-binding layout. Getters turn the raw counts and
 * fields into labelled display strings. The order id is a clickable span that opens order detail
 * through an implicit intent limited to this app's package. The span only reacts to taps once the
 * textContextClicked binding adapter has set LinkMovementMethod on the TextView. The click
 * handlers forward listId, the category code, orderId and categoryTotalId to the detail and
 * send-back screens.
 */
package com.quavora.artisan.sparepart.net.vo;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.quavora.artisan.sparepart.NeedSendBackDetailActivity;
import com.quavora.artisan.sparepart.PreAddSendBackActivity;
import com.quavora.common.CommonModule;
import com.quavora.common.utils.StyleUtils;

/**
 * 分类汇总
 */
public class CategoryTotalVO {
    public String listId;
    public int categoryTotalId;

    public String artisanId;
    public String artisanName;
    public String merchantId;
    public String sparePartsId;
    public String sparePartsName;
    public String sparePartsSpecification;
    public SparePartsSecondCategoryVO secondCategoryType;
    public int unSendNumber; //未寄回数量
    public int dueNumber; //需寄回数量
    public int sendNumber; //已寄回数量
    public String sparePartsSn;
    public String orderId;
    public String orderCustomerAddress;


    public String getTotalDesc() {
        // Shows the due count before the unsent count. For example, dueNumber 5 and unSendNumber 2
        // give 需寄回(5)个 未寄回(2)个, followed by a trailing space.
        return "需寄回("+dueNumber+")个 未寄回("+unSendNumber+")个 ";
    }

    public String getCustomerAddress(){
        return "客户地址："+orderCustomerAddress;
    }

    public String getCategoryType(){
       // secondCategoryType must be non-null here, or this throws NullPointerException.
       return "类型："+secondCategoryType.description;
    }

    public String getSparePartsName(){
        // The SN suffix is added only when sparePartsSn is non-empty. For example, name A, spec B
        // and no SN give 备件信息：A-B.
        return "备件信息："+sparePartsName+"-"+sparePartsSpecification+ (TextUtils.isEmpty(sparePartsSn)?"":"(SN:"+sparePartsSn+")");
    }

    public CharSequence getOrderId(){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("工单号：");
        // The span wraps only orderId, after the plain prefix. Taps reach it only if
        // setTextContextClicked enabled link movement on the view.
        StyleUtils.addClickableSpan(spannableStringBuilder, orderId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen is resolved by action string rather than by class.
                String page = "jy.intent.action.content_order_detail";
                Intent intent = new Intent(page);
                // Limits intent resolution to this app's own package, so no other app can answer
                // the action.
                intent.setPackage(CommonModule.getInstance().getApplication().getPackageName());
                intent.putExtra("orderId", orderId);
                v.getContext().startActivity(intent);
            }
        });
        return  spannableStringBuilder;
    }

    /**
     * When clicked is false, the view's existing movement method is left unchanged.
     */
    @BindingAdapter("textContextClicked")
    public static void setTextContextClicked(TextView textView, boolean clicked){
        if (clicked){
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void onItemClicked(View view){
        // Also reads secondCategoryType.code, so that field must be non-null.
        NeedSendBackDetailActivity.start(view.getContext(),listId,secondCategoryType.code);
    }

    public void onSendBackClicked(View view){
        PreAddSendBackActivity.start(view.getContext(),listId,orderId,categoryTotalId);
    }

    public boolean showSendBackBtn(){
        // The button shows for any non-zero unsent count, negative values included.
        return unSendNumber != 0;
    }

}
