/*
 * Stand-in for Super CSV 1.x: reads the lines with commons-csv and leaves filling the bean to
 * fillObject of a subclass.
 */
package org.supercsv.io;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;
import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.exception.SuperCSVException;
import org.supercsv.prefs.CsvPreference;
import org.supercsv.util.MethodCache;

/**
 * Abstract here, with filling the bean left to fillObject in a subclass, unlike Super CSV, whose
 * CsvBeanReader is a concrete class that fills beans itself.
 */
public abstract class CsvBeanReader implements ICsvBeanReader {

	/** the current line's cells after their processors */
	protected final List<Object> lineResult = new ArrayList<Object>();

	protected final MethodCache cache = new MethodCache();

	private final CSVParser parser;
	private final Iterator<CSVRecord> records;

	public CsvBeanReader(Reader reader, CsvPreference preferences) {
		try {
			parser = preferences.getFormat().parse(reader);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		records = parser.iterator();
	}

	@Override
	public String[] getCSVHeader(boolean firstLineCheck) throws IOException {
		if (firstLineCheck && parser.getRecordNumber() != 0) {
			throw new SuperCSVException("The header must be read from the first line", null, null);
		}
		return records.hasNext() ? records.next().values() : null;
	}

	@Override
	public <T> T read(Class<T> clazz, String[] nameMapping, CellProcessor[] processors) throws IOException {
		if (!records.hasNext()) {
			return null;
		}
		CSVRecord record = records.next();
		lineResult.clear();
		for (int i = 0; i < record.size(); i++) {
			CellProcessor processor = (processors == null) ? null : processors[i];
			lineResult.add((processor == null) ? record.get(i) : processor.execute(record.get(i)));
		}
		return fillObject(clazz, nameMapping);
	}

	/**
	 * fills a new bean of clazz with lineResult.
	 */
	abstract <T> T fillObject(Class<T> clazz, String[] nameMapping);

	@Override
	public void close() throws IOException {
		parser.close();
	}
}
