/*
 * Checks that StringUtil.nvl turns null into an empty string, trims text and stringifies
 * non-string values.
 */
package com.selradex.playfish.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void nvlTrimsAndTurnsNullIntoEmpty() {
		assertEquals("", StringUtil.nvl(null));
		assertEquals("a b", StringUtil.nvl("  a b "));
		assertEquals("5", StringUtil.nvl(5));
	}
}
