/*
 * Holds an artisan's install price, the count of artisans quoting lower, and an assign priority
 * level sent as a string, and formats them as styled text. getAreaPrompt joins the lower-price
 * sentence and the priority sentence with a semicolon. In both sentences the variable part is
 * passed to StyleUtils.textColor with red.
 */
package com.quavora.artisan.response.price;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;

import com.quavora.artisan.consts.DataConsts;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.StyleUtils;

import java.io.Serializable;
import java.math.BigDecimal;

public class ArtisanServingPriceResponse extends BaseResponse implements Serializable {
    /**
     * 安装费
     */
    public BigDecimal installPrice;
    /**
     * 较低报价数量
     */
    public int lowerPriceNumber;
    /**
     * 派单接单优先级
     */
    public String assignLevel;

    public SpannableStringBuilder getInstallPriceText(){
        // A null price shows as ¥0.00, and other prices are rounded half-up to two places, so 88.5
        // becomes ¥88.50.
        String installPrice="¥"+(this.installPrice==null? BigDecimal.ZERO: this.installPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
        SpannableStringBuilder builder = new SpannableStringBuilder(installPrice);
        // Underlines the whole string, including the currency sign.
        builder.setSpan(new UnderlineSpan(),0,installPrice.length(),0);
        return builder;
    }


    /**
     * 区域提示：在区域范围内有xx名师傅的价格比你低;派单优先级：等级(描述)
     */

    //较低报价数量提示
    public SpannableStringBuilder getLowerPriceNumberPrompt(){
        SpannableStringBuilder prefix = new SpannableStringBuilder("在区域范围内有");
        SpannableStringBuilder mid = new SpannableStringBuilder();
        // lowerPriceNumber is a primitive int, so a value absent from the response reads as 0.
        StyleUtils.textColor(mid,lowerPriceNumber+"",Color.RED);
        SpannableStringBuilder suffix = new SpannableStringBuilder("名师傅的价格比你低");
        prefix.append(mid).append(suffix);

       return prefix;
    }


    //派单接单优先级提示
    public SpannableStringBuilder getPriorityScorePrompt(){
        // String.valueOf turns a null level into the text null, while getAssignLevel maps null to
        // 0 for the description lookup.
        String label = String.valueOf(assignLevel);
        String point = DataConsts.getPriorityDescByScoreValue(getAssignLevel());
        String text = label + "("+point+")";
        SpannableStringBuilder builder=new SpannableStringBuilder("派单优先级：");
        StyleUtils.textColor(builder,text, Color.RED);
        return builder;
    }


    //区域范围提示
    public SpannableStringBuilder getAreaPrompt(){
        // Appends to the builder that getLowerPriceNumberPrompt creates fresh on each call.
        return getLowerPriceNumberPrompt().append(";").append(getPriorityScorePrompt());
    }

    /**
     * Float.valueOf throws NumberFormatException when the level text is not a number.
     */
    public Float getAssignLevel(){
        if(assignLevel==null)
            return 0f;
        else
            return Float.valueOf(assignLevel);
    }
}
