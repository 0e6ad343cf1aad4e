/*
 * Names one income amount and breaks it into sub-items with their own amounts.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;
import java.util.List;

public class ArtisanIncomeDetailVO implements Serializable {
    public String incomeAmountName;
    public double incomeAmountValue;
    public List<InComeSubItemVO> incomeSubitems;
}
