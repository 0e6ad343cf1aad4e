/*
 * One row of the spare-parts list in the master's center, bound to the view through data binding.
 * Getters add labels to the name, category and specification. The add button sets selectNum to 1
 * and then posts a SelectNum event through EventManager that carries this object. ITag exposes the
 * same selectNum to list adapters.
 */
package com.quavora.artisan.sparepart.net.vo;

import android.view.View;

import androidx.databinding.ObservableInt;

import com.quavora.artisan.sparepart.adapter.ITag;
import com.quavora.common.manager.EventConsts;
import com.quavora.common.manager.EventManager;

import java.io.Serializable;

/**
 * 备件列表（师傅中心）
 */
public class MasterStoragePartsListVO implements Serializable, ITag<Integer> {
    public String sparePartsId;
    public String secondCategroyCode;
    public String secondCategoryName;
    public String sparePartsName;
    public String sparePartsSpecification;
    public double sparePartsOutboundPrice;
    public boolean needSn;
    public String sparePartsSnRule;
    public String picUrl;
    /**
     * An ObservableInt, so bound views refresh whenever its value is set.
     */
    public ObservableInt number = new ObservableInt();
    /**
     * Not transient, unlike in FittingInfo, so Java serialization keeps it.
     */
    public int selectNum;

    public String getTitle() {
        return "备件名称：" + sparePartsName;
    }

    public String getCate() {
        return "备件分类：" + secondCategoryName;
    }

    public String getSpec() {
        return "备件规格：" + sparePartsSpecification;
    }

    public void onAddClicked(View view) {
        // Set before the post, so every receiver sees this item with one unit selected.
        selectNum = 1;
        EventConsts.BaseEvent<Object> event = new EventConsts.SelectNum();
        // The event carries this object itself, so receivers share and can change it.
        event.setData(this);
        EventManager.getInstance().post(event);
    }


    @Override
    public Integer getTag() {
        return selectNum;
    }

    @Override
    public void setTag(Integer o) {
        selectNum = o;
    }
}
