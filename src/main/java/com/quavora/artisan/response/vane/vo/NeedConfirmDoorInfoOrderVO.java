/*
 * Holds one order product that is waiting for size confirmation, and gives a bound view its
 * display strings and click handlers. The handlers pass the clicked view's context, with orderId
 * and orderProductId or with customerMobile, to the size screen or the dial helper.
 */
package com.quavora.artisan.response.vane.vo;

import android.text.TextUtils;
import android.view.View;

import com.quavora.artisan.ui.activity.vane.ConfirmVaneSizeActivity;
import com.quavora.artisan.utils.PhoneUtilsFragment;

import java.io.Serializable;
import java.util.List;

public class NeedConfirmDoorInfoOrderVO implements Serializable {
    public String orderId;
    public String orderProductId;
    public String productName;
    public String customerName;
    public String customerMobile;
    public String productServingNote;
    public List<ProductServingEnvItemVO> envItemVOS;

    /**
     * Returns null when there are no environment items, so a note with no items never shows. Items
     * with an empty value are skipped, and the final trim drops the trailing newline, e.g. items
     * A=1 and B= with no note give "A:1".
     */
    public String getEnvInfo() {
        if (envItemVOS != null && envItemVOS.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (ProductServingEnvItemVO VO : envItemVOS) {
                if (!TextUtils.isEmpty(VO.value)) {
                    builder.append(VO.name).append(":").append(VO.value).append("\n");
                }
            }
            if (!TextUtils.isEmpty(productServingNote)) {
                builder.append("备注：").append(productServingNote);
            }
            return builder.toString().trim();
        }
        return null;
    }

    public String getCustomerInfo() {
        return customerName + "  " + customerMobile;
    }

    public void toConfirmSize(View view) {
        ConfirmVaneSizeActivity.start(view.getContext(), orderId, orderProductId);
    }

    public void toCallPhone(View view) {
        PhoneUtilsFragment.callPhone(view.getContext(), customerMobile);
    }
}
