/*
 * Stand-in for Super CSV 1.x: converts the value of one column.
 */
package org.supercsv.cellprocessor.ift;

public interface CellProcessor {

	/**
	 * @return the converted value; read gives it to the bean's setter, write prints it
	 */
	Object execute(Object value);
}
