/*
 * Reflection helpers that create objects from a class name or class through the no-argument
 * constructor, and that walk a class hierarchy to gather interfaces and declared fields.
 * getAllIntefaces collects interfaces level by level through addInterfaces, which recurses into
 * super-interfaces, and isImplementsInterface searches that array. The creation helpers turn any
 * failure into null rather than an exception.
 */
package com.selradex.playfish.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class ProxyUtils {
	private ProxyUtils() {
	}

	/**
	 * Any failure, such as an unknown class, no accessible no-argument constructor or an exception
	 * in the constructor, yields null.
	 */
	public static Object getClassNameInstance(String className) {
		try {
			return Class.forName(className).newInstance();
		} catch (Exception exception) {
			return null;
		}
	}
	public static Object newInstanceByConstructor(Class<?> clazz){
		
		try {
			Constructor<?> cons=clazz.getConstructor();
			return cons.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * A null result casts to null, while an object of another type makes cast throw
	 * ClassCastException.
	 */
	public static <B> B getClassNameInstance(String className, Class<B> clazz) {
		return clazz.cast(getClassNameInstance(className));
	}

	/**
	 * 取得clazz的所有接口和父类的所有接口。
	 */
	public static Class<?>[] getAllIntefaces(Class<?> clazz) {
		// The array starts with clazz itself, so isImplementsInterface(X.class, X.class) is true
		// even when X is a class.
		List<Class<?>> result = new ArrayList<Class<?>>();
		// 加入clazz自身
		result.add(clazz);
		Class<?> tempClazz = clazz;
		while (tempClazz != null && tempClazz != Object.class) {
			// Each class's interfaces are collected with their super-interfaces. Duplicates are
			// removed only within one class, so an interface declared at two levels is listed
			// twice.
			result.addAll(addInterfaces(tempClazz));
			tempClazz = tempClazz.getSuperclass();
		}
		return result.toArray(new Class<?>[] {});
	}

	/**
	 * objClazz是否实现inClazz接口。
	 */
	public static boolean isImplementsInterface(Class<?> objClazz,
			Class<?> inClazz) {
		if (objClazz == null || inClazz == null) {
			return false;
		}
		Class<?>[] allClazz = getAllIntefaces(objClazz);
		for (Class<?> tmp : allClazz) {
			// A match needs inClazz among the interfaces of objClazz or one of its superclasses,
			// or among their super-interfaces.
			if (tmp == inClazz) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 取得clazz及其父类（不含Object）声明的所有属性。
	 * class.getDeclaredFields()不能取得继承过来的属性，class.getFields()只能取得public属性，
	 * 所以逐级向上取getDeclaredFields()。
	 */
	public static Field[] getAllField(Class<?> clazz) {
		List<Field> list = new ArrayList<Field>();
		Class<?> tempClazz = clazz;
		// Fields are gathered from clazz upward, subclass fields first, and the fields of Object
		// are left out.
		while (tempClazz != Object.class) {
			Field[] fields = tempClazz.getDeclaredFields();
			for (Field field : fields) {
				if (!list.contains(field)) {
					list.add(field);
				}
			}
			tempClazz = tempClazz.getSuperclass();
		}
		return list.toArray(new Field[] {});
	}

	/**
	 * Works depth-first: each directly declared interface is followed by its super-interfaces,
	 * with duplicates dropped only within this call; for interface B extends A and class C
	 * implements B, the result is [B, A].
	 */
	private static List<Class<?>> addInterfaces(Class<?> clazz) {
		List<Class<?>> result = new ArrayList<Class<?>>();
		Class<?>[] interfacesClazz = clazz.getInterfaces();
		for (Class<?> tempClazz : interfacesClazz) {
			if (!result.contains(tempClazz)) {
				result.add(tempClazz);
			}
			// 加入该接口的父接口
			for (Class<?> superClazz : addInterfaces(tempClazz)) {
				if (!result.contains(superClazz)) {
					result.add(superClazz);
				}
			}
		}
		return result;
	}
	
	public static void main(String[] args) {
		
	}
	

}
