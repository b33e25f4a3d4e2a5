/*
 * Holds one mail address with its display name as two independent, nullable strings set through
 * plain accessors.
 */
package com.brireno.commons.mail.email.data;

/**
 * メールアドレスと名前
 *
 */
public class AddressData {

	private String email;
	private String name;

	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
