package com.brireno.commons.mail.email.send;

import com.brireno.commons.mail.email.data.EmailData;

/**
 * メール送信
 *
 */
public interface EmailSendInterface {

	/**
	 * メール送信
	 */
	public EmailSendStatus send(EmailData data) throws Exception;
}
