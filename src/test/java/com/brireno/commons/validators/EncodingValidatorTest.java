package com.brireno.commons.validators;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EncodingValidatorTest {

	@Test
	void fileIsJudgedByTheTextItHolds(@TempDir Path dir) throws IOException {
		// written as UTF-8, the default charset that the pom gives the tests
		Path file = Files.writeString(dir.resolve("a.txt"), "〜です");
		assertEquals("SJIS", EncodingValidator.isFileCharacterSet(file.toString()));
	}

	@Test
	void firstCharsetThatKeepsTheTextWins() {
		assertEquals("Windows-31j", EncodingValidator.isCharacterSet("abc"));
		assertEquals("Windows-31j", EncodingValidator.isCharacterSet("①"));
		assertEquals("SJIS", EncodingValidator.isCharacterSet("〜"));
		assertEquals("euc-jp", EncodingValidator.isCharacterSet("丂"));
		assertEquals("UTF-8", EncodingValidator.isCharacterSet("한"));
	}

	@Test
	void textNoCharsetKeepsIsRejected() {
		assertThrows(IllegalArgumentException.class, () -> EncodingValidator.isCharacterSet("\uD800"));
	}
}
