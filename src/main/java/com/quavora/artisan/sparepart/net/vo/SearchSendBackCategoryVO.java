/*
 * One search hit in the master's center, with a part's name, specification, id and category.
 */
package com.quavora.artisan.sparepart.net.vo;

/**
 * 师傅中心备件搜索结果
 */
public class SearchSendBackCategoryVO {
    public String sepecification;
    public String name;
    public String sparePartsId;
    public SparePartsSecondCategoryVO secondCategoryType;
}
