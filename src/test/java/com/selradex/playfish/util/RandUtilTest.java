/*
 * Checks RandUtil's digit strings without repeats, alphanumeric strings, temp folders and files,
 * UUIDs with an underscore prefix, hex colour codes, and a draw of six sorted numbers from 1 to 33
 * plus one from 1 to 16.
 */
package com.selradex.playfish.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class RandUtilTest {

	@Test
	public void randomDigitsAndStrings() {
		String digits = RandUtil.randNumNoDumplicate(10);
		assertEquals(10, new HashSet<Integer>(digits.chars().boxed().toList()).size());
		assertTrue(digits.matches("[0-9]{10}"));
		// Ten distinct digits are the most possible, so a request for 11 falls back to length 6,
		// and randStr falls back to 6 for a length of 0.
		assertEquals(6, RandUtil.randNumNoDumplicate(11).length());
		assertTrue(RandUtil.randStr(32).matches("[0-9A-Za-z]{32}"));
		assertEquals(6, RandUtil.randStr(0).length());
		assertTrue(RandUtil.getRandomChar().matches("[0-9A-Za-z]"));
	}

	@Test
	public void tempFilesAndCodes() throws Exception {
		File dir = RandUtil.randomTempDir();
		assertTrue(dir.isDirectory());
		assertEquals("oasetest", dir.getParentFile().getName());
		File file = RandUtil.randomTempFile();
		assertTrue(file.isFile() && file.getName().startsWith("oase-"));
		assertEquals(new File(System.getProperty("java.io.tmpdir")), file.getParentFile());

		assertTrue(RandUtil.getUUID().matches("_[0-9a-f-]{36}"));
		assertTrue(RandUtil.getRandColorCode().matches("[0-9A-F]{6}"));
	}

	@Test
	public void shuangseGivesSixSortedRedsAndOneBlue() {
		List<Integer> balls = RandUtil.getShuangse();
		assertEquals(7, balls.size());
		// Requiring strictly increasing values also proves that the six numbers are distinct.
		for (int i = 0; i < 6; i++)
			assertTrue(balls.get(i) >= 1 && balls.get(i) <= 33 && (i == 0 || balls.get(i - 1) < balls.get(i)));
		int blue = balls.get(6);
		assertTrue(blue >= 1 && blue <= 16);
		assertFalse(balls.subList(0, 6).contains(blue));
	}
}
