package com.brireno.commons.validators;

import java.lang.reflect.Array;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Map;

/**
 * チェッククラス
 *
 */
public class Validator {

	/**
	 * Used as an effectively unlimited maximum by stringLengthMin.
	 */
	private static int MAX_INT = Integer.MAX_VALUE;

	/**
	 * 文字列長チェック（最大値）
	 *
	 * @param value 対象文字列
	 * @param max 最大長
	 * @return true：正常
	 */
	public static boolean stringLengthMax(String value, int max) {
		return stringLength(value, 0, max);
	}

	/**
	 * 文字列長チェック（最小値）
	 *
	 * @param value 対象文字列
	 * @param min 最小長
	 * @return true：正常
	 */
	public static boolean stringLengthMin(String value, int min) {
		return stringLength(value, min, MAX_INT);
	}

	/**
	 * 文字列長チェック
	 *
	 * @param value 対象文字列
	 * @param min 最小長
	 * @param max 最大長
	 * @return true：正常
	 */
	public static boolean stringLength(String value, int min, int max) {
		// A null value throws NullPointerException. Length counts UTF-16 units, so a surrogate
		// pair counts as 2.
		int length = value.length();
		// Both bounds are inclusive: with min 1 and max 3, "abc" passes and "abcd" fails.
		if(min <= length && length <= max) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * 日付フォーマットチェック
	 * @param value 対象文字列
	 * @param format 日付フォーマット 例："yyyyMMdd"
	 * @return true：正常
	 */
	public static boolean dateFormat(String value, String format) {
		// Unlike the regex checks, null or empty is invalid here.
		if(value == null || "".equals(value)) {
			return false;
		}

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		// Strict parsing rejects out-of-range fields such as day 32 or month 13 instead of rolling
		// them over.
		simpleDateFormat.setLenient(false);

		// The whole value must be parsed: text left after the date makes it invalid.
		ParsePosition position = new ParsePosition(0);
		return simpleDateFormat.parse(value, position) != null
				&& position.getIndex() == value.length();
	}

	/**
	 * 半角英数＆アンダーバー＆ドットチェック
	 *
	 * @param value 対象文字列
	 * @return true：正常
	 */
	public static boolean hankakuEisuAndUnderbarAndDotAndZenkaku(Object value) {
		// Accepts only ASCII digits, letters, '.' and '_'.
		String regrex = "^[0-9a-zA-Z\\._]*$";
		return regrex(value, regrex);
	}

	/**
	 * 半角英数＆全角チェック
	 *
	 * @param value 対象文字列
	 * @return true：正常
	 */
	public static boolean hankakuEisuAndZenkaku(Object value) {
		// Any character outside printable ASCII (space to '~') and half-width katakana (｡ to ﾟ)
		// passes, as do ASCII digits and letters; ASCII symbols, spaces and half-width kana fail.
		String regrex = "^([^ -~｡-ﾟ]|[0-9a-zA-Z])*$";
		return regrex(value, regrex);
	}

	/**
	 * 半角数字チェック
	 *
	 * @param value 対象文字列
	 * @return true：正常
	 */
	public static boolean hankakuSu(Object value) {
		String regrex = "^[0-9]*$";
		return regrex(value, regrex);
	}

	/**
	 * 半角英数チェック
	 *
	 * @param value 対象文字列
	 * @return true：正常
	 */
	public static boolean hankakuEisu(Object value) {
		String regrex = "^[0-9A-Za-z]*$";
		return regrex(value, regrex);
	}

	/**
	 * 正規表現チェック（空の場合は正常）
	 */
	public static boolean regrex(Object value, String regrex) {
		// "".equals only catches a String; the length check below also passes non-String values
		// whose string form is empty.
		if(value == null || "".equals(value)) {
			return true;
		}
		String tmp = String.valueOf(value);
		// matches() needs the whole string to match.
		if(tmp.length() == 0 || tmp.matches(regrex)) {
			return true;
		}
		return false;
	}

	/**
	 * 必須チェック
	 *
	 * @param value 対象文字列
	 * @return true：正常
	 */
	public static boolean require(Object value) {
		// " " fails because trim removes it, but a full-width space passes because trim does not.
		return isNotEmpty(value);
	}

	/**
	 * 空チェック
	 */
	private static boolean isEmpty(Object obj) {

		if (obj == null) {
			return true;
		}
		// An array is empty only when its length is 0; an array holding nulls is not empty.
		if (obj.getClass().isArray()) {
			if (Array.getLength(obj) == 0) {
				return true;
			} else {
				return false;
			}
		} else if (Collection.class.isAssignableFrom(obj.getClass())) {
			return ((Collection<?>) obj).isEmpty();
		} else if (Map.class.isAssignableFrom(obj.getClass())) {
			return ((Map<?, ?>) obj).isEmpty();
		} else if (obj instanceof String) {
			if (obj.toString().trim().length() == 0) {
				return true;
			} else {
				return false;
			}
		} else {
			// Any other type, such as a number 0, is never empty.
			return false;
		}
	}

    /**
     * 非空チェック
     */
    private static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }
}
