/*
 * Product detail record: names and categories, media URLs held in fixed numbered slots of
 * ProductPic and ProductInstructionPic, an instructions PDF, specification groups and materials.
 */
package com.quavora.artisan.response.vo;

import java.util.List;

public class ProductDetail {

    public String id;
    public String mainPicUrl;// Banner
    public String name;
    public String productFirstCategoryName;// 一级
    public String productSecondCategoryName;// 二级
    /**
     * Boxed, so it can be null when not given.
     */
    public Integer qualityAssuranceMonths;// 质保月数
    public String note;// 备注
    public ProductPic pics;// 图片
    public String video;// 视频
    public ProductInstructionPic instructionPics;// 说明书图片
    public List<String> categoryServingName;// 服务名称
    public String articleNumber;// 货号
    public String modelNumber;// 型号
    public String installCaution;// 安装注意事项
    public String instructionsPdfName;
    public String instructionsPdfUrl;
    public List<ProductSpecification> specifications;// 产品属性
    public List<ProductMaterialVO> productMaterials;
    /**
     * Plain int, so it reads 0 when unset.
     */
    public int num;
}
