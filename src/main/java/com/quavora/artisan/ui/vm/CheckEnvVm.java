/*
 * Builds the display state for an environment-check screen from one Order. The observable flags
 * (installed, unpacking, notInstall, canInstall, canNotInstall) drive bound views. The plain
 * getters decide which prompt, risk picture and photo slots apply. Every order-type decision goes
 * through typeOfOrder, which looks only at the first product's service code, and merchant choices
 * come from substring checks on the authenticated merchant name. Changing order or
 * hasSnAndLockPicture sends no notification, so getters that read them change only when they are
 * read again.
 */
package com.quavora.artisan.ui.vm;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import com.quavora.artisan.response.vo.Order;
import com.quavora.common.utils.CollectionUtils;

public class CheckEnvVm extends BaseObservable {
    public Order order;

    /**
     * Set this through setInstalled, not directly; a direct assignment sends no notification, so
     * views bound to it or to isShowPic3 keep the old value.
     */
    public boolean installed;
    // 正在拆箱
    public boolean unpacking;
    // 不需要安装
    public boolean notInstall;

    @Bindable
    public boolean isUnpacking() {
        return unpacking;
    }
    /**
     * Each setter stores the value first and then notifies with a fixed property id, so observers
     * re-read the new value.
     */
    public void setUnpacking(boolean unpacking) {
        this.unpacking = unpacking;
        notifyPropertyChanged(23);
    }

    @Bindable
    public boolean isNotInstall() {
        return notInstall;
    }
    public void setNotInstall(boolean notInstall) {
        this.notInstall = notInstall;
        notifyPropertyChanged(15);
    }

    @Bindable
    public boolean isInstalled() {
        return installed;
    }

    /**
     * Two ids are raised because isShowPic3 reads installed too.
     */
    public void setInstalled(boolean installed) {
        this.installed = installed;
        // installed 与 showPic3 一起刷新
        notifyPropertyChanged(12);
        notifyPropertyChanged(20);
    }

    public ObservableBoolean canInstall = new ObservableBoolean();
    public ObservableBoolean canNotInstall = new ObservableBoolean();

    public boolean hasSnAndLockPicture;


    /**
     * A blank prompt is folded into null, so callers get null both with no order and with empty
     * prompt text.
     */
    public String getPrompt() {
        if (order != null && !TextUtils.isEmpty(order.orderStatusOperationPrompt)) {
            return order.orderStatusOperationPrompt;
        } else {
            return null;
        }
    }

    public boolean isReturnGoods() {
        return typeOfOrder("RETURNED_GOODS");
    }

    public boolean showPic1() {
        return !isReturnGoods() && !hasSnAndLockPicture;
    }

    /**
     * This is true for every order type except RETURNED_GOODS, including no order or no products,
     * since typeOfOrder then gives false. A return order shows it only after setInstalled(true).
     */
    @Bindable
    public boolean isShowPic3() {
        return !isReturnGoods() || installed;
    }

    public boolean isYunMi(){
        return order != null && !TextUtils.isEmpty(order.authenticationMerchantName) && order.authenticationMerchantName.contains("云米");
    }

    public boolean isGreenMi() {
        return order != null && !TextUtils.isEmpty(order.authenticationMerchantName) && order.authenticationMerchantName.contains("小米");
    }

    /**
     * This needs an INSTALL first product and a merchant name containing one of three fixed
     * substrings; riskPic then picks between two images using one of them.
     */
    public boolean isShowRisk() {
        return order != null && typeOfOrder("INSTALL") && !TextUtils.isEmpty(order.authenticationMerchantName)
                && (order.authenticationMerchantName.contains("小米") || order.authenticationMerchantName.contains("创米") || order.authenticationMerchantName.contains("康佳"));
    }

    /**
     * This expects a non-null order, as when isShowRisk holds. Names containing the one substring
     * get the first image; all others, including an empty name, get the second.
     */
    public String riskPic() {
        return !TextUtils.isEmpty(order.authenticationMerchantName) && order.authenticationMerchantName.contains("创米") ?
                "http://file.workshop.example/artisan/2019/7/5/2384194.jpg" :
                "http://file.workshop.example/artisan/2018/12/21/580642.jpg";
    }

    public boolean isShowPowerUpsPic(){
        return order != null && !isReturnGoods() && !typeOfOrder("MEASUREMENT");
    }

    /**
     * A null order, a null or empty product list, or a different code all give false.
     * TextUtils.equals treats two nulls as equal, so a null typeCode matches a null service code.
     */
    public final boolean typeOfOrder(String typeCode) {
        if (order != null && !CollectionUtils.isEmpty(order.products)){
            return TextUtils.equals(order.products.get(0).servingCode, typeCode);
        }

        return false;
    }
}
