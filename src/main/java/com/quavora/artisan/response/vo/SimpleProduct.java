/*
 * Serializable order product summary: ids, quantity, picture and category names, serving type,
 * environment and customer env items, plus category tests on the names.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class SimpleProduct implements Serializable {

    public String id;

    public String productId;// 产品Id，查产品详情用

    public String name;

    public int number;

    public String mainPicUrl, firstCategoryName, secondCategoryName;

    public String servingCode, servingName;// 服务类型
    public String categoryServingId;
    public String env;// 服务环境
    // 客户环境信息
    public ArrayList<ProductServingEnvTypeItemVO> servingEnvTypeItems;

    /**
     * Transient, so Java serialization drops the order id.
     */
    public transient String orderId;
    public boolean isWindowProduct() {
        // Calls equals on firstCategoryName, so it must be non-null; only an exact "纱窗" (screen
        // window) matches.
        return firstCategoryName.equals("纱窗");
    }
    public boolean isDoorProduct() {
        return firstCategoryName.equals("门");
    }

    public boolean confirmDoorInfo;// 门产品 门基础信息

    // 二级分类已知且不是摄像头类产品
    public boolean isNotMonitoringProduct(){
        // A null second category counts as unknown and returns false, as does any name containing
        // "摄像头" (camera).
        return !(secondCategoryName==null||secondCategoryName.contains("摄像头"));
    }
}
