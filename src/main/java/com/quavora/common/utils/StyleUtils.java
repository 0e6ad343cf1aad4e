/*
 * Builds styled text by appending a string to a SpannableStringBuilder and spanning only the
 * appended range with a color, fake-bold, pixel size or click style. Each method returns the same
 * builder, so calls can be chained to compose mixed styles in order. Two dp-to-pixel converters
 * read display density from a given Context or from the application held by CommonModule.
 */
package com.quavora.common.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.View;

import com.quavora.common.CommonModule;

public class StyleUtils {
    /**
     * Null builder or null value leaves the builder unchanged and returns it as is.
     */
    public static SpannableStringBuilder textColor(SpannableStringBuilder builder, String value, int color) {
        if (builder != null && value != null) {
            int start = builder.length();
            // 一定要在前面
            builder.append(value);
            // The span covers only the appended text: with builder "ab" and value "cd", start is 2
            // and the span is [2,4). EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge
            // unstyled.
            builder.setSpan(new CharacterStyle() {
                @Override
                public void updateDrawState(TextPaint textPaint) {
                    textPaint.setColor(color);
                }
            }, start, start + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Colors everything already in the builder, unlike the overload above, which appends and
     * colors only the new text.
     */
    public static SpannableStringBuilder textColor(SpannableStringBuilder builder, int color) {
        if (builder == null) {
            return builder;
        }
        builder.setSpan(new CharacterStyle() {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setColor(color);
            }
        }, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }


    /**
     * Uses fake bold, which the paint draws as a thickened regular face rather than a bold font.
     */
    public static SpannableStringBuilder textBold(SpannableStringBuilder builder, String value) {
        if (builder != null && value != null) {
            int start = builder.length();
            builder.append(value);
            builder.setSpan(new CharacterStyle() {
                @Override
                public void updateDrawState(TextPaint textPaint) {
                    textPaint.setFakeBoldText(true);
                }
            }, start, start + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * TextPaint.setTextSize takes pixels, so size must be converted first, for example with dp2px.
     */
    public static SpannableStringBuilder textSize(SpannableStringBuilder builder, String value, int size) {
        if (builder != null && value != null) {
            int start = builder.length();
            builder.append(value);
            builder.setSpan(new CharacterStyle() {
                @Override
                public void updateDrawState(TextPaint textPaint) {
                    textPaint.setTextSize(size);
                }
            }, start, start + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Unlike the helpers above, this one does not null-check ssb or txt; a null listener only
     * makes clicks do nothing.
     */
    public static SpannableStringBuilder addClickableSpan(SpannableStringBuilder ssb, String txt, final View.OnClickListener listener) {
        int c_s = ssb.length();
        ssb.append(txt);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            // Calling super keeps ClickableSpan's default link color and underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        }, c_s, c_s + txt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5
     * = 5.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Same rounding as above, but density comes from the application stored in CommonModule, so
     * that module must be set up before the call.
     */
    public static int dp2px(float dpValue) {
        final float scale = CommonModule.getInstance().getApplication()
                .getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
