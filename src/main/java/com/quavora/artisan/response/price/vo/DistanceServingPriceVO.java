/*
 * Carries one service price tied to an administrative area and turns it into display text.
 * getAreaName joins the region names into a label, getServicePrice gives a yuan amount fixed at
 * two decimals, and getPrompt builds styled text. That text shows how many artisans price lower
 * and the dispatch priority level with its description, both passed to StyleUtils with Color.RED.
 */
package com.quavora.artisan.response.price.vo;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.quavora.artisan.consts.DataConsts;
import com.quavora.common.utils.StyleUtils;

import java.math.BigDecimal;

/**
 * 行政区域对应的服务价格
 */
public class DistanceServingPriceVO {

  public Integer id;

  public String provinceId;

  public String provinceName;

  public String cityId;

  public String cityName;

  public String districtId;

  public String districtName;

  public String streetName;

  /**
   * 名师存在此字段
   */
  public String artisanId;

  /**
   * 服务价格
   */
  public BigDecimal servicePrice;

  /**
   * 优先级
   */
  public String assignLevel;

  /**
   * 比你价格低名师数量
   */
  public Integer lowerPriceNumber;

  /**
   * Parts are joined with single spaces; the street, with its leading space, is added only when
   * streetName is non-empty.
   */
  public String getAreaName() {
    return provinceName + " " + cityName + " " + districtName +
        ((TextUtils.isEmpty(streetName) || streetName.equals("")) ? "" : " " + streetName);
  }

  /**
   * A null price shows as zero, and rounding is half-up, e.g. 12.345 becomes "¥12.35" and null
   * becomes "¥0.00".
   */
  public String getServicePrice() {
    return "¥" + (servicePrice == null ? BigDecimal.ZERO : servicePrice).setScale(2, BigDecimal.ROUND_HALF_UP);
  }

  public SpannableStringBuilder getPrompt() {
    StringBuilder assignLevelAndDesc = new StringBuilder();
    // A null assignLevel counts as "0" for both the shown text and the description lookup; a
    // non-numeric value makes Float.valueOf throw NumberFormatException.
    assignLevelAndDesc.append((assignLevel == null ? "0" : assignLevel)).append("(")
        .append(DataConsts.getPriorityDescByScoreValue(Float.valueOf(assignLevel == null ? "0" : assignLevel)))
        .append(")");
    SpannableStringBuilder spannableString = new SpannableStringBuilder("在区域范围内有");
    SpannableStringBuilder num = new SpannableStringBuilder();
    // A missing count is shown as "0".
    StyleUtils.textColor(num, lowerPriceNumber != null ? "" + lowerPriceNumber : "0", Color.RED);
    spannableString.append(num).append("名师傅比你价格低；派单优先级：");
    SpannableStringBuilder score = new SpannableStringBuilder();
    StyleUtils.textColor(score, assignLevelAndDesc.toString(), Color.RED);
    spannableString.append(score);
    return spannableString;
  }
}
