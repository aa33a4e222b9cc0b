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
		// An empty or null result set returns t before the null check, so a null t with no rows
		// yields null instead of an exception.
		if (listMap == null || listMap.isEmpty()) {
			return t;
		}
		if (t == null) {
			throw new Exception(" object 需要转换的对象为空！！！");
		}
		Field[] fields = t.getClass().getDeclaredFields();
		// Only the direct superclass's declared fields are added; fields from further up the
		// hierarchy are not seen here.
		Field[] parentFields = t.getClass().getSuperclass().getDeclaredFields();
		Field[] allField = concat(fields, parentFields);
		if (allField == null || allField.length == 0) {
			throw new Exception(t + "  此对象没有属性字段！！！");
		}
		// The first row is read only as a map; the object is returned as passed in, with no field
		// set from the rows.
		Map<String, Object> fieldMap = listMap.get(0);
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
		// Returns whichever array is non-null, or null when both are null; callers treat null like
		// an empty field list.
		if (first == null || second == null) {
			if (first != null && second == null) {
				return first;
			} else if (first == null && second != null) {
				return second;
			} else {
				return null;
			}
		}
		// copyOf keeps first's runtime component type, so second's elements must be assignable to
		// it.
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
		Map<String, Object> newMap = new HashMap<>();
		for (int i = 0; i < listMap.size(); i++) {
			Map<String, Object> map = listMap.get(i);
			// A fresh instance is built for every row; the class needs an accessible no-argument
			// constructor.
			Object object = Class.forName(clazz.getName()).newInstance();
			Map<String, Object> oldMap = setFieldValue(object, map, listMap);
			// 与上次列表比较 不相同再添加进list
			if (newMap.isEmpty()) {
				newMap = oldMap;
				list.add(object);
			} else {
				if (!newMap.equals(oldMap)) {
					list.add(object);
				}
				newMap = oldMap;
			}
		}
		newMap.clear();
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
		Map<String, Object> fileVMap = new HashMap<String, Object>();// 字段名+值
		// 遍历每个字段
		for (Field field : allField) {// 遍历所有属性
			field.setAccessible(true);
			String attri = field.getName(); // 得到属性名
			if ("serialVersionUID".equals(attri)) {
				continue;
			}
			// Camel case maps to an upper-case column name, e.g. "userName" becomes "USER_NAME";
			// column keys in the row maps must use that form.
			String fieldName = attri.replaceAll("[A-Z]", "_$0").toUpperCase();
			// 判断该字段是否为List类型
			Type fc = field.getGenericType(); // 关键的地方，如果是List类型，得到其Generic的类型
			// 如果是list，逐个添加
			if (fc instanceof ParameterizedType) { // 如果是泛型参数的类型
				ParameterizedType pt = (ParameterizedType) fc;
				// Only the first type argument is used and it must be a plain class, or the cast
				// fails.
				Class genericClazz = (Class) pt.getActualTypeArguments()[0];
				Object objc1 = genericClazz.newInstance();
				Field[] sfield = objc1.getClass().getDeclaredFields();
				Field[] sparentField = objc1.getClass().getSuperclass().getDeclaredFields();
				Field[] sallField = concat(sfield, sparentField);
				// 新的对象字段 类型
				String sfc = field.getType().getName();
				Collection childs = null;
				// A java.util.List gets a list and a java.util.Set a set; any other parameterized
				// type leaves childs null and gets no children.
				if (sfc.equals("java.util.List")) {
					childs = new ArrayList();
				} else if (sfc.equals("java.util.Set")) {
					childs = new LinkedHashSet();
				}
				/** 寻找属性 装配成javabean 集合 **/
				for (int i = 0; i < listMap.size(); i++) {
					Map<String, Object> sonMap = listMap.get(i);
					boolean flag_field = true;
					Object objc = genericClazz.newInstance();
					// 过滤不同的列表的子集
					for (String key : fileVMap.keySet()) {
						if (key == null || "".equals(key)) {
							continue;
						}
						// A column missing from or null in the row does not exclude the row.
						if (sonMap.get(key) == null) {
							continue;
						}

						if (sonMap.get(key) == null && fileVMap.get(key) == null) {
							flag_field = true;
							continue;
						}

						// Values are compared by hashCode only, so unequal values with the same
						// hash still count as a match.
						if (fileVMap.get(key) != null && sonMap.get(key).hashCode() == fileVMap.get(key).hashCode()) {
							flag_field = true;
							continue;
						}
						// The first mismatching value excludes the row.
						flag_field = false;
						break;
					}
					if (flag_field && childs != null) {
						for (Field sonfield : sallField) {
							sonfield.setAccessible(true);
							if ("serialVersionUID".equals(sonfield.getName())) {
								continue;
							}
							String sfieldName = sonfield.getName().replaceAll("[A-Z]", "_$0").toUpperCase();
							BeanUtilsEx.setProperty(objc, sonfield.getName(), sonMap.get(sfieldName));
						}
						childs.add(objc);
					}
				}
				// 父对象字段赋值
				field.set(object, childs);
			} else { // 不是泛型参数的类型
				BeanUtilsEx.setProperty(object, field.getName(), map.get(fieldName));

				// Records the scalar value under its column name; both row deduplication and child
				// filtering use this map.
				fileVMap.put(fieldName, map.get(fieldName));

			}
		}
		return fileVMap;
	}

	/**
	 * 数据库时间返回到机器类型
	 * 
	 * @param value
	 * @return 转换后的Timestamp，失败时返回原值
	 */
	private static Object getOracleTimestamp(Object value) {
		try {
			// Reflectively calls timestampValue() when the value has it; any failure, including a
			// null value, returns the value unchanged.
			Class clz = value.getClass();
			Method m = clz.getMethod("timestampValue", null);
			return (Timestamp) (m.invoke(value, null));
		} catch (Exception e) {
			return value;
		}
	}

}
