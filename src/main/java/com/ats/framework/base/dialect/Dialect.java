/*
 * Contract for the database-specific SQL rewriting used for paging; the constants name the
 * dialects the interceptor recognises.
 */
package com.ats.framework.base.dialect;

public interface Dialect {
	
	/**
	 * These are lower-case names, matched against the configured dialect property.
	 */
	public static final String MYSQL = "mysql";
	public static final String ORACLE = "oracle";
	public static final String HSQLDB = "hsql";
	public static final String DB2 = "db2";
	
	//声明Sql 语句结束标志
	public static final String SQL_END_DELIMITER = ";";
	
	public boolean supportsLimit();
	
	public String getLimitString(String sql, boolean hasOffset);
	
	
	/**
	 * 将sql变成分页sql语句.
	 */
	public String getLimitString(String sql, Long offset, Long limit);
}
