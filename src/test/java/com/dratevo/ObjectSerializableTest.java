/*
 * Tests ObjectSerializable in both directions on a small bean: an object becomes comma-joined
 * name:value text, and text fills either a new instance of a given class or an existing object.
 * The asserts fix the text format, how pieces are trimmed and split, that commas and percent signs
 * survive a round trip, and that separate serializers keep their own object or class.
 */
package com.dratevo;

import static org.junit.Assert.*;

import org.junit.Test;

public class ObjectSerializableTest {
	public static class Bean {
		private String a;
		/**
		 * The field n has no getter or setter, and both the expected text and the member count of
		 * three leave it out.
		 */
		private int n;
		private String b;
		private String c;

		public String getA() { return a; }
		public void setA(String a) { this.a = a; }
		public String getB() { return b; }
		public void setB(String b) { this.b = b; }
		public String getC() { return c; }
		public void setC(String c) { this.c = c; }
	}

	private static Bean bean(String a, String b, String c) {
		Bean bean = new Bean();
		bean.a = a;
		bean.b = b;
		bean.c = c;
		return bean;
	}

	@Test
	public void objectToText() {
		ObjectSerializable serializable = new ObjectSerializable(bean("x", null, "z"));
		assertEquals("a:x,b:null,c:z", serializable.ClassToString());
		assertEquals(3, serializable.getMember(Bean.class).size());
	}

	@Test
	public void textToNewObject() {
		ObjectSerializable serializable = new ObjectSerializable(Bean.class);
		// Spaces around names and values are trimmed, and only the first colon splits a piece, so
		// b gets y:z while c keeps the trailing text p,q.
		Bean bean = (Bean) serializable.StringToClass(" a : x , b:y:z, c:p,q");
		assertEquals("x", bean.a);
		assertEquals("y:z", bean.b);
		assertEquals("p,q", bean.c);
		// Each call on a class-built serializer fills a new instance, so the bean returned earlier
		// still holds x.
		serializable.StringToClass("a:w");
		assertEquals("x", bean.a);

		Bean copy = (Bean) serializable.StringToClass(new ObjectSerializable(bean("x,y", "%2C", "z")).ClassToString());
		assertEquals("x,y", copy.a);
		assertEquals("%2C", copy.b);
	}

	@Test
	public void textToExistingObject() {
		Bean bean = bean("1", "2", "3");
		// Fields missing from the text keep their old values, and the same object is returned.
		assertSame(bean, new ObjectSerializable(bean).StringToClass("c:z,a:x"));
		assertEquals("x", bean.a);
		assertEquals("2", bean.b);
		assertEquals("z", bean.c);
	}

	@Test
	public void pieceWithoutColonEndsTheText() {
		Bean bean = (Bean) new ObjectSerializable(Bean.class).StringToClass("a:x,oops,c:z");
		assertEquals("x", bean.a);
		assertNull(bean.c);
	}

	@Test
	public void serializersKeepTheirOwnObjectAndClass() {
		ObjectSerializable first = new ObjectSerializable(bean("x", "y", "z"));
		ObjectSerializable second = new ObjectSerializable(bean("1", "2", "3"));
		assertEquals("a:x,b:y,c:z", first.ClassToString());
		assertEquals("a:1,b:2,c:3", second.ClassToString());

		ObjectSerializable beans = new ObjectSerializable(Bean.class);
		ObjectSerializable tests = new ObjectSerializable(ObjectSerializableTest.class);
		assertTrue(beans.StringToClass("a:x") instanceof Bean);
		assertTrue(tests.StringToClass("a:x") instanceof ObjectSerializableTest);
	}
}
