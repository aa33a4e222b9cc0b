/*
 * Registers date and timestamp converters that accept two text patterns, and wraps
 * BeanUtils.setProperty so that a null value leaves the property's current value untouched.
 */
package com.ats.framework.util;

import java.lang.reflect.InvocationTargetException;
import java.sql.Timestamp;
import java.util.Date;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.converters.DateConverter;
import org.apache.commons.beanutils.converters.DateTimeConverter;
import org.apache.commons.beanutils.converters.SqlTimestampConverter;

/**
 * 扩展BeanUtils：按属性类型转换值（含日期和时间戳），值为null时保留属性原值
 *
 */
public class BeanUtilsEx extends BeanUtils {

    /**
     * Patterns are tried in order, so text with a time part matches the first pattern and
     * date-only text matches the second.
     */
    private static final String[] DATE_PATTERNS = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" };

    static {
        // A null default makes a failed conversion yield null instead of throwing.
        register(new DateConverter(null), Date.class);
        register(new SqlTimestampConverter(null), Timestamp.class);
    }

    private static void register(DateTimeConverter converter, Class<?> type) {
        converter.setPatterns(DATE_PATTERNS);
        // ConvertUtils keeps a shared registry, so once this class loads, the converters also
        // apply to other BeanUtils conversions.
        ConvertUtils.register(converter, type);
    }

    public static void setProperty(Object bean, String name, Object value)
            throws IllegalAccessException, InvocationTargetException {
        if (value == null) {
            return;
        }
        BeanUtils.setProperty(bean, name, value);
    }
}
