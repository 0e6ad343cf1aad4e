/*
 * Spare-part entry of an order, shown in a list through its labelled texts and a verify action
 * button. An empty id puts the part in bind mode. In that mode stock (frees) decides whether the
 * action shows, and the count text shows stock instead of quantity. Serial-number management is
 * read from either isBarCode or isBarcode, falling back to needSn. Tapping the button opens the
 * verify screen with this part, throttled by a click time that every instance shares.
 */
package com.quavora.artisan.response.vo;

import android.text.TextUtils;
import android.view.View;

import com.quavora.artisan.ui.activity.order.YunDingPartsVerifyActivity;
import com.quavora.common.net.data.ResourceVO;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 云鼎模式备件信息
 */
public class YunDingOrderSparePartsVO implements Serializable  {
    /**
     * A null or empty id is what marks the part as being in bind mode; see isBindMode.
     */
    public String id;
    public String code;
    public ArrayList<ResourceVO> verificationType;
    public String orderId;
    public boolean needVerification;
    public boolean needSendBack;

    public Integer frees; //库存
    public Boolean highWorthType; //是否是高价值
    public String isBarCode; //是否是序列号
    public String replacementType; // 核销方式
    public Integer hasReplace; //是否补备, null未知, 1=是, 0=否
    public String name;
    public String state;
    public int count; //数量

    // isBarCode 和 isBarcode 字段都可能存在.
    public String isBarcode; //是否是序列号
    public boolean needSn; //是否需要序列号

    public boolean isBindMode() {
        return TextUtils.isEmpty(id);
    }

    // 当且仅当,备件需要SN号码时才需上传(isBarCode=Yes)
    public boolean isSnManaged() {
        if (isSnFlag(isBarCode)) {
            return true;
        }

        if (isSnFlag(isBarcode)) {
            return true;
        }

        // isBindMode 为 true 时, 其 isBarcode & isBarCode 字段的值都为空, 不能用这两个字段作判断;
        return needSn;
    }

    /**
     * Accepts Yes in any letter case, or 1, after trimming and dropping one trailing .0. For
     * example " 1.0 " trims to "1.0", loses the .0 and matches. Null, empty and "1.00" give false.
     */
    public static boolean isSnFlag(String isSma) {
        if (TextUtils.isEmpty(isSma)) {
            return false;
        }

        //1.0 -> 1
        String strFlag = isSma.trim();
        if (strFlag.endsWith(".0")) {
            strFlag = strFlag.substring(0, strFlag.length()-2);
        }
        return "Yes".equalsIgnoreCase(strFlag) || "1".equals(strFlag);
    }

    public int getStock() {
        return frees == null ? 0 : frees;
    }

    /**
     * Out of stock only applies in bind mode; a part with an id never reports it, whatever frees
     * holds.
     */
    public boolean isOutOfStock() {
        return isBindMode() && getStock() <= 0;
    }

    // 绑定模式, 且有库存时, 显示按钮; 非绑定模式时始终显示
    public boolean showActionButton() {
        return !isBindMode() || getStock() > 0;
    }

    public String getCode() {
        return "备件编号：" + (TextUtils.isEmpty(code) ? "" : code);
    }

    public String getNameText() {
        return "备件名称：" + (TextUtils.isEmpty(name) ? "" : name);
    }

    public String getCount() {
        return "备件数量：" + (count);
    }

    public String getListCodeText() {
        return "编码：" + (TextUtils.isEmpty(code) ? "" : code);
    }

    public String getListCountText() {
        if (isBindMode()) {
            return "库存：" + (frees == null ? 0 : frees);
        } else {
            return "数量：" + count;
        }
    }

    public String getListWorthText() {
        if (highWorthType == null) {
            return "高价值：未知";
        }
        return highWorthType ? "高价值：是" : "高价值：否";
    }

    public String getListReplacementTypeText() {
        return "核销方式：" + (TextUtils.isEmpty(replacementType) ? "" : replacementType);
    }

    public String getState() {
        return "备件状态：" + (TextUtils.isEmpty(state) ? "" : state);
    }

    public String needSendBackText() {
        return "需要寄回旧件：" + (needSendBack ? "是" : "否");
    }

    /**
     * Static, so one last-click time is shared by all parts. A tap on any part blocks taps on
     * every other part for 800 ms.
     */
    public static long sLastClickTime;

    /**
     * Does nothing when the part is out of stock or needVerification is false. Otherwise it opens
     * the verify screen with the order id and this object.
     */
    public void toVerifyPage(View view) {
        if (!isOutOfStock()) {
            if (needVerification) {
                // 防止重复点击
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - sLastClickTime < 800) {
                    return;
                }
                sLastClickTime = currentTimeMillis;

                YunDingPartsVerifyActivity.start(view.getContext(), orderId, this);
            }
        }
    }

    public String getVerifyText() {
        if (isBindMode()) {
            return "绑定";
        }
        return needVerification ? "核销" : "已核销";
    }

    public String getSnTagText() {
        return "SN";
    }
}
