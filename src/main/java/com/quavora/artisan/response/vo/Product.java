/*
 * Full order product that adds installation cautions, a note, a specification and four customer
 * environment picture slots to SimpleProduct, and derives a picture list and display tests from
 * them.
 */
package com.quavora.artisan.response.vo;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Product extends SimpleProduct implements Serializable {
    public List<String> installCautions;
    public String note;
    public String specification;

    public String envPicUrl1, envPicUrl2, envPicUrl3, envPicUrl4;// 客户环境图片

    /**
     * Returns a new list of the non-empty picture URLs in slot order, empty when none is set.
     */
    public ArrayList<String> getEnvPicUrls(){
        ArrayList<String> picUrls=new ArrayList<>();
        if (!TextUtils.isEmpty(envPicUrl1)) picUrls.add(envPicUrl1);
        if (!TextUtils.isEmpty(envPicUrl2)) picUrls.add(envPicUrl2);
        if (!TextUtils.isEmpty(envPicUrl3)) picUrls.add(envPicUrl3);
        if (!TextUtils.isEmpty(envPicUrl4)) picUrls.add(envPicUrl4);
        return picUrls;
    }

    //环境选项为空或图片全为空时，显示邀请客户填写环境信息
    public boolean showInviteEnvInfoBtn() {
        // Either condition is enough; e.g. env items present but no pictures gives true here,
        // while customerEnvInfoAllEmpty gives false.
        return servingEnvTypeItems == null || servingEnvTypeItems.size() == 0||(TextUtils.isEmpty(envPicUrl1)&&TextUtils.isEmpty(envPicUrl2)&&TextUtils.isEmpty(envPicUrl3)&&TextUtils.isEmpty(envPicUrl4));
    }

    // 一个信息都没有
    public boolean customerEnvInfoAllEmpty() {
        // Needs both: no env items and all four pictures empty.
        return (servingEnvTypeItems == null || servingEnvTypeItems.size() == 0)&&TextUtils.isEmpty(envPicUrl1)&&TextUtils.isEmpty(envPicUrl2)&&TextUtils.isEmpty(envPicUrl3)&&TextUtils.isEmpty(envPicUrl4);
    }
}
