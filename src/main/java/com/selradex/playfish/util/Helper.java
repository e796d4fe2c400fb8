package com.selradex.playfish.util;

import android.os.Environment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * 本类用做帮助类辅助本程序!
 */

public class Helper {

	public static boolean isHaveSdcard() {
		// 判断是否有SDCard
		String state = Environment.getExternalStorageState();
		return (state.equals(Environment.MEDIA_MOUNTED));
	}

	/**
	 * Formats a duration as minutes and seconds, so a duration of an hour or more wraps. For
	 * example, 3,725,000 ms (62 min 5 s) becomes "02:05".
	 */
	public static String toDateFormate(long ms) {
		SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		String hms = formatter.format(ms);
		return hms;
	}

	public static String toHour(long ms) {
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		String hms = formatter.format(ms);
		return hms;
	}

	public static String getCurrentTime() {
		// 可得到"hh:mm"类型时间串的SimpleDateFormat对象
		SimpleDateFormat formatter = new SimpleDateFormat("hh:mm");

		long time = System.currentTimeMillis();

		String hh_mm = formatter.format(time);
		return hh_mm;
	}

	public static String bytes2kb(long bytes) {
		BigDecimal filesize = new BigDecimal(bytes);
		BigDecimal megabyte = new BigDecimal(1024 * 1024);
		// The divide uses scale 2 with RoundingMode.UP. The MB form is used only above
		// 1. For example, 1,572,864 bytes gives "1.5  MB ", while exactly 1,048,576 bytes gives
		// "1024.0  KB ".
		float returnValue = filesize.divide(megabyte, 2, RoundingMode.UP).floatValue();
		String suffix = "  MB ";
		if (returnValue > 1) {
			return returnValue + suffix;
		}
		suffix = "  KB ";
		BigDecimal kilobyte = new BigDecimal(1024);
		returnValue = filesize.divide(kilobyte, 2, RoundingMode.UP).floatValue();
		return returnValue + suffix;
	}
}
