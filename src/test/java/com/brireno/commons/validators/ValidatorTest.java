/*
 * Pins down the rules of Validator's static checks: inclusive length bounds, strict date parsing,
 * whole-value character classes, and what require counts as empty.
 */
package com.brireno.commons.validators;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class ValidatorTest {

	@Test
	void stringLengthBoundsAreInclusive() {
		assertTrue(Validator.stringLength("abc", 1, 3));
		assertFalse(Validator.stringLength("abcd", 1, 3));
		// The empty string has length 0, below the minimum of 1.
		assertFalse(Validator.stringLength("", 1, 3));
		assertTrue(Validator.stringLengthMax("abc", 3));
		assertFalse(Validator.stringLengthMin("ab", 3));
	}

	@Test
	void dateFormatIsStrict() {
		assertTrue(Validator.dateFormat("20240229", "yyyyMMdd"));
		// 2023 is not a leap year, so February 29 is rejected instead of rolling over to March 1;
		// trailing text and empty input also fail.
		assertFalse(Validator.dateFormat("20230229", "yyyyMMdd"));
		assertFalse(Validator.dateFormat("20240229x", "yyyyMMdd"));
		assertFalse(Validator.dateFormat("", "yyyyMMdd"));
	}

	@Test
	void characterRulesMatchTheWholeValueAndPassEmpty() {
		assertTrue(Validator.hankakuSu("0123"));
		assertFalse(Validator.hankakuSu("12a"));
		assertTrue(Validator.hankakuEisu("abC9"));
		assertFalse(Validator.hankakuEisu("ab_c"));
		assertTrue(Validator.hankakuEisuAndUnderbarAndDotAndZenkaku("a_b.c"));
		assertFalse(Validator.hankakuEisuAndUnderbarAndDotAndZenkaku("a-b"));
		// Full-width kanji and digits pass, while half-width katakana fail.
		assertTrue(Validator.hankakuEisuAndZenkaku("山田abc１"));
		assertFalse(Validator.hankakuEisuAndZenkaku("ﾔﾏﾀﾞ"));
		// Null and empty pass every character rule, so pair these with require; a non-string such
		// as the Integer 123 is checked too.
		assertTrue(Validator.hankakuSu(null));
		assertTrue(Validator.hankakuSu(""));
		assertTrue(Validator.hankakuSu(123));
	}

	@Test
	void requireRejectsEmptyValues() {
		assertFalse(Validator.require(null));
		assertFalse(Validator.require(" "));
		// A half-width space alone counts as empty, but a full-width space is not treated as
		// blank.
		assertTrue(Validator.require("　"));
		assertFalse(Validator.require(new String[0]));
		// Arrays are judged by length alone, so one null element passes; empty collections and
		// maps fail, and zero is not empty.
		assertTrue(Validator.require(new String[1]));
		assertFalse(Validator.require(Collections.emptyList()));
		assertFalse(Validator.require(Collections.emptyMap()));
		assertTrue(Validator.require(0));
	}
}
