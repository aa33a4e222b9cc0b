/*
 * Appends HSQLDB's limit and offset clause; the count comes before the offset, so placeholders
 * bind count first.
 */
package com.ats.framework.base.dialect;

/**
 * HSQLDB分页：limit count offset offset
 */
public class HSqlDialect implements Dialect {

	public boolean supportsLimit() {
		return true;
	}

	public String getLimitString(String sql, boolean hasOffset) {
		return sql + (hasOffset ? " limit ? offset ?" : " limit ?");
	}

	public String getLimitString(String sql, Long offset, Long limit) {
		return sql + " limit " + limit + " offset " + offset;
	}
}
