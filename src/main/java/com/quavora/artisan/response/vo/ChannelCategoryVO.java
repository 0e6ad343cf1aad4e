/*
 * Pairs a first-level category with its second-level categories.
 */
package com.quavora.artisan.response.vo;

import com.quavora.common.net.data.ResourceVO;

import java.util.List;

public class ChannelCategoryVO{
    public ResourceVO firstCategory;
    public List<ResourceVO> secondCategorys;
}
