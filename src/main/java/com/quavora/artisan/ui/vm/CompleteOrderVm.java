/*
 * Decides what the order-completion screen shows: photo sections, button labels, hints, sample
 * images and extra fields. Each decision rests on the first product's service code, read through
 * typeOfOrder, and on substring matches against the authenticated merchant name. Service codes are
 * grouped two ways: isMaintaining matches only MAINTAINING, while isMaintainingOrder also accepts
 * REPLACE_LOCK and NOT_QUAVORA_INSTALL, and the labels and hints use the wider group. Only the
 * three ObservableBoolean fields notify observers; every other answer is recomputed from order on
 * each call.
 */
package com.quavora.artisan.ui.vm;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import com.quavora.artisan.response.vo.Address;
import com.quavora.artisan.response.vo.Order;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.StyleUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompleteOrderVm {
    /**
     * Every check reads this plain field; typeOfOrder looks only at products[0].servingCode, so
     * any later products never affect the result.
     */
    public Order order;

    public ObservableBoolean canInstall = new ObservableBoolean();
    public ObservableBoolean canNotInstall = new ObservableBoolean();
    /**
     * These flags notify their own observers when set, independently of order.
     */
    public ObservableBoolean networkBindSuccess = new ObservableBoolean();

    //必传照片（完工图片）
    public final Map<String, List<String>> norPicTitleList = new HashMap<String, List<String>>(){
        {
            // The table is keyed by the first product's first-category name, and each list holds
            // five titles for photo slots 1 to 5, read by getNorPicTitle. The map reference is
            // final, but its contents can still be changed.
            put("锁具", Arrays.asList("门锁正面", "门锁反面", "门锁侧面", "门扣板", "地面图片"));
            put("智能设备", Arrays.asList("设备正面", "设备反面", "设备侧面", "完工图片", "完工图片"));
            put("浴霸", Arrays.asList("设备正面", "设备反面", "设备侧面", "完工图片", "完工图片"));
            put("晾衣架", Arrays.asList("设备正面", "设备反面", "设备侧面", "完工图片", "完工图片"));
            put("厨房卫浴", Arrays.asList("设备正面", "设备反面", "设备侧面", "完工图片", "完工图片"));
            put("纱窗", Arrays.asList("设备正面", "设备反面", "设备侧面", "完工图片", "完工图片"));
            put("电视机", Arrays.asList("电视机正面", "电视机背面", "墙体照片", "底座/挂架照片", "电视机外包装"));
        }
    };

    /**
     * This returns false for four service codes and true otherwise. With no order or no products,
     * every typeOfOrder call gives false, so the section shows.
     */
    public boolean isShowNorPic() {
        return !typeOfOrder("NOT_QUAVORA_INSTALL")
                && !typeOfOrder("DETECTION")
                && !typeOfOrder("MAINTAINING")
                && !typeOfOrder("RETURNED_GOODS");
    }

    /**
     * The position is 1-based: position 1 reads index 0. Any exception falls back to the generic
     * title. Examples are an unknown category, where get returns null and the chained get throws,
     * a position of 0 or 6, or a missing order.
     */
    public String getNorPicTitle(int position) {
        try {
            return norPicTitleList.get(order.products.get(0).firstCategoryName).get(position-1);
        }
        catch (Exception e){
            return "完工图片";
        }
    }

    /**
     * This expects an order with at least one product and a non-null category name. Only the lock
     * category gets a sample image; every other category gets null.
     */
    public String getNorPicTitlePicImg() {
        if (order.products.get(0).firstCategoryName.equals("锁具")) {
            return "http://file.workshop.example/artisan/2018/12/21/580643.jpg";
        } else {
            return null;
        }
    }

    // 故障原因图片
    public boolean isShowTrouplePic() {
        // These three codes are exactly the ones isShowNorPic excludes apart from RETURNED_GOODS.
        // A return order therefore gets neither the normal photo section nor this one.
        return  typeOfOrder("NOT_QUAVORA_INSTALL") ||
                typeOfOrder("DETECTION") ||
                typeOfOrder("MAINTAINING");
    }

    public boolean forceFault(){
        return typeOfOrder("RETURNED_GOODS")
                ||typeOfOrder("REPLACE_LOCK")
                ||typeOfOrder("MAINTAINING");
    }

    /**
     * The checks run in order: INSTALL first, then DETECTION or the wider maintaining group, then
     * a generic pair. For example, REPLACE_LOCK with true gets the repaired label.
     */
    public String showCompletedText(boolean isInstalled) {
        if (typeOfOrder("INSTALL")) {
            return isInstalled ? "安装好了" : "没有装好";
        }
        if (typeOfOrder("DETECTION") || isMaintainingOrder()) {
            return isInstalled ? "维修好了" : "没有修好";
        }

        return isInstalled ? "施工完成" : "不能继续施工";
    }

    /**
     * This uses the same grouping as showCompletedText. Codes outside both groups, such as
     * RETURNED_GOODS, get an empty string.
     */
    public String showMaintainHint() {
        if (typeOfOrder("DETECTION") || isMaintainingOrder()) {
            return "设备可以正常使用才可以选择“维修好了”，否则请选择“没有修好”";
        }

        if(isInstall()){
            return "设备可以正常使用才可以选择“安装好了”，否则请选择“没有装好”";
        }

        return "";
    }

    public boolean showServicePaper() {
        return order != null && !TextUtils.isEmpty(order.authenticationMerchantName)
                && (order.authenticationMerchantName.contains("小米")||order.authenticationMerchantName.contains("创米") || order.authenticationMerchantName.contains("云米"));
    }

    /**
     * This expects a non-null order. Substrings are tested in a fixed order, so a name containing
     * both tested substrings gets the first image; any other non-empty name gets the default
     * image.
     */
    public String servicePic() {
        if (TextUtils.isEmpty(order.authenticationMerchantName)){
            return null;
        }

        if (order.authenticationMerchantName.contains("创米")){
            return "http://file.workshop.example/artisan/2019/7/5/2384195.jpg";
        }

        if (order.authenticationMerchantName.contains("云米")){
            return "http://file.workshop.example/artisan/2020/6/10/service_list.jpeg";
        }

        return "http://file.workshop.example/artisan/2018/12/21/580644.jpg";
    }

    //APP授权连接图片
    public String appConnectionPic() {
        // An empty merchant name, or a name matching neither substring, gives null.
        if(TextUtils.isEmpty(order.authenticationMerchantName)){
            return null;
        }

        if (order.authenticationMerchantName.contains("小米")){
            return "http://file.workshop.example/artisan/2019/1/4/685060.jpg";
        }

        if (order.authenticationMerchantName.contains("云米")){
            return "http://file.workshop.example/artisan/2020/6/10/app_connection.png";
        }

        return null;
    }

    public boolean isReplaceLock() {
        return typeOfOrder("REPLACE_LOCK");
    }

    public boolean isDetectionOrder() {
        return typeOfOrder("DETECTION");
    }

    /**
     * Wider than isMaintaining: REPLACE_LOCK and NOT_QUAVORA_INSTALL also count.
     */
    public boolean isMaintainingOrder() {
        // The service code is read once from the first product, and any of three codes counts. An
        // order with no products is never a maintaining order.
        if (order != null && !CollectionUtils.isEmpty(order.products)) {
            String serviceCode = order.products.get(0).servingCode;
            return "MAINTAINING".equals(serviceCode)
                    || "REPLACE_LOCK".equals(serviceCode)
                    || "NOT_QUAVORA_INSTALL".equals(serviceCode);
        }
        return false;
    }

    public boolean isMi() {
        return order != null && !TextUtils.isEmpty(order.authenticationMerchantName) && (order.authenticationMerchantName.contains("小米")
                || order.authenticationMerchantName.contains("绿米"));
    }

    public boolean isLuKe() {
        if (order != null && !TextUtils.isEmpty(order.authenticationMerchantName)){
            return order.authenticationMerchantName.contains("鹿客");
        }
        return false;
    }

    //部分商家的非安装单展示故障识别方式
    public boolean showFaultRiv() {
        // This holds only for non-install orders. Two substrings qualify on their own, one only
        // with the wider maintaining group, one unconditionally, and isYingShi also qualifies.
        return order != null && !typeOfOrder("INSTALL") && !TextUtils.isEmpty(order.authenticationMerchantName) &&
                (order.authenticationMerchantName.contains("小米")
                        || order.authenticationMerchantName.contains("绿米")
                        || (order.authenticationMerchantName.contains("德施曼") && isMaintainingOrder())
                        || (order.authenticationMerchantName.contains("鹿客"))
                        || isYingShi()
                );
    }

    /**
     * Each rule returns as soon as it matches. For example, a merchant matching isLuKe on a
     * DETECTION order returns true here, while the same merchant on an INSTALL order falls through
     * to false.
     */
    public boolean showProcessMethod() {
        if (order != null && !TextUtils.isEmpty(order.authenticationMerchantName)){
            if (order.authenticationMerchantName.contains("小米")||order.authenticationMerchantName.contains("绿米")){
                return true;
            }
            if (isLuKe() && (isMaintainingOrder() || isDetectionOrder())) {
                return true;
            }
            if (order.authenticationMerchantName.contains("德施曼") && isMaintainingOrder()) {
                return true;
            }
            // 萤石除了安装都可展示
            return isYingShi() && !typeOfOrder("INSTALL");
        }
        return false;
    }

    public boolean isYingShi() {
        return order != null && !TextUtils.isEmpty(order.authenticationMerchantName) &&
                order.authenticationMerchantName.contains("萤石");
    }

    public boolean isMiInstall(){
        return order!=null && typeOfOrder("INSTALL") && !TextUtils.isEmpty(order.authenticationMerchantName)
                && (order.authenticationMerchantName.contains("小米") || order.authenticationMerchantName.contains("云米"));
    }

    //是否为绿米安装单
    public boolean isLvMiInstall(){
        // With a matching merchant name, this and isLvMiNotInstall are complementary. An order
        // with no products is counted as not-install, because typeOfOrder then gives false.
        return order!=null && typeOfOrder("INSTALL")
                && !TextUtils.isEmpty(order.authenticationMerchantName)
                && (order.authenticationMerchantName.contains("小米") || order.authenticationMerchantName.contains("绿米"));
    }

    //是否为绿米非安装单
    public boolean isLvMiNotInstall(){
        return order!=null && !typeOfOrder("INSTALL")
                && !TextUtils.isEmpty(order.authenticationMerchantName) &&
                (order.authenticationMerchantName.contains("小米") || order.authenticationMerchantName.contains("绿米"));
    }


    public boolean isYunMi() {
        return order != null && !TextUtils.isEmpty(order.authenticationMerchantName) && order.authenticationMerchantName.contains("云米");
    }
    public boolean showProductPraise() {
        return order != null && typeOfOrder("INSTALL") && !TextUtils.isEmpty(order.authenticationMerchantName) && order.authenticationMerchantName.contains("云米");
    }

    /**
     * Both sign-code checks need the merchant substring; the code here needs an INSTALL order,
     * while showArtisanSignCode also accepts the wider maintaining group.
     */
    public boolean showProductCMEICode() {
        if (isTieTongMerchant() && isInstall()) {
            return true;
        }
        return false;
    }

    public boolean showArtisanSignCode() {
        if (isTieTongMerchant() && (isInstall() || isMaintainingOrder())) {
            return true;
        }
        return false;
    }

    public boolean isTieTongMerchant() {
        return order != null && !TextUtils.isEmpty(order.authenticationMerchantName) && order.authenticationMerchantName.contains("铁通");
    }

    public boolean isInstall(){
        return order != null && typeOfOrder("INSTALL");
    }

    public final boolean typeOfOrder(String typeCode) {
        if (order != null && !CollectionUtils.isEmpty(order.products)) {
            return TextUtils.equals(order.products.get(0).servingCode, typeCode);
        }
        return false;
    }

    /**
     * This tests whether the sent-back parts list has entries, whereas isSendBackPartOrder reads
     * the order's own boolean flag.
     */
    public boolean hasSendBckPart(){
        return order != null && !CollectionUtils.isEmpty(order.sparePartsSendBackVOS);
    }

    public boolean isSendBackPartOrder() {
        return order != null && order.sparePartsSendBack;
    }

    /**
     * Only a MAINTAINING order, in the narrow isMaintaining sense, gets the required-note prompt,
     * coloured opaque red as ARGB. Every other order gets a plain label.
     */
    public CharSequence getNoteText() {
        if (isMaintaining()){
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            StyleUtils.textColor(ssb, "您是如何维修好的？（必填）", 0xffff0000);
            return ssb;
        }

        return "备注";
    }

    public boolean isMaintaining() {
        return typeOfOrder("MAINTAINING");
    }

    // 鹿客取货的维修单或检测单
    public boolean showYunDingBomType() {
        // This needs the isLuKe merchant, takingGoods set, and a maintaining or detection order;
        // any other combination gives false.
        if (isLuKe()  && order != null) {
            if (order.takingGoods) {
                return (isMaintainingOrder() || isDetectionOrder());
            }
        }

        return false;
    }

    // 是否为升级、换锁、换面板等特殊处理方式
    public boolean isSpecialProcessMethod(CharSequence processMethodTypeCode) {
        // String.equals returns true only for a String argument. A styled CharSequence with the
        // same text, or null, therefore gives false.
        return "PRODUCT_UPGRADES".equals(processMethodTypeCode)
                || "REPLACE_WHOLE_LOCK".equals(processMethodTypeCode)
                || "REPLACE_FACEPLATE".equals(processMethodTypeCode)
                || "REPLACE_LOCK_BODY".equals(processMethodTypeCode)
                || "REPLACE_FRONT_FACEPLATE".equals(processMethodTypeCode)
                || "REPLACE_BACK_FACEPLATE".equals(processMethodTypeCode);
    }

    /**
     * 针对北京的鹿客订单
     */
    public boolean isBjLuKeOrder(){
        // A missing address gives false, and the province name must match the full fixed text
        // exactly.
        if (isLuKe()) {
            Address address = order.address;
            return address != null && "北京市".equals(address.provinceName);
        }
        return false;
    }
}
