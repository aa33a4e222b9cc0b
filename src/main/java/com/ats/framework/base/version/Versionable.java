package com.ats.framework.base.version;

/**
 * 对象版本标签
 *
 */
public interface Versionable {
}
