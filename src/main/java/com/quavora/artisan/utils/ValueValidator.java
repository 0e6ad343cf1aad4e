package com.quavora.artisan.utils;

import android.text.TextUtils;

/**
 * 输入校验
 */
public class ValueValidator {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isValidMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("1\\d{10}");
    }
}
