/*
 * Converts strings to a requested type and back. convert parses dates with a fixed pattern, parses
 * primitives with their wrapper parse methods and casts anything else, returning null on any
 * failure. reConvert gives an object's string form, and isJavaDefineType tests a class against a
 * fixed type list.
 */
package com.selradex.playfish.util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Utility:ConvertUtil
 * <p>
 * You can transfer String type to Other Type
 * */
public class ConvertUtil {
	/**
	 * The static block fills this once and only isJavaDefineType reads it. Matching is by exact
	 * Class, so long.class is listed but Long.class is not.
	 */
	private static List<Class<?>> javaTypes = null;

	static {
		javaTypes = new ArrayList<Class<?>>();

		javaTypes.add(Integer.class);
		javaTypes.add(Float.class);
		javaTypes.add(Double.class);
		javaTypes.add(String.class);
		javaTypes.add(Date.class);
		javaTypes.add(java.sql.Date.class);
		javaTypes.add(BigDecimal.class);
		javaTypes.add(BigInteger.class);
		javaTypes.add(Boolean.class);
		javaTypes.add(Timestamp.class);

		javaTypes.add(byte.class);
		javaTypes.add(short.class);
		javaTypes.add(int.class);
		javaTypes.add(long.class);
		javaTypes.add(float.class);
		javaTypes.add(double.class);
		javaTypes.add(boolean.class);
		javaTypes.add(char.class);

		javaTypes.add(Integer[].class);
		javaTypes.add(Float[].class);
		javaTypes.add(Double[].class);
		javaTypes.add(String[].class);
		javaTypes.add(Date[].class);
		javaTypes.add(java.sql.Date[].class);
		javaTypes.add(BigDecimal[].class);
		javaTypes.add(BigInteger[].class);
		javaTypes.add(Boolean[].class);
		javaTypes.add(Timestamp[].class);

		javaTypes.add(byte[].class);
		javaTypes.add(short[].class);
		javaTypes.add(int[].class);
		javaTypes.add(long[].class);
		javaTypes.add(float[].class);
		javaTypes.add(double[].class);
		javaTypes.add(boolean[].class);
		javaTypes.add(char[].class);
	}

	public static Object convert(String element, Class<?> clazz) {
		Object result = null;

		try {
			// Date and Timestamp share one pattern, in which HH is the 0 to 23 hour field.
			if (clazz.equals(Date.class) || clazz.equals(Timestamp.class)) {
				SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date date = sd.parse(element);
				result = clazz.equals(Timestamp.class) ? new Timestamp(date.getTime()) : date;
			} else {
				// Primitives not matched earlier fall to the byte branch, where "300" is out of
				// range and throws, leaving null.
				if (clazz.isPrimitive()) {
					if (clazz.equals(int.class)) {
						result = Integer.parseInt(element);
					} else if (clazz.equals(float.class)) {
						result = Float.parseFloat(element);
					} else if (clazz.equals(double.class)) {
						result = Double.parseDouble(element);
					} else if (clazz.equals(long.class)) {
						result = Long.parseLong(element);
					} else if (clazz.equals(char.class)) {
						// An empty string gives char 0; "abc" gives 'a'.
						char c = 0;
						if (element.length() > 0) {
							c = element.charAt(0);
						}
						result = c;
					} else if (clazz.equals(boolean.class)) {
						// Only "true" in any letter case gives true; "1" gives false.
						result = Boolean.parseBoolean(element);
					} else if (clazz.equals(short.class)) {
						result = Short.parseShort(element);
					} else {
						// byte
						result = Byte.parseByte(element);
					}
				} else {
					// The cast succeeds for String or a supertype such as Object. For
					// Integer.class it throws ClassCastException, which is caught, so the result
					// is null.
					result = clazz.cast(element);
				}
			}
		} catch (Throwable exception) {
		}

		// Any Throwable, such as a null element with a parse type or a null class, leaves result
		// null.
		return result;
	}

	public static String reConvert(Object o) {
		if (o == null) {
			return "";
		} else {
			String result = "";
			Class<?> clazz = o.getClass();
			// Either branch yields the object's string form; an Integer 5 becomes "5".
			if (clazz.isPrimitive()) {
				result += o;
			} else {
				result = o.toString();
			}
			return result;
		}
	}

	public static boolean isJavaDefineType(Class<?> clazz) {
		return javaTypes.contains(clazz);
	}
}
