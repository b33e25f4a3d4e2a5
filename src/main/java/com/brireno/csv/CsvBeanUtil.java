/*
 * Reads a CSV file into a list of beans and writes a list of beans back out to a CSV file, both
 * through Super CSV. Reading goes through CsvBeanReaderEx with the Excel preference, so each row
 * becomes one instance of the given class. Writing uses the given preference, or the Excel one
 * when that is null. The overloads without an encoding pass "MS932". Reading lets IOException
 * propagate, while writing prints the stack trace and returns false.
 */
package com.brireno.csv;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.exception.SuperCSVException;
import org.supercsv.io.CsvBeanReaderEx;
import org.supercsv.io.CsvBeanWriter;
import org.supercsv.io.ICsvBeanReader;
import org.supercsv.prefs.CsvPreference;

public class CsvBeanUtil {

	public static <T> List<T> csvToBean(Class<T> clazz, String pathname, String[] header, boolean readHeader, CellProcessor[] processor) throws IOException {
		// Delegates with "MS932" as the charset name for decoding the file.
		return csvToBean(clazz, pathname, header, readHeader, processor, "MS932");
	}

	public static <T> List<T> csvToBean(
			Class<T> clazz,
			String pathname,
			String[] header,
			boolean readHeader,
			CellProcessor[] processor,
			String encode) throws IOException {

		// The stream, decoder and buffer are closed only through inFile.close() in the finally
		// block.
		final FileInputStream is = new FileInputStream(pathname);
		final Reader reader = new BufferedReader(new InputStreamReader(is, encode));
		final ICsvBeanReader inFile =
				new CsvBeanReaderEx(reader, CsvPreference.EXCEL_PREFERENCE);

		List<T> ret = null;

		try {
			if (readHeader) {
				// Passing true here consumes the file's first line so it is not turned into a
				// bean; the names used for mapping still come from the header argument.
				inFile.getCSVHeader(true);
			}
			ret = new ArrayList<>();
			T obj;
			// read returns null after the last row, so an empty file gives an empty list. Column i
			// is put through processor[i] and set on the property header[i].
			while ((obj = inFile.read(clazz, header, processor)) != null) {
				ret.add(obj);
			}
		}
		finally {
			inFile.close();
		}
		return ret;
	}

	public static <T> boolean beanToCsv(
			final String pathname,
			final List<T> beanList,
			final String[] header,
			final String[] headerOutput,
			final boolean writeHeader,
			final CellProcessor[] processor,
			final CsvPreference pref) {
		return beanToCsv(pathname, beanList, header, headerOutput, writeHeader, processor, pref, "MS932");
	}

	public static <T> boolean beanToCsv(
			final String pathname,
			final List<T> beanList,
			final String[] header,
			final String[] headerOutput,
			final boolean writeHeader,
			final CellProcessor[] processor,
			final CsvPreference pref,
			final String encode) {

		// A null pref falls back to Excel-style CSV.
		final CsvPreference pref_ = (pref == null) ? CsvPreference.EXCEL_PREFERENCE : pref;

		CsvBeanWriter csvWriter = null;
		try {
			Writer outFile;
			try {
				// Opening and closing a FileWriter creates the file, or empties an existing one,
				// before the writer actually used is built with the chosen encoding.
				outFile = new FileWriter(pathname);
				outFile.close();
				outFile = new BufferedWriter(new OutputStreamWriter(
						new FileOutputStream(pathname), encode));
			}
			catch (IOException e1) {
				e1.printStackTrace();
				return false;
			}
			csvWriter = new CsvBeanWriter(outFile, pref_);
			if (writeHeader) {
				// The names written here are the output names in headerOutput.
				csvWriter.writeHeader(headerOutput);
			}

			for (T t : beanList) {
				// header names the bean properties read per column; headerOutput is used only for
				// the title row.
				csvWriter.write(t, header, processor);
			}
		}
		catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		catch (SuperCSVException e) {
			e.printStackTrace();
			return false;
		}
		finally {
			// Closing flushes the buffered text, so a failure here returns false even if every row
			// was written.
			try {
				if (csvWriter != null) {
					csvWriter.close();
				}
			}
			catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		}

		// Reached only when opening, every write and the close all succeeded.
		return true;
	}
}
