/*
 * Holds the data of one mail message: the sender, the to, cc, bcc and reply-to address lists, the
 * subject, the text and HTML bodies, the charset and the content type. A sender such as
 * EmailNetSend reads it through the getters. Each recipient list stays null until its first add or
 * set call, and setting a list replaces it whole. Charset and content type have no setters here,
 * so subclasses assign them in their constructors.
 */
package com.brireno.commons.mail.email.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Emailクラスラッパー
 *
 */
public abstract class EmailData {

	/** ISO-2022-JP */
	public static final String ISO_2022_JP = "ISO2022JP";

	/** x-windows-iso2022jp */
	public static final String X_WINDOWS_ISO2022JP = "x-windows-iso2022jp";

	protected AddressData fromAddress;
	protected List<AddressData> toList;
	protected List<AddressData> ccList;
	protected List<AddressData> bccList;
	protected List<AddressData> replyList;
	protected String subject;
	protected String msg;
	/**
	 * Only HtmlEmailData exposes this body; EmailNetSend sends it as the HTML part when the data
	 * is an HtmlEmailData.
	 */
	protected String htmlMsg;
	/**
	 * EmailNetSend uses this value as the message charset and to encode the sender and recipient
	 * names.
	 */
	protected String charset;
	/**
	 * EmailNetSend compares this with "text/plain" to choose between plain and HTML mail.
	 */
	protected String contentType;

	/**
	 * メールアドレスと名前からAddressDataを生成する
	 */
	private AddressData getAddressDataInstance(String email, String name) {
		// Each call builds a new AddressData, so every added recipient is a separate object, and a
		// null name is stored as given.
		AddressData ad = new AddressData();
		ad.setEmail(email);
		ad.setName(name);
		return ad;
	}

	//
	// fromAddressGetterSetter
	//
	public AddressData getFromAddress() {
		return fromAddress;
	}
	public void setFromAddress(String email) {
		this.setFromAddress(email, null);
	}
	public void setFromAddress(String email, String name) {
		this.fromAddress = getAddressDataInstance(email, name);
	}
	public void setFromAddress(AddressData fromAddress) {
		// Stores the given object itself, so later changes to it show in this message.
		this.fromAddress = fromAddress;
	}


	//
	// to、cc、bcc、replyToの追加
	//
	public void addTo(String email) {
		this.addTo(email, null);
	}
	public void addTo(String email, String name) {
		AddressData ad = getAddressDataInstance(email, name);
		// The list is created on the first add, which is why getToList may return null until then.
		if(toList == null) {
			toList = new ArrayList<AddressData>();
		}
		// Duplicates are not checked, so adding the same address twice gives two entries.
		this.toList.add(ad);
	}
	public void addCc(String email) {
		this.addCc(email, null);
	}
	public void addCc(String email, String name) {
		AddressData ad = getAddressDataInstance(email, name);
		if(ccList == null) {
			ccList = new ArrayList<AddressData>();
		}
		this.ccList.add(ad);
	}
	public void addBcc(String email) {
		this.addBcc(email, null);
	}
	public void addBcc(String email, String name) {
		AddressData ad = getAddressDataInstance(email, name);
		if(bccList == null) {
			bccList = new ArrayList<AddressData>();
		}
		this.bccList.add(ad);
	}
	public void addReply(String email) {
		this.addReply(email, null);
	}
	public void addReply(String email, String name) {
		AddressData ad = getAddressDataInstance(email, name);
		if(replyList == null) {
			replyList = new ArrayList<AddressData>();
		}
		this.replyList.add(ad);
	}

	//
	// to、cc、bcc、replyToのGetterSetter
	//
	public List<AddressData> getToList() {
		return toList;
	}
	public void setToList(List<AddressData> toList) {
		// Replaces the whole list, including anything added through addTo; after setting null, the
		// next addTo starts a new list.
		this.toList = toList;
	}
	public List<AddressData> getCcList() {
		return ccList;
	}
	public void setCcList(List<AddressData> ccList) {
		this.ccList = ccList;
	}
	public List<AddressData> getBccList() {
		return bccList;
	}
	public void setBccList(List<AddressData> bccList) {
		this.bccList = bccList;
	}
	public List<AddressData> getReplyList() {
		return replyList;
	}
	public void setReplyList(List<AddressData> replyList) {
		this.replyList = replyList;
	}

	//
	// subjectGetterSetter
	//
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}

	//
	// msgGetterSetter
	//
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}

	//
	// charset
	//
	public String getCharset() {
		// This class has no setter, so the value is the one a subclass constructor assigned.
		return this.charset;
	}

	//
	// contentType
	//
	public String getContentType() {
		return this.contentType;
	}
}
