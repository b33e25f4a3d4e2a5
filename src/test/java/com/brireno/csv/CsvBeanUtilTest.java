/*
 * Round-trips beans through CsvBeanUtil's MS932 CSV files: csvToBean reads rows into a concrete
 * class or an interface, and beanToCsv writes them, returning false instead of throwing when the
 * file cannot be opened or written. Files live in a per-test temporary folder, and OpenFiles
 * checks that written files end up closed.
 */
package com.brireno.csv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.exception.SuperCSVException;

import com.brireno.OpenFiles;

class CsvBeanUtilTest {

	/**
	 * An interface has no constructor, so csvToBean must supply an implementation; the test only
	 * checks that its getters return what was read.
	 */
	public interface Item {
		String getName();
		void setName(String name);
		int getCount();
		void setCount(int count);
	}

	public static class ItemBean implements Item {
		private String name;
		private int count;

		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public int getCount() { return count; }
		public void setCount(int count) { this.count = count; }
	}

	private static final String[] HEADER = { "name", "count" };
	/**
	 * The name column stays a String; the count cell becomes an Integer so it fits setCount(int).
	 */
	private static final CellProcessor[] TO_INT = { null, value -> Integer.valueOf((String) value) };

	@TempDir
	Path dir;

	private String ms932File(String text) throws IOException {
		return Files.write(dir.resolve("in.csv"), text.getBytes(Charset.forName("MS932"))).toString();
	}

	private static void assertItem(String name, int count, Item item) {
		assertEquals(name, item.getName());
		assertEquals(count, item.getCount());
	}

	@Test
	void readsClassAndInterfaceBeans() throws IOException {
		// With true the first row is taken as a header and not returned, so 2 items come back, and
		// the quoted cell keeps its comma.
		String file = ms932File("氏名,数\r\n\"山田,太郎\",3\r\n鈴木,5\r\n");

		List<ItemBean> beans = CsvBeanUtil.csvToBean(ItemBean.class, file, HEADER, true, TO_INT);
		List<Item> proxies = CsvBeanUtil.csvToBean(Item.class, file, HEADER, true, TO_INT);

		for (List<? extends Item> items : List.of(beans, proxies)) {
			assertEquals(2, items.size());
			assertItem("山田,太郎", 3, items.get(0));
			assertItem("鈴木", 5, items.get(1));
		}
	}

	@Test
	void writtenBeansReadBack() throws IOException {
		ItemBean bean = new ItemBean();
		// The comma and quotes force quoting on write; reading back must restore them exactly.
		bean.setName("山田,\"太郎\"");
		bean.setCount(7);
		String file = dir.resolve("out.csv").toString();

		assertTrue(CsvBeanUtil.beanToCsv(file, List.of(bean), HEADER, new String[] { "氏名", "数" }, true, null, null));

		assertFalse(OpenFiles.isOpen(Path.of(file)));
		// The titles given, not the property names, form the first line.
		assertTrue(Files.readString(Path.of(file), Charset.forName("MS932")).startsWith("氏名,数\r\n"));
		assertItem(bean.getName(), 7, CsvBeanUtil.csvToBean(ItemBean.class, file, HEADER, true, TO_INT).get(0));
	}

	@Test
	void cellNoSetterTakesFails() throws IOException {
		String file = ms932File("鈴木,5\r\n");
		// Without processors the count stays the String "5", and no setCount takes a String, so
		// reading throws.
		assertThrows(SuperCSVException.class, () -> CsvBeanUtil.csvToBean(ItemBean.class, file, HEADER, false, null));
	}

	@Test
	void failedOpenOrWriteReturnsFalse() {
		String file = dir.resolve("missing/out.csv").toString();
		// The parent folder does not exist, so opening the file fails.
		assertFalse(CsvBeanUtil.beanToCsv(file, List.of(new ItemBean()), HEADER, null, true, null, null));
		// every write to /dev/full fails, as on a full disk
		assertFalse(CsvBeanUtil.beanToCsv("/dev/full", List.of(new ItemBean()), HEADER, null, false, null, null));
	}
}
