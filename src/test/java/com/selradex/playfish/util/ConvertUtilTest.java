/*
 * Checks ConvertUtil, which turns a string into a value of a requested type and back. Primitive
 * targets parse the text, and char takes the first character, with an empty string giving char 0.
 * String passes through unchanged. Text that does not parse, or a wrapper class such as Integer,
 * gives null. Dates are read with the yyyy-MM-dd HH:mm:ss pattern.
 */
package com.selradex.playfish.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class ConvertUtilTest {

	@Test
	public void convertsStringsToJavaTypes() {
		assertEquals(42, ConvertUtil.convert("42", int.class));
		assertEquals(1.5f, ConvertUtil.convert("1.5", float.class));
		assertEquals(2.5d, ConvertUtil.convert("2.5", double.class));
		assertEquals(7L, ConvertUtil.convert("7", long.class));
		assertEquals('a', ConvertUtil.convert("abc", char.class));
		assertEquals((char) 0, ConvertUtil.convert("", char.class));
		assertEquals(true, ConvertUtil.convert("true", boolean.class));
		assertEquals((short) 12, ConvertUtil.convert("12", short.class));
		assertEquals((byte) 7, ConvertUtil.convert("7", byte.class));
		assertEquals("x", ConvertUtil.convert("x", String.class));
		assertNull(ConvertUtil.convert("x", int.class));
		assertNull(ConvertUtil.convert("42", Integer.class));

		// Calendar months count from zero, so 4 means May, matching the 05 in the string.
		Date time = new GregorianCalendar(2024, 4, 1, 12, 30, 0).getTime();
		assertEquals(time, ConvertUtil.convert("2024-05-01 12:30:00", Date.class));
		assertEquals(new Timestamp(time.getTime()), ConvertUtil.convert("2024-05-01 12:30:00", Timestamp.class));
	}

	@Test
	public void reConvertsAndKnowsJavaTypes() {
		// null converts back to an empty string, and any other value converts to its string form.
		assertEquals("", ConvertUtil.reConvert(null));
		assertEquals("12", ConvertUtil.reConvert(12));

		assertTrue(ConvertUtil.isJavaDefineType(Integer.class));
		assertTrue(ConvertUtil.isJavaDefineType(char[].class));
		assertFalse(ConvertUtil.isJavaDefineType(ArrayList.class));
	}
}
