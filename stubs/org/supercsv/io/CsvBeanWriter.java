/*
 * Stand-in for Super CSV 1.x: writes beans as CSV lines, printed by commons-csv.
 */
package org.supercsv.io;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.csv.CSVPrinter;
import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.exception.SuperCSVReflectionException;
import org.supercsv.prefs.CsvPreference;
import org.supercsv.util.MethodCache;

public class CsvBeanWriter {

	private final MethodCache cache = new MethodCache();
	private final CSVPrinter printer;

	public CsvBeanWriter(Writer writer, CsvPreference preference) {
		try {
			printer = new CSVPrinter(writer, preference.getFormat());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void writeHeader(String... header) throws IOException {
		printer.printRecord((Object[]) header);
	}

	/**
	 * writes the properties of nameMapping, read through their getters, as one line.
	 *
	 * @param processors the processor of each column; a null processor leaves the value as it is
	 */
	public void write(Object source, String[] nameMapping, CellProcessor[] processors) throws IOException {
		List<Object> line = new ArrayList<Object>();
		for (int i = 0; i < nameMapping.length; i++) {
			Object value;
			try {
				value = cache.getGetMethod(source, nameMapping[i]).invoke(source);
			} catch (IllegalAccessException | InvocationTargetException e) {
				throw new SuperCSVReflectionException("Error while reading " + nameMapping[i], e);
			}
			CellProcessor processor = (processors == null) ? null : processors[i];
			line.add((processor == null) ? value : processor.execute(value));
		}
		printer.printRecord(line);
	}

	public void close() throws IOException {
		printer.close();
	}
}
