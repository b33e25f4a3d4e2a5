package com.brireno.commons.mail.email.data;

/**
 * HtmlEmailクラスラッパー
 *
 */
public class HtmlEmailData extends EmailData {

	/**
	 * Content type "text/html" makes EmailNetSend build an HtmlEmail for this instance.
	 */
	public HtmlEmailData() {
		contentType = "text/html";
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
