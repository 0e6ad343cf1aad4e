package com.quavora.artisan.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The mobile-number check in front of login and team invitations.
 */
@RunWith(RobolectricTestRunner.class)
public class ValueValidatorTest {

    @Test
    public void acceptsElevenDigitsStartingWithOne() {
        assertTrue(ValueValidator.isValidMobile("13800138000"));
    }

    @Test
    public void rejectsWrongLengthOrPrefix() {
        assertFalse(ValueValidator.isValidMobile("1380013800"));
        assertFalse(ValueValidator.isValidMobile("23800138000"));
        assertFalse(ValueValidator.isValidMobile(""));
    }
}
