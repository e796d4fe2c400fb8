/*
 * Checks Helper. The SD card counts as present only when external storage reports mounted.
 * Durations format as mm:ss or HH:mm:ss, the clock as a 12-hour hh:mm, and byte counts as KB or
 * MB.
 */
package com.selradex.playfish.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {

	@Test
	public void tellsWhetherSdcardIsMounted() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(Helper.isHaveSdcard());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertFalse(Helper.isHaveSdcard());
	}

	@Test
	public void formatsTimesAndSizes() {
		TimeZone zone = TimeZone.getDefault();
		// Durations come out the same in any zone, a half-hour offset included.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		try {
			// 3725000 ms is 1 h 2 min 5 s, and toDateFormate drops the hours, giving 02:05.
			assertEquals("02:05", Helper.toDateFormate(3725000));
			assertEquals("01:02:05", Helper.toHour(3725000));
			assertEquals("00:00:00", Helper.toHour(0));
		} finally {
			TimeZone.setDefault(zone);
		}
		assertTrue(Helper.getCurrentTime().matches("(0[1-9]|1[0-2]):[0-5][0-9]"));

		// 1572864 bytes is 1.5 × 1024 × 1024, so it prints as MB, while 1048576 prints as 1024.0
		// KB and a single byte rounds up to 0.01 KB.
		assertEquals("1.5  MB ", Helper.bytes2kb(1572864));
		assertEquals("1024.0  KB ", Helper.bytes2kb(1048576));
		assertEquals("0.01  KB ", Helper.bytes2kb(1));
	}
}
