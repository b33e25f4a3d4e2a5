/*
 * Stand-in for Super CSV 1.x: reads CSV lines into beans.
 */
package org.supercsv.io;

import java.io.IOException;

import org.supercsv.cellprocessor.ift.CellProcessor;

public interface ICsvBeanReader {

	/**
	 * @param firstLineCheck true to fail when the header is not the first line
	 * @return the cells of the next line, or null at the end of input
	 */
	String[] getCSVHeader(boolean firstLineCheck) throws IOException;

	/**
	 * @param nameMapping the bean property of each column
	 * @param processors the processor of each column; a null processor leaves the cell as it is
	 * @return the bean of the next line, or null at the end of input
	 */
	<T> T read(Class<T> clazz, String[] nameMapping, CellProcessor[] processors) throws IOException;

	void close() throws IOException;
}
