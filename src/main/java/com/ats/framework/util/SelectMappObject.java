/*
 * Builds JavaBeans from query rows, each row a map keyed by upper-case underscore column names.
 * The class-based fieldToObject creates one object per row, fills it through setFieldValue and
 * drops an object whose scalar values equal those of the row just before it, so rows sorted by the
 * parent columns collapse to one parent each. setFieldValue fills scalar fields from the current
 * row, then builds each generic collection field from every row of the result set whose values
 * agree with those scalar values, turning one flat joined result into parents with child
 * collections. concat joins a class's own fields with its direct superclass's; fields further up
 * are not read.
 */
package com.ats.framework.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/** 
 * 查询数据库结果集映射为javabean
 * 
 */
public class SelectMappObject<T> {
	private static SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static Map<String, Field> fieldMap = new HashMap<String, Field>();
	private Map<String, Method> methMap = new HashMap<String, Method>();

	/**
	 * 校验对象及其字段后原样返回对象
	 * 
	 * @param t
	 *            对象
	 * @param listMap
	 *            结果集
	 * @return 传入的对象
	 * @throws Exception
	 *             对象为空或没有属性字段
	 */
	public Object fieldToObject(T t, List<Map<String, Object>> listMap) throws Exception {
		// An empty or null result set returns the object without any check, even when the object
		// is null.
		if (listMap == null || listMap.isEmpty()) {
			return t;
		}
		if (t == null) {
			throw new Exception(" object 需要转换的对象为空！！！");
		}
		Field[] fields = t.getClass().getDeclaredFields();
		Field[] parentFields = t.getClass().getSuperclass().getDeclaredFields();
		Field[] allField = concat(fields, parentFields);
		if (allField == null || allField.length == 0) {
			throw new Exception(t + "  此对象没有属性字段！！！");
		}
		// The object is returned as passed in, with no field set from the rows.
		return t;
	}

	/**
	 * 数组合并
	 * 
	 * @param first
	 * @param second
	 * @return 合并后的数组，其中一个为null时返回另一个
	 */
	public static <T> T[] concat(T[] first, T[] second) {
		// Both null gives null and one null gives the other. Otherwise first is copied into an
		// array grown by second's length and second is appended: lengths 2 and 3 give 5, with
		// second starting at index 2.
		if (first == null || second == null) {
			if (first != null && second == null) {
				return first;
			} else if (first == null && second != null) {
				return second;
			} else {
				return null;
			}
		}
		T[] result = Arrays.copyOf(first, first.length + second.length);
		System.arraycopy(second, 0, result, first.length, second.length);
		return result;
	}

	/**
	 * 根据对象知道子对象的类型，并且自动赋值。
	 * 输出顺序按sql order by来对应，相邻的相同记录只保留一条
	 * 
	 * @param clazz
	 *            对象类型
	 * @param listMap
	 *            单个层级数据结果集
	 * @return 对象列表
	 * @throws Exception
	 */
	public List<Object> fieldToObject(Class clazz, List<Map<String, Object>> listMap) throws Exception {
		// Object is refused because its superclass is null, so reading the parent fields below
		// would fail; only the class and its direct superclass are scanned.
		if (clazz == null || clazz == Object.class) {
			throw new Exception("field not found: " + clazz);
		}
		if (listMap == null || listMap.isEmpty()) {
			return new ArrayList<Object>();
		}
		long start = System.currentTimeMillis();
		// 对象反射获取到所有字段
		Field[] fields = clazz.getDeclaredFields();
		Field[] parentFields = clazz.getSuperclass().getDeclaredFields();
		Field[] allField = concat(fields, parentFields);
		if (allField == null || allField.length == 0) {
			throw new Exception(clazz + "  此对象没有属性字段！！！");
		}
		List<Object> list = new ArrayList<>();
		// Only adjacent rows are compared, so rows whose scalar values run A, A, B, A give three
		// objects.
		Map<String, Object> previousValues = new HashMap<>();
		for (int i = 0; i < listMap.size(); i++) {
			Map<String, Object> map = listMap.get(i);
			// A fresh instance is made for each row through the no-arg constructor, including a
			// row that is then dropped as a duplicate.
			Object object = Class.forName(clazz.getName()).newInstance();
			Map<String, Object> rowValues = setFieldValue(object, map, listMap);
			// 与上次列表比较 不相同再添加进list
			if (previousValues.isEmpty()) {
				// If the class has no scalar fields, rowValues stays empty, so this branch runs
				// for every row and no row is dropped.
				previousValues = rowValues;
				list.add(object);
			} else {
				if (!previousValues.equals(rowValues)) {
					list.add(object);
				}
				previousValues = rowValues;
			}
		}
		previousValues.clear();
		// Prints the elapsed milliseconds to standard output.
		System.out.println(System.currentTimeMillis() - start);
		return list;
	}

