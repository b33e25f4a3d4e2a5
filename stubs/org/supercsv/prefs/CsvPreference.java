/*
 * Stand-in for Super CSV 1.x: the CSV dialect, kept as a commons-csv format.
 */
package org.supercsv.prefs;

import org.apache.commons.csv.CSVFormat;

public class CsvPreference {

	public static final CsvPreference EXCEL_PREFERENCE = new CsvPreference(CSVFormat.EXCEL);

	private final CSVFormat format;

	private CsvPreference(CSVFormat format) {
		this.format = format;
	}

	public CSVFormat getFormat() {
		return format;
	}
}
