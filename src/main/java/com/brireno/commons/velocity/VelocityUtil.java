/*
 * Renders classpath Velocity templates into a string, using values from a caller's
 * VelocityContext. The two-argument compileVm reads the template with the default encoding. The
 * three-argument version checks its arguments, configures and initializes the static Velocity
 * engine on every call, and adds a DateTool under "date" before merging. main fills a sample
 * context, including a list of item maps, and prints one rendered template.
 */
package com.brireno.commons.velocity;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.tools.generic.DateTool;

/**
 * Velocity共通ライブラリ
 *
 */
public class VelocityUtil {

	/**
	 * Used by the two-argument compileVm as the encoding for reading the template file.
	 */
	protected static String DEFAULT_VM_FILE_ENCODEING = "UTF8";

	/**
	 * テンプレートコンパイル
	 *
	 * @throws ResourceNotFoundException
	 * @throws ParseErrorException
	 * @throws Exception
	 */
	public static String compileVm(VelocityContext context, String vmFileName)
			throws ResourceNotFoundException, ParseErrorException, Exception {

		return compileVm(context, vmFileName, DEFAULT_VM_FILE_ENCODEING);
	}

	/**
	 * テンプレートコンパイル
	 *
	 * @throws ResourceNotFoundException
	 * @throws ParseErrorException
	 * @throws Exception
	 */
	public static String compileVm(VelocityContext context, String vmFileName, String vmFileEncoding)
		throws ResourceNotFoundException, ParseErrorException, Exception {

		// A null context, or a null or empty name or encoding, throws an IllegalArgumentException
		// with no message before Velocity is touched.
		if(context == null) {
			throw new IllegalArgumentException();
		}
		if(vmFileName == null || "".equals(vmFileName)) {
			throw new IllegalArgumentException();
		}
		if(vmFileEncoding == null || "".equals(vmFileEncoding)) {
			throw new IllegalArgumentException();
		}

		Properties properties = new Properties();
		// テンプレート読み取り先を指定
		properties.setProperty("resource.loader", "class");
		// Templates are looked up by classpath resource path, for example
		// "com/brireno/commons/velocity/test.vm" as in main.
		properties.setProperty("class.resource.loader.class", "org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");
		properties.setProperty("input.encoding", "UTF-8");
		Velocity.init(properties);

        // This overwrites any "date" key the caller put into the context; templates reach the tool
        // as $date.
        context.put("date", new DateTool());
		// The encoding passed here is used to read this template file.
		Template template = Velocity.getTemplate(vmFileName, vmFileEncoding);

		StringWriter sw = new StringWriter();
		template.merge(context, sw);

		return sw.toString();
	}


	/*
	 * テスト用メイン
	 */
	public static void main(String[] args) throws ResourceNotFoundException, ParseErrorException, Exception {
		List<Map<?, ?>> itemList = new ArrayList<Map<?, ?>>();
		for(int i = 1; i <= 3; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("itemName", "商品その" + i);
			// The 1000L makes the product long so it does not overflow int; for i=1 it is
			// 86,400,000 ms per day × 90,000 = 7,776,000,000,000 ms after the epoch.
			map.put("itemTodokeBi", new Date(1000L * 60 * 60 * 24 * i * 90000));
			itemList.add(map);
		}

		VelocityContext context = new VelocityContext();
		context.put("catalogName", "ローズセレクショングルメ（ＡＣコース）");
		context.put("toiawaseNo", "12345678-90123");
		context.put("kname1", "山田");
		context.put("kname2", "太郎");
		context.put("knameHoujin", "サンプル商事");
		context.put("postNo1", "100");
		context.put("postNo2", "0000");
		context.put("jyuusyo1", "東京都");
		context.put("jyuusyo2", "架空市中央区");
		context.put("jyuusyo3", "本町１丁目１−１");
		context.put("telNo1", "000");
		context.put("telNo2", "000");
		context.put("telNo3", "0000");
		context.put("itemList", itemList);

		// Reads the template with the UTF8 default encoding.
		String str = compileVm(context, "com/brireno/commons/velocity/test.vm");
		System.out.println(str);
	}
}
