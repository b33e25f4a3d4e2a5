/*
 * Renders the bundled test.vm template through VelocityUtil.compileVm with a catalog name and one
 * item, and checks that missing arguments throw IllegalArgumentException.
 */
package com.brireno.commons.velocity;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.apache.velocity.VelocityContext;
import org.junit.jupiter.api.Test;

class VelocityUtilTest {

	@Test
	void rendersTheSampleTemplate() throws Exception {
		VelocityContext context = new VelocityContext();
		context.put("catalogName", "グルメコース");
		// GregorianCalendar months start at 0, so 2 is March and the date prints as 2024/03/05.
		context.put("itemList", List.of(Map.of("itemName", "商品その1",
				"itemTodokeBi", new GregorianCalendar(2024, 2, 5).getTime())));

		// The template is named by its resource path, package folders included.
		String text = VelocityUtil.compileVm(context, "com/brireno/commons/velocity/test.vm");

		assertTrue(text.contains("カタログ名：グルメコース"), text);
		assertTrue(text.contains("商品その1　お届け日：2024/03/05"), text);
	}

	@Test
	void rejectsMissingArguments() {
		assertThrows(IllegalArgumentException.class, () -> VelocityUtil.compileVm(null, "a.vm"));
		assertThrows(IllegalArgumentException.class, () -> VelocityUtil.compileVm(new VelocityContext(), ""));
		// The three-argument form also rejects a null last argument.
		assertThrows(IllegalArgumentException.class, () -> VelocityUtil.compileVm(new VelocityContext(), "a.vm", null));
	}
}
