/*
 * Pages a DB2 query by numbering its rows with row_number() over() in a subquery and keeping rows
 * past the offset up to offset plus limit.
 */
package com.ats.framework.base.dialect;

/**
 * DB2分页：以ROW_NUMBER() OVER()包裹原查询作为子查询
 */
public class DB2Dialect implements Dialect {

	public boolean supportsLimit() {
		return true;
	}

	public String getLimitString(String sql, boolean hasOffset) {
		return wrap(sql, hasOffset ? "rownumber_ > ? and " : "", "?");
	}

	public String getLimitString(String sql, Long offset, Long limit) {
		// Offset 3 and limit 3 give rownumber_ > 3 and rownumber_ <= 6, that is rows 4 to 6.
		return wrap(sql, "rownumber_ > " + offset + " and ", String.valueOf(offset + limit));
	}

	private String wrap(String sql, String from, String end) {
		return "select * from ( select row_.*, row_number() over() as rownumber_ from ( " + sql
				+ " ) as row_ ) as page_ where " + from + "rownumber_ <= " + end + " order by rownumber_";
	}
}
