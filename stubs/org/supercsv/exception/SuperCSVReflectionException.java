/*
 * Stand-in for Super CSV 1.x: a bean that cannot be created, or a property without an accessor.
 */
package org.supercsv.exception;

public class SuperCSVReflectionException extends SuperCSVException {

	private static final long serialVersionUID = 1L;

	public SuperCSVReflectionException(String msg, Throwable cause) {
		super(msg, null, cause);
	}
}
