/*
 * Orders FittingInfo items in ascending order of secondCategoryId, so sorting a list places items
 * of the same second-level category next to each other.
 */
package com.quavora.artisan.sparepart.utils;

import com.quavora.artisan.sparepart.net.vo.FittingInfo;

import java.util.Comparator;

public class FittingCateSortComparetor implements Comparator<FittingInfo> {
    /**
     * 根据二级类目排序
     */
    @Override
    public int compare(FittingInfo o1, FittingInfo o2) {
        if(o1.secondCategoryId < o2.secondCategoryId){
            return -1;
        }else if(o1.secondCategoryId == o2.secondCategoryId){
            return 0;
        }else {
            return 1;
        }
    }
}
