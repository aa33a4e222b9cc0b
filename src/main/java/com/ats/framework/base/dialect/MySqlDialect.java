/*
 * Appends MySQL's limit clause with the offset before the count, so offset 3 and limit 3 give
 * limit 3, 3.
 */
package com.ats.framework.base.dialect;

/**
 * MySQL分页：limit offset, count
 */
public class MySqlDialect implements Dialect {

	public boolean supportsLimit() {
		return true;
	}

	public String getLimitString(String sql, boolean hasOffset) {
		return sql + (hasOffset ? " limit ?, ?" : " limit ?");
	}

	public String getLimitString(String sql, Long offset, Long limit) {
		return sql + " limit " + offset + ", " + limit;
	}
}
