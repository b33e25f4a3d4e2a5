/*
 * Carries the outcome of one mail send: a success flag, the acceptNo value, and on failure the
 * caught exception and a message.
 */
package com.brireno.commons.mail.email.send;

/**
 * メール送信結果
 *
 */
public class EmailSendStatus {

	/**
	 * In EmailNetSendTest a failed send leaves this false and sets exception; fields never set
	 * keep Java's defaults (false, 0, null).
	 */
	private boolean result;
	private int acceptNo;
	private Exception exception;
	private String errorMessage;

	public boolean isResult() {
		return result;
	}
	public void setResult(boolean result) {
		this.result = result;
	}
	public int getAcceptNo() {
		return acceptNo;
	}
	public void setAcceptNo(int acceptNo) {
		this.acceptNo = acceptNo;
	}
	public Exception getException() {
		return exception;
	}
	public void setException(Exception exception) {
		this.exception = exception;
	}
	public String getErrorMessage() {
		return errorMessage;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
