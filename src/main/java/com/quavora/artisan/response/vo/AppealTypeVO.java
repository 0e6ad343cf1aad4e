/*
 * Pairs a first-level appeal type with its second-level types.
 */
package com.quavora.artisan.response.vo;

import com.quavora.common.net.data.ResourceVO;

import java.util.List;

public class AppealTypeVO {
    public ResourceVO firstType;
    public List<ResourceVO> secondTypes;
}
