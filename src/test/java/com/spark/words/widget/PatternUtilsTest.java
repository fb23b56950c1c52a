/*
 * isPhone must accept an 11-digit number starting 138 and reject prefix 128 or ten digits. isPwd
 * must accept six letters and digits and reject five characters or a space. datFormat must drop
 * the bracketed parts.
 */
package com.spark.words.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PatternUtilsTest {

    @Test
    public void phoneNeedsElevenDigitsWithAKnownPrefix() {
        assertTrue(PatternUtils.isPhone("13812345678"));
        assertFalse(PatternUtils.isPhone("12812345678"));
        assertFalse(PatternUtils.isPhone("1381234567"));
    }

    @Test
    public void passwordIsSixToTwentyLettersOrDigits() {
        assertTrue(PatternUtils.isPwd("abc123"));
        assertFalse(PatternUtils.isPwd("abc12"));
        assertFalse(PatternUtils.isPwd("abc 123"));
    }

    @Test
    public void bracketedPartsAreRemoved() {
        assertEquals("apple", PatternUtils.datFormat("apple(n.)［果］"));
    }
}