	/**
	 * 为对象的字段赋值
	 * 
	 * @param object
	 *            类对象
	 * @param map
	 *            当前行的值
	 * @param listMap
	 *            结果集，用于装配集合字段
	 * @return 非集合字段的字段名与值
	 * @throws Exception
	 */
	private Map<String, Object> setFieldValue(Object object, Map<String, Object> map,
			List<Map<String, Object>> listMap) throws Exception {
		Field[] fields = object.getClass().getDeclaredFields();
		Field[] parentFields = object.getClass().getSuperclass().getDeclaredFields();
		Field[] allField = concat(fields, parentFields);
		// Scalar fields come first, so the key values are known when the child collections are
		// filtered.
		Arrays.sort(allField, Comparator.comparing(f -> f.getGenericType() instanceof ParameterizedType));
		// Keys are column names such as USER_NAME and values may be null; the map filters child
		// rows and is also the method's return value.
		Map<String, Object> fieldValueMap = new HashMap<String, Object>();// 字段名+值
		// 遍历每个字段
		for (Field field : allField) {// 遍历所有属性
			field.setAccessible(true);
			String attri = field.getName(); // 得到属性名
			if ("serialVersionUID".equals(attri)) {
				continue;
			}
			// An underscore goes before each capital, then the name is upper-cased: userName
			// becomes USER_NAME, and Id becomes _ID.
			String columnName = attri.replaceAll("[A-Z]", "_$0").toUpperCase();
			// 判断该字段是否为List类型
			Type genericType = field.getGenericType(); // 关键的地方，如果是List类型，得到其Generic的类型
			// 如果是list，逐个添加
			if (genericType instanceof ParameterizedType) { // 如果是泛型参数的类型
				ParameterizedType pt = (ParameterizedType) genericType;
				// The first type argument is taken as the element class; it must be a concrete
				// class with a no-arg constructor, since instances are created from it.
				Class genericClazz = (Class) pt.getActualTypeArguments()[0];
				Object childSample = genericClazz.newInstance();
				Field[] childFields = childSample.getClass().getDeclaredFields();
				Field[] childParentFields = childSample.getClass().getSuperclass().getDeclaredFields();
				Field[] childAllFields = concat(childFields, childParentFields);
				// 新的对象字段 类型
				String fieldTypeName = field.getType().getName();
				Collection children = null;
				// A java.util.List gets a list and a java.util.Set a set; any other parameterized
				// type leaves children null and gets no children.
				if (fieldTypeName.equals("java.util.List")) {
					children = new ArrayList();
				} else if (fieldTypeName.equals("java.util.Set")) {
					children = new LinkedHashSet();
				}
				/** 寻找属性 装配成javabean 集合 **/
				for (int i = 0; i < listMap.size(); i++) {
					Map<String, Object> childRow = listMap.get(i);
					boolean matched = true;
					Object child = genericClazz.newInstance();
					// 过滤不同的列表的子集
					for (String key : fieldValueMap.keySet()) {
						if (key == null || "".equals(key)) {
							continue;
						}
						if (childRow.get(key) == null) {
							continue;
						}

						if (childRow.get(key) == null && fieldValueMap.get(key) == null) {
							matched = true;
							continue;
						}

						if (fieldValueMap.get(key) != null && childRow.get(key).hashCode() == fieldValueMap.get(key).hashCode()) {
							matched = true;
							continue;
						}
						// The first mismatching value excludes the row.
						matched = false;
						break;
					}
					if (matched && children != null) {
						// Child fields map to columns by the same camel-case rule and are read
						// from the child row, not from the parent's current row.
						for (Field childField : childAllFields) {
							childField.setAccessible(true);
							if ("serialVersionUID".equals(childField.getName())) {
								continue;
							}
							String childColumnName = childField.getName().replaceAll("[A-Z]", "_$0").toUpperCase();
							BeanUtilsEx.setProperty(child, childField.getName(), childRow.get(childColumnName));
						}
						// A LinkedHashSet keeps insertion order and leaves out a child equal to
						// one already added.
						children.add(child);
					}
				}
				// 父对象字段赋值
				field.set(object, children);
			} else { // 不是泛型参数的类型
				BeanUtilsEx.setProperty(object, field.getName(), map.get(columnName));

				// The raw column value is recorded, so child filtering and the duplicate check in
				// fieldToObject compare database values.
				fieldValueMap.put(columnName, map.get(columnName));

			}
		}
		return fieldValueMap;
	}

	/**
	 * 数据库时间返回到机器类型
	 * 
	 * @param value
	 * @return 转换后的Timestamp，失败时返回原值
	 */
	private static Object getOracleTimestamp(Object value) {
		// Calls a public no-arg timestampValue method by reflection; a value lacking it, a null
		// value or a failing call all return the value unchanged.
		try {
			Class clz = value.getClass();
			Method m = clz.getMethod("timestampValue", null);
			return (Timestamp) (m.invoke(value, null));
		} catch (Exception e) {
			return value;
		}
	}

}
