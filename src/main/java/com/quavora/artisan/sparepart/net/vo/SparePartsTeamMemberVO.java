/*
 * Pairs an artisan's id and name with that artisan's list of category totals.
 */
package com.quavora.artisan.sparepart.net.vo;

import java.util.List;

public class SparePartsTeamMemberVO {
    public String artisanId;
    public String artisanName;
    public List<CategoryTotalVO> categoryTotalVOList;
}
