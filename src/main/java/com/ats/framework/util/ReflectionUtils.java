/*
 * Reads and writes a named field by searching the object's class and then each superclass, and
 * makes the found field accessible. When several levels declare the same name, the most derived
 * one wins.
 */
package com.ats.framework.util;

import java.lang.reflect.Field;

/**
 * 反射工具类，按名称读写对象的字段（含私有字段及父类中声明的字段）
 *
 */
public class ReflectionUtils {

    /**
     * 读取字段值
     *
     * @throws IllegalArgumentException 对象的类中不存在该字段
     */
    public static Object getFieldValue(Object object, String fieldName) {
        Field field = getAccessibleField(object, fieldName);
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 设置字段值
     *
     * @throws IllegalArgumentException 对象的类中不存在该字段
     */
    public static void setFieldValue(Object object, String fieldName, Object value) {
        Field field = getAccessibleField(object, fieldName);
        try {
            // A value of the wrong type makes Field.set throw IllegalArgumentException, the same
            // type as in the missing-field case.
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field getAccessibleField(Object object, String fieldName) {
        // The search stops before Object, so Object's own fields are never searched; a null object
        // throws NullPointerException here.
        for (Class<?> clazz = object.getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // 继续在父类中查找
            }
        }
        throw new IllegalArgumentException("Could not find field [" + fieldName + "] on target [" + object.getClass() + "]");
    }
}
