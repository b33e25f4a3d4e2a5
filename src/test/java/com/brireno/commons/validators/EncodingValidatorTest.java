/*
 * Checks EncodingValidator, which names the first charset in a fixed order that keeps a text or a
 * file's bytes. The tests show the order Windows-31j, SJIS, euc-jp, UTF-8, and that a judged file
 * is closed afterwards.
 */
package com.brireno.commons.validators;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.brireno.OpenFiles;

class EncodingValidatorTest {

	@Test
	void fileIsJudgedByItsBytesAndClosed(@TempDir Path dir) throws IOException {
		// not the default charset, UTF-8, that the pom gives the tests
		Path file = Files.write(dir.resolve("a.txt"), "日本語です".getBytes("Windows-31j"));
		assertEquals("Windows-31j", EncodingValidator.isFileCharacterSet(file.toString()));
		// OpenFiles looks for a /proc/self/fd link to the file, so this fails if the validator
		// leaves its stream open.
		assertFalse(OpenFiles.isOpen(file));
	}

	@Test
	void firstCharsetThatKeepsTheTextWins() {
		assertEquals("Windows-31j", EncodingValidator.isCharacterSet("abc"));
		assertEquals("Windows-31j", EncodingValidator.isCharacterSet("①"));
		// The wave dash U+301C has no Windows-31j code, which maps its look-alike to U+FF5E
		// instead, so SJIS is the first to keep it.
		assertEquals("SJIS", EncodingValidator.isCharacterSet("〜"));
		// Neither Shift_JIS variant keeps this kanji, so the search reaches euc-jp.
		assertEquals("euc-jp", EncodingValidator.isCharacterSet("丂"));
		assertEquals("UTF-8", EncodingValidator.isCharacterSet("한"));
	}

	@Test
	void textNoCharsetKeepsIsRejected() {
		// A lone high surrogate is kept by no charset, UTF-8 included, so the method throws rather
		// than returning a name.
		assertThrows(IllegalArgumentException.class, () -> EncodingValidator.isCharacterSet("\uD800"));
	}
}
