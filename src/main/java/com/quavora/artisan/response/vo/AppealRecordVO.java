/*
 * Represents one appeal record for a list row. It derives the row's text, status label and color
 * from the fields, and on click it opens the detail screen with the whole record.
 */
package com.quavora.artisan.response.vo;

import android.view.View;

import com.quavora.artisan.R;
import com.quavora.artisan.ui.activity.order.process.AppealRecordDetailActivity;

import java.io.Serializable;
import java.util.List;

public class AppealRecordVO implements Serializable {

    public String reason;//理由
    public List<String> pictureUrls;//图片链接
    public String createTime;//申诉时间
    public String typeName;//申诉类型
    public boolean completed;//是否完成
    public String completeTime;//完成时间
    public String resultDesc;//处理意见
    public String descriptionName;
    public String orderId;

    public String getTitleReason() {
        return "申诉内容：" + reason;
    }

    public String getBootomDesc() {
        return "[" + typeName + "]  " + createTime;
    }

    public String getStatusStr() {
        return completed ? "已解决" : "申诉中";
    }

    /**
     * Returns a color resource id, red once completed and gray while pending, so callers must
     * resolve it before use.
     */
    public int getDescColor() {
        return completed ? R.color.red : R.color.gray;
    }

    public void onItemClicked(View view) {
        AppealRecordDetailActivity.start(view.getContext(), this);
    }
}
