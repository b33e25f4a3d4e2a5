/*
 * Builds a Commons Email message from an EmailData and sends it through the host name given at
 * construction. The content type decides between a plain and an HTML message. The sender,
 * recipients, subject and bodies are then copied across, and the mail is sent. Success and failure
 * are both returned as an EmailSendStatus instead of being thrown.
 */
package com.brireno.commons.mail.email.send;

import com.brireno.commons.mail.email.data.AddressData;
import com.brireno.commons.mail.email.data.EmailData;
import com.brireno.commons.mail.email.data.HtmlEmailData;

import org.apache.commons.mail.Email;
import org.apache.commons.mail.HtmlEmail;
import org.apache.commons.mail.SimpleEmail;

/**
 * メール送信（ネット経由）
 *
 */
public class EmailNetSend implements EmailSendInterface {

	private String hostName;

	public EmailNetSend(String hostName) {
		this.hostName = hostName;
	}

	@Override
	public EmailSendStatus send(EmailData data) {
		try {
			Email mail = null;
			// Only an exact "text/plain" gives a SimpleEmail; any other content type, null
			// included, builds an HtmlEmail.
			if("text/plain".equals(data.getContentType())) {
				mail = new SimpleEmail();
			}
			else {
				mail = new HtmlEmail();
			}

			mail.setHostName(this.hostName);
			mail.setCharset(data.getCharset());
			// If no from address was set, getFromAddress returns null. The resulting
			// NullPointerException is caught below and returned as a failed status.
			mail.setFrom(data.getFromAddress().getEmail(), data.getFromAddress().getName(), data.getCharset());
			// 未追加の宛先リストはnullのまま
			if(data.getToList() != null) {
				for(AddressData toAdr : data.getToList()) {
					mail.addTo(toAdr.getEmail(), toAdr.getName(), data.getCharset());
				}
			}
			if(data.getCcList() != null) {
				for(AddressData ccAdr : data.getCcList()) {
					mail.addCc(ccAdr.getEmail(), ccAdr.getName(), data.getCharset());
				}
			}
			if(data.getBccList() != null) {
				for(AddressData bccAdr : data.getBccList()) {
					mail.addBcc(bccAdr.getEmail(), bccAdr.getName(), data.getCharset());
				}
			}
			if(data.getReplyList() != null) {
				for(AddressData replyAdr : data.getReplyList()) {
					mail.addReplyTo(replyAdr.getEmail(), replyAdr.getName(), data.getCharset());
				}
			}
			mail.setSubject(data.getSubject());
			mail.setMsg(data.getMsg());
			// Both checks are needed, because an HtmlEmail can be built from an EmailData that is
			// not an HtmlEmailData and so has no getHtmlMsg.
			if(mail instanceof HtmlEmail && data instanceof HtmlEmailData) {
				((HtmlEmail)mail).setHtmlMsg(((HtmlEmailData)data).getHtmlMsg());
			}

			mail.send();
			EmailSendStatus status = new EmailSendStatus();
			// The accept number is 0 whether the send succeeds or fails.
			status.setAcceptNo(0);
			status.setResult(true);

			return status;
		}
		catch(Exception e) {
			// Any exception from building or sending the message is reported here with its message
			// and is not rethrown.
			EmailSendStatus status = new EmailSendStatus();
			status.setResult(false);
			status.setException(e);
			status.setErrorMessage(e.getMessage());
			status.setAcceptNo(0);

			return status;
		}
	}
}
