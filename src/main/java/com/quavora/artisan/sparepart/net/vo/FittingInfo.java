/*
 * Describes one spare part with its identity, SN rules, category, prices and stock location. It
 * implements Serializable for Java serialization and ITag<Integer> so list adapters can store a
 * selection count in it. The tag and selectNum are the same value.
 */
package com.quavora.artisan.sparepart.net.vo;

import android.text.TextUtils;

import com.quavora.artisan.sparepart.adapter.ITag;

import java.io.Serializable;

/**
 * 治具信息
 */
public class FittingInfo implements Serializable, ITag<Integer> {
    public String id;
    public String goodsNumber; //货号 电商备件编码
    public String name; //名称 电商备件名称、产品名称
    public String specification; //规格 列如备件番号型号
    public String serialNumber; //条码 条形码SN号
    public String serialNumberUrl; //条码照片 条形码照片链接
    public int secondCategoryId; //备件二级分类id
    public String secondCategoryCode; //备件二级分类标识
    public String secondCategoryName; //备件二级分类名称
    public int recommendAmount;
    public double outboundPrice;
    public String snRule;
    public boolean needSN;
    /**
     * Transient, so both Java serialization and Gson's default handling skip it. A deserialized
     * copy therefore starts at 0.
     */
    public transient int selectNum;
    public double sellPrice;
    public String picUrl;
    public int amount;
    public String modelNumber;
    public String inventoryId;
    public String toStorageName;
    public String toStorageId;
    public boolean borrowedSpareParts;


    public String getSpecification() {
        // Returns an empty string rather than null, so a bound view shows nothing when there is no
        // specification.
        return TextUtils.isEmpty(specification) ? "" : specification;
    }

    @Override
    public Integer getTag() {
        // Autoboxes the local selection count.
        return selectNum;
    }

    @Override
    public void setTag(Integer o) {
        // Unboxing a null argument here throws NullPointerException.
        selectNum = o;
    }

}
