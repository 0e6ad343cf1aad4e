/*
 * Service score item with the score kept as text, flags for deduction and tagging, and the names
 * of the deducted sub-items.
 */
package com.quavora.artisan.response.vo;

import java.util.List;

public class OrderArtisanServiceScoreVO {
    public int id;
    public String code;
    public String name;
    public String serviceScore; //String格式的分数
    public boolean deduction; //是否扣分
    public boolean tagged; //是否贴标,扣分贴标
    public List<String> scoreSubitemNames; //扣分贴标记小项的名称
}
