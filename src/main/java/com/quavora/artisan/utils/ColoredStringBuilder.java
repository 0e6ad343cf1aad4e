/*
 * Builds styled text piece by piece in one SpannableStringBuilder. The append calls chain, and
 * each colored piece gets its own span over just the characters it added.
 */
package com.quavora.artisan.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;

public class ColoredStringBuilder {
    public SpannableStringBuilder builder = new SpannableStringBuilder();

    public ColoredStringBuilder append(final String str) {
        if (!TextUtils.isEmpty(str)) {
            builder.append(str);
        }
        return this;
    }

    public ColoredStringBuilder append(final String str, final int color) {
        // Null or empty strings are skipped, so no zero-length span is ever set.
        if (!TextUtils.isEmpty(str)) {
            final int start = builder.length();
            builder.append(str);
            // The span runs from the old length to the new length and is exclusive at both ends,
            // so text appended later does not take this color.
            builder.setSpan(
                    new CharacterStyle() {
                        @Override
                        public void updateDrawState(TextPaint tp) {
                            tp.setColor(color);
                        }
                    },
                    start,
                    start + str.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * Returns the live builder, so appends made after build still show in the returned text.
     */
    public CharSequence build() {
        return builder;
    }
}
