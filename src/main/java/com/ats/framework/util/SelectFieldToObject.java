/*
 * Copies query result rows, given as column-to-value maps, into objects through their public
 * setters. A column matches a declared field when its name without underscores equals the field
 * name, ignoring case; fill converts the value to the field's type and invokes the setter.
 * fillObject adds fields and setters to instance maps keyed by lowercased name, and those maps are
 * never cleared, so they last across calls on one instance.
 */
package com.ats.framework.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SelectFieldToObject<T> {

	private static SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private Map<String, Field> fieldMap = new HashMap<String, Field>();

	private Map<String, Method> methMap = new HashMap<String, Method>();

	@SuppressWarnings("unchecked")
	public Object fieldToObject(T t, List<Map<String, Object>> listMap) throws Exception {
		// A null or empty list returns t untouched, even when t is null; only the first row is
		// ever copied.
		if (listMap == null || listMap.isEmpty()) {
			return t;

		}

		if (t == null) {
			throw new Exception(" object 需要转换的对象为空！！！");
		}

		Field[] fields = t.getClass().getDeclaredFields();
		if (fields == null || fields.length == 0) {
			throw new Exception(t + "  此对象没有属性字段！！！");
		}

		fillObject(t, listMap.get(0));
		return t;
	}

	/**
	 * Builds one object per row with the class's no-arg constructor; a null clazz or Object.class
	 * throws, and a null or empty list gives an empty list.
	 */
	public List<Object> fieldToObject(Class clazz, List<Map<String, Object>> listMap) throws Exception {
		if (clazz == null || clazz == Object.class) {
			throw new Exception("field not found: " + clazz);
		}
		if (listMap == null || listMap.isEmpty()) {
			return new ArrayList<Object>();
		}

		Field[] fields = clazz.getDeclaredFields();
		if (fields == null || fields.length == 0) {
			throw new Exception(clazz + "  此对象没有属性字段！！！");
		}

		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> map : listMap) {
			Object object = Class.forName(clazz.getName()).newInstance();
			this.fillObject(object, map);
			list.add(object);
		}
		return list;
	}

	private void fillObject(Object c, Map<String, Object> values) throws Exception {
		Field[] fields = c.getClass().getDeclaredFields();
		Method[] methods = c.getClass().getDeclaredMethods();


		for (Field field : fields) {
			String attri = field.getName();
			fieldMap.put(attri.toLowerCase(), field);
			for (Method method : methods) {
				String meth = method.getName();
				if (meth != null && meth.startsWith("set") && Modifier.isPublic(method.getModifiers())) {
					// The expected setter name capitalizes the first letter, so field personUuid
					// needs a public setPersonUuid; only members declared on the object's own
					// class are scanned.
					if (("set" + Character.toUpperCase(attri.charAt(0)) + attri.substring(1)).equals(meth)) {
						methMap.put(attri.toLowerCase(), method);
						break;
					}
				}
			}
		}
		fieldSetValue(c, values);
	}

	private void fieldSetValue(Object c, Map<String, Object> values) throws Exception {
		Iterator it = values.keySet().iterator();
		while (it.hasNext()) {
			String name = (String) it.next();
			Object value = values.get(name);
			if (value == null) {
				continue;
			}

			// Column "PERSON_UUID" becomes "PERSONUUID", then "personuuid", which matches field
			// personUuid; null values, unknown columns and fields without a setter are skipped.
			name = name.trim().replaceAll("_", "");
			Field field = fieldMap.get(name.toLowerCase());
			if (field == null) {
				continue;
			}

			Method method = methMap.get(name.toLowerCase());
			if (method == null) {
				continue;
			}
			fill(c, field, method, value);
		}
	}

	public static void fill(Object bean, Field field, Method method, Object value) throws Exception {

		// The text "null" and the empty string are skipped like null, so the field keeps its prior
		// value.
		if (value == null || "null".equals(value) || "".equals(value)) {
			return;
		}
		
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		Object[] obj = new Object[1];
		
		String type = field.getType().getName();
		if ("java.lang.String".equals(type)) {
			obj[0] = value.toString();
		} else if ("java.lang.Integer".equals(type) || "int".equals(type)) {
			// Numbers are parsed from toString, so a BigDecimal 12 fills an int field but 12.5
			// throws NumberFormatException.
			obj[0] = Integer.valueOf(value.toString());
		} else if ("java.lang.Float".equals(type) || "float".equals(type)) {
			obj[0] = Float.valueOf(value.toString());
		} else if ("java.lang.Double".equals(type) || "double".equals(type)) {
			obj[0] = Double.valueOf(value.toString());
		} else if ("java.math.BigDecimal".equals(type)) {
			obj[0] = new BigDecimal(value.toString());
		} else if ("java.util.Date".equals(type)) {
			obj[0] = getOracleTimestamp(value);
		} else if ("java.sql.Timestamp".equals(type)) {
			// DateFormat.parse reads only the leading yyyy-MM-dd HH:mm:ss part, so a trailing ".0"
			// is ignored.
			obj[0] = new java.sql.Timestamp(sdf.parse(value.toString()).getTime());
		} else if ("java.lang.Boolean".equals(type) || "boolean".equals(type)) {
			obj[0] = Boolean.valueOf(value.toString());
		} else if ("java.lang.Long".equals(type) || "long".equals(type)) {
			obj[0] = Long.valueOf(value.toString());
		}
		// For a field type not listed above, obj[0] stays null and the setter receives null.
		method.invoke(bean, obj);

	}
	
	/**
	 * Calls a public no-arg timestampValue() when the value's class has one; otherwise, or if that
	 * call fails, the value is returned unchanged.
	 */
	private static Object getOracleTimestamp(Object value){
		try {
			Class clz = value.getClass();
			Method m = clz.getMethod("timestampValue", null);
			return (Timestamp)m.invoke(value, null);
	     } catch (Exception e) {
	    	 return value;
	     }
			
	}

}
