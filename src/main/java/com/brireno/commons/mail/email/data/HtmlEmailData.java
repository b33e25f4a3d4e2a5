package com.brireno.commons.mail.email.data;

/**
 * HtmlEmailクラスラッパー
 *
 */
public class HtmlEmailData extends EmailData {

	/**
	 * Content type "text/plain" makes EmailNetSend build a SimpleEmail for this instance.
	 */
	public HtmlEmailData() {
		contentType = "text/plain";
		charset = ISO_2022_JP;
	}

	public HtmlEmailData(String charset) {
		this.charset = charset;
	}

	public String getHtmlMsg() {
		return htmlMsg;
	}
	public void setHtmlMsg(String htmlMsg) {
		this.htmlMsg = htmlMsg;
	}
}
