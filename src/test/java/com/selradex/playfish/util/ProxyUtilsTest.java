/*
 * Checks ProxyUtils' reflection helpers. Objects can be created from a class name, optionally
 * checked against an expected type, or through a class's no-argument constructor, and the result
 * is null when the class or constructor is missing. Other helpers list a class with every
 * interface it reaches, test whether an interface is reached through inherited interfaces, and
 * collect fields up the superclass chain.
 */
package com.selradex.playfish.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class ProxyUtilsTest {
	/**
	 * Base and Child form a two-level hierarchy with one field each, so getAllField must also
	 * collect fields from the superclass.
	 */
	static class Base {
		int base;
	}

	static class Child extends Base {
		public Child() {
		}

		int child;
	}

	@Test
	public void makesInstancesByNameAndConstructor() {
		assertTrue(ProxyUtils.getClassNameInstance("java.util.ArrayList") instanceof ArrayList);
		assertNull(ProxyUtils.getClassNameInstance("no.such.Clazz"));
		assertEquals(new ArrayList<Object>(), ProxyUtils.getClassNameInstance("java.util.ArrayList", List.class));
		assertTrue(ProxyUtils.newInstanceByConstructor(Child.class) instanceof Child);
		// Integer has no no-argument constructor, so the result is null.
		assertNull(ProxyUtils.newInstanceByConstructor(Integer.class));
	}

	@Test
	public void findsInterfacesAndFields() {
		List<Class<?>> all = Arrays.asList(ProxyUtils.getAllIntefaces(ArrayList.class));
		// The class itself comes first, followed by its interfaces, and superclasses such as
		// AbstractList are left out.
		assertEquals(ArrayList.class, all.get(0));
		assertTrue(all.containsAll(Arrays.asList(List.class, RandomAccess.class, Collection.class, Iterable.class)));
		assertFalse(all.contains(AbstractList.class));

		assertTrue(ProxyUtils.isImplementsInterface(ArrayList.class, Collection.class));
		// Iterable comes only through the interfaces that Collection and List extend.
		assertTrue(ProxyUtils.isImplementsInterface(ArrayList.class, Iterable.class));
		assertFalse(ProxyUtils.isImplementsInterface(ArrayList.class, Set.class));
		assertFalse(ProxyUtils.isImplementsInterface(null, List.class));

		Set<String> names = new TreeSet<String>();
		for (Field field : ProxyUtils.getAllField(Child.class))
			names.add(field.getName());
		assertEquals(new TreeSet<String>(Arrays.asList("base", "child")), names);
	}
}
