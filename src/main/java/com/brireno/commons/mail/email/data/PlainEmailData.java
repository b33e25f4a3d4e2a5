/*
 * Plain-text message data: both constructors set content type "text/plain", and the no-argument
 * one also sets the ISO_2022_JP charset.
 */
package com.brireno.commons.mail.email.data;

/**
 * SimpleEmailクラスラッパー
 *
 */
public class PlainEmailData extends EmailData {

	public PlainEmailData() {
		super();
		contentType = "text/plain";
		charset = ISO_2022_JP;
	}

	public PlainEmailData(String charset) {
		contentType = "text/plain";
		this.charset = charset;
	}
}
