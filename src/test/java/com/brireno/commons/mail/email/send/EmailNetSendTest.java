/*
 * Sends real mail through EmailNetSend to an in-process GreenMail SMTP server and inspects what
 * arrives. Each test builds an EmailData subclass, calls send, checks the returned
 * EmailSendStatus, then parses the received MimeMessage headers and bodies. The received-message
 * counts assume the server holds only the current test's mail.
 */
package com.brireno.commons.mail.email.send;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import com.brireno.commons.mail.email.data.EmailData;
import com.brireno.commons.mail.email.data.HtmlEmailData;
import com.brireno.commons.mail.email.data.PlainEmailData;
import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.Part;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

class EmailNetSendTest {

	/** EmailNetSend has no port setting, so the server listens on SMTP's own port 25. */
	@RegisterExtension
	static GreenMailExtension greenMail = new GreenMailExtension(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));

	private final EmailNetSend sender = new EmailNetSend("127.0.0.1");

	@Test
	void sendsPlainMailToEveryRecipient() throws Exception {
		PlainEmailData data = new PlainEmailData(EmailData.X_WINDOWS_ISO2022JP);
		data.setFromAddress("from@example.com", "差出人");
		data.addTo("to@example.com", "宛先");
		data.addCc("cc@example.com");
		data.addBcc("bcc@example.com");
		data.addReply("reply@example.com");
		data.setSubject("お知らせ");
		data.setMsg("本文です");

		EmailSendStatus status = sender.send(data);

		// Passing getErrorMessage as the assertion message shows the sender's reason when result
		// is false.
		assertTrue(status.isResult(), status.getErrorMessage());
		MimeMessage[] received = greenMail.getReceivedMessages();
		// GreenMail stores one copy per recipient, so To, Cc and Bcc give 3 messages.
		assertEquals(3, received.length);
		MimeMessage mail = received[0];
		assertEquals("お知らせ", mail.getSubject());
		// The Japanese name is encoded in the header; getPersonal returns it decoded.
		assertEquals("差出人", ((InternetAddress) mail.getFrom()[0]).getPersonal());
		// Uses contains, not equals, because the To header also carries the encoded name before
		// the address.
		assertTrue(mail.getHeader("To", null).contains("<to@example.com>"));
		// An address added without a name is written bare, so the Cc header is exactly the
		// address.
		assertEquals("cc@example.com", mail.getHeader("Cc", null));
		assertEquals("reply@example.com", mail.getReplyTo()[0].toString());
		assertTrue(mail.getContentType().startsWith("text/plain"), mail.getContentType());
		assertEquals("本文です", text(mail));
	}

	@Test
	void sendsHtmlMailWithItsHtmlPart() throws Exception {
		HtmlEmailData data = new HtmlEmailData();
		data.setFromAddress("from@example.com");
		data.addTo("to@example.com");
		data.setSubject("お知らせ");
		data.setMsg("本文です");
		data.setHtmlMsg("<p>ＨＴＭＬ本文</p>");

		assertTrue(sender.send(data).isResult());

		MimeMessage mail = greenMail.getReceivedMessages()[0];
		// The content is parsed as a multipart from the raw data source; part 0 is the plain text
		// and part 1 the HTML.
		MimeMultipart parts = new MimeMultipart(mail.getDataHandler().getDataSource());
		assertEquals("本文です", text(parts.getBodyPart(0)));
		assertTrue(parts.getBodyPart(1).isMimeType("text/html"));
		assertEquals("<p>ＨＴＭＬ本文</p>", text(parts.getBodyPart(1)));
	}

	@Test
	void reportsFailureWithoutFromAddress() {
		PlainEmailData data = new PlainEmailData();
		data.addTo("to@example.com");

		EmailSendStatus status = sender.send(data);

		assertFalse(status.isResult());
		assertNotNull(status.getException());
		// The failure is reported in the status rather than thrown, and nothing reaches the
		// server.
		assertEquals(0, greenMail.getReceivedMessages().length);
	}

	/** getContent() would mix the javax and jakarta mail handlers, so the text is decoded here. */
	private static String text(Part part) throws Exception {
		// Decoding as ISO-2022-JP means these assertions hold only if bodies are sent in that
		// charset, for HtmlEmailData's default constructor as well.
		return new String(part.getInputStream().readAllBytes(), "ISO-2022-JP");
	}
}
