/*
 * Stand-in for Super CSV 1.x: the unchecked exception of reading and writing CSV.
 */
package org.supercsv.exception;

public class SuperCSVException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * @param context not used by this stand-in; callers pass null
	 */
	public SuperCSVException(String msg, Object context, Throwable cause) {
		super(msg, cause);
	}
}
