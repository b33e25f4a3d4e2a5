package com.brireno.commons.validators;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * ファイルや文字列のエンコードを判定するクラス.
 *
 */
public class EncodingValidator {

	/** 判定する文字セットの配列. */
	private static final String[] CHAR_SET_ARRAY = {"Windows-31j", "SJIS", "euc-jp", "UTF-8"};


	/**
	 * ファイルの文字セットを判定する.
	 *
	 * @param filePath ファイルパス
	 * @return 判定した文字セット名
	 * @throws IOException
	 */
	public static String isFileCharacterSet(String filePath) throws IOException {
		// The raw bytes are judged: the first charset that decodes and encodes them unchanged wins.
		byte[] bytes = Files.readAllBytes(Paths.get(filePath));
		for (String charset : CHAR_SET_ARRAY) {
			String text = new String(bytes, charset);
			if (Arrays.equals(bytes, text.getBytes(charset))) {
				System.out.println(text);
				return charset;
			}
		}
		throw new IllegalArgumentException("入力ソースの文字コードが判定できませんでした。");
	}

	/**
	 * 入力ソースを判定する.
	 *
	 * @param text テキスト
	 * @return 判定した文字セット名
	 */
	public static String isCharacterSet(String text) {
		// Order matters: the first charset that round-trips wins, so pure ASCII text returns
		// "Windows-31j", and so do null and empty text.
		for (String charset : CHAR_SET_ARRAY) {
			if (checkCharacterCode(text, charset)) {
				return charset;

			}
		}
		// Reached only when no listed charset can encode and decode the text unchanged.
		throw new IllegalArgumentException("入力ソースの文字コードが判定できませんでした。");
	}



	/**
	 * Windowsシステムの文字セットかどうかを判定する.
	 *
	 * @param text テキスト
	 * @return true Windowsの時。
	 */
	public static boolean isWindows31j(String text) {
		return checkCharacterCode(text,"Windows-31j");
	}

	/**
	 * Shift-JISかどうかを判定する.
	 *
	 * @param text テキスト
	 * @return true Shift-JISの時。
	 */
	public static boolean isSJIS(String text) {
		return checkCharacterCode(text,"SJIS");
	}

	/**
	 * EUCかどうかを判定する.
	 *
	 * @param text テキスト
	 * @return true EUCの時。
	 */
	public static boolean isEUC(String text) {
		return checkCharacterCode(text,"euc-jp");
	}

	/**
	 * UTF-8かどうかを判定する.
	 *
	 * @param text テキスト
	 * @return true UTF-8の時。
	 */
	public static boolean isUTF8(String text) {
		return checkCharacterCode(text,"UTF-8");
	}

	/**
	 * 文字コードをチェックする.
	 *
	 * @param text テキスト
	 * @param encoding エンコード名
	 * @return true 変換で文字列が変わらない時、または空の時。
	 */
	private static boolean checkCharacterCode(String text, String encoding) {
		// Null or empty text passes every charset check.
		if(text == null || "".equals(text)) {
			return true;
		}
		try {
			// String.getBytes replaces unmappable characters, so decoding gives a different string
			// and the check fails.
			byte[] bytes = text.getBytes(encoding);
			return text.equals(new String(bytes, encoding));
		} catch (UnsupportedEncodingException ex) {
			// Raised only when the runtime does not support the named charset.
			throw new RuntimeException("エンコード名称が正しくありません。", ex);
		}
	}

	/**
	 * 動作確認。
	 *
	 * @throws IOException
	 */
	public static void main(String args[]) throws IOException {
		// Each missing file throws IOException out of main.
		System.out.println(EncodingValidator.isFileCharacterSet("c:\\a.txt"));
		System.out.println(EncodingValidator.isFileCharacterSet("c:\\b.txt"));
		System.out.println(EncodingValidator.isFileCharacterSet("c:\\c.txt"));
		System.out.println(EncodingValidator.isFileCharacterSet("c:\\d.txt"));
	}



}
