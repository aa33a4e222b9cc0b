package com.ats.framework.convert;

/**
 * 类型转换
 *
 */
public interface Converter {

    /**
     * 将字符串转化成对象
     */
    public <T> T toObject(String s, Class<T> converterToType);

    /**
     * 将对象转化成字符串
     */
    public String toString(Object o);

}
