/*
 * Pages an Oracle query by capping rownum at offset plus limit inside a subquery, then dropping
 * the first offset rows outside it.
 */
package com.ats.framework.base.dialect;

/**
 * Oracle分页：以ROWNUM包裹原查询作为子查询
 */
public class OracleDialect implements Dialect {

	public boolean supportsLimit() {
		return true;
	}

	public String getLimitString(String sql, boolean hasOffset) {
		return wrap(sql, "?", hasOffset ? "?" : "0");
	}

	public String getLimitString(String sql, Long offset, Long limit) {
		// Offset 3 and limit 3 give rownum <= 6 inside and rownum_ > 3 outside.
		return wrap(sql, String.valueOf(offset + limit), String.valueOf(offset));
	}

	private String wrap(String sql, String end, String offset) {
		return "select * from ( select row_.*, rownum rownum_ from ( " + sql + " ) row_ where rownum <= " + end
				+ " ) where rownum_ > " + offset;
	}
}
