/*
 * Pins down CheckUtil's input checks: phone numbers given as any CharSequence, emptiness of one or
 * more strings, and null handling in checkEqual and checkEmail.
 */
package com.library.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CheckUtilTest {

    @Test
    public void phoneIsElevenDigitsStartingWithOneInAnyCharSequence() {
        assertTrue(CheckUtil.checkPhone("13800138000"));
        // the change-password and modify-phone screens pass the field's Editable, not a String
        assertTrue(CheckUtil.checkPhone(new StringBuilder("13800138000")));
        assertFalse(CheckUtil.checkPhone("23800138000"));
        // Ten digits here and twelve on the next line both fail, so the length must be exactly
        // eleven.
        assertFalse(CheckUtil.checkPhone("1380013800"));
        assertFalse(CheckUtil.checkPhone("138001380001"));
        assertFalse(CheckUtil.checkPhone("1380013800a"));
        assertFalse(CheckUtil.checkPhone(""));
        // Null gives false rather than an exception.
        assertFalse(CheckUtil.checkPhone(null));
    }

    @Test
    public void isNullHoldsForAnyNullOrEmptyArgumentButNotForTheTextNull() {
        // The cast makes the argument a single null String rather than a null varargs array.
        assertTrue(CheckUtil.isNull((String) null));
        assertTrue(CheckUtil.isNull(""));
        assertFalse(CheckUtil.isNull("123456"));
        // the location step goes on only with both coordinates
        assertTrue(CheckUtil.isNull("23.13", null));
        // With several arguments, one null or empty value is enough to make the result true.
        assertTrue(CheckUtil.isNull("", "113.37"));
        assertFalse(CheckUtil.isNull("23.13", "113.37"));
        // "" + a missing Hawk value is "null": the login gates reject it through Hawk.contains
        assertFalse(CheckUtil.isNull("" + null));
    }

    @Test
    public void checkEqualAndCheckEmailAreNullSafe() {
        // Two nulls count as equal.
        assertTrue(CheckUtil.checkEqual(null, null));
        assertFalse(CheckUtil.checkEqual(null, "xuzhu"));
        assertFalse(CheckUtil.checkEqual("xuzhu", null));
        assertTrue(CheckUtil.checkEqual("xuzhu", "xuzhu"));
        assertTrue(CheckUtil.checkEmail("a.b@example.com"));
        // A domain with no dot is rejected.
        assertFalse(CheckUtil.checkEmail("a.b@example"));
        assertFalse(CheckUtil.checkEmail(null));
    }
}
