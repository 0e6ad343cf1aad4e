/*
 * Text helpers: price strings from one shared DecimalFormat, null-or-empty checks, a
 * last-two-characters extractor, and an input filter that blocks punctuation and whitespace in an
 * EditText.
 */
package com.quavora.common.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Keeps at most two decimals and drops trailing zeros, so 12.50 formats as "12.5" and 3.0 as
     * "3".
     */
    public static final DecimalFormat FORMAT_PRICE = new DecimalFormat("0.##");

    /**
     * 获取字符串后两位
     *
     * @param str
     * @return
     */
    public static String getLast2Char(String str) {
        // Null and "" both give null, not "", so callers must null-check; "ABC123" gives "23".
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (str.length() <= 2) {
            return str;
        }
        return str.substring(str.length() - 2);
    }

    public static String price(double price) {
        return price(price, false);
    }

    public static String price(BigDecimal price) {
        return price(price, false);
    }

    /**
     * The lead flag adds the yuan sign, so price(8.5, true) gives "¥8.5".
     */
    public static String price(double price, boolean lead) {
        return (lead ? "¥" : "") + FORMAT_PRICE.format(price);
    }

    public static String price(BigDecimal price, boolean lead) {
        return (lead ? "¥" : "") + FORMAT_PRICE.format(price);
    }

    /**
     * Only null and "" count as empty; a string of spaces does not.
     */
    public static boolean isEmpty(String string) {
        return string == null || string.equals("");
    }

    public static boolean isNotEmpty(String string) {
        return !isEmpty(string);
    }

    /**
     * 设置输入框禁止输入特殊字符
     *
     * @param editText
     */
    public static void setEditTextInhibitInputSpeChar(EditText editText){
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // One character class of ASCII and full-width punctuation plus space and newline;
                // one occurrence anywhere is enough for find().
                String especial = "[`~!@#_$%^&*()\\-+=|\"{}':;',\\[\\].<>/?~！@#￥%……&*（）— +|{}【】《》‘；：”“’。，、？\\\\ \\n]";
                Pattern pattern = Pattern.compile(especial);
                Matcher matcher = pattern.matcher(source.toString());
                // Returning "" drops the whole inserted chunk, so a paste with one forbidden
                // character is rejected entirely; null keeps the input as typed.
                if(matcher.find()){
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces any filters the view already had, such as a length limit.
        editText.setFilters(new InputFilter[]{filter});
    }
}
