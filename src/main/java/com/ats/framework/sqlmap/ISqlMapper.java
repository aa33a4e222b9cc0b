/*
 * Declares a data-access contract driven by statement ids: each operation names a mapped statement
 * by its id and may pass a parameter object. Reads return rows either as column-name maps or as
 * instances of a requested class. Every method declares throws Exception, so callers must handle
 * checked failures.
 */
package com.ats.framework.sqlmap;

import java.util.List;
import java.util.Map;

public interface ISqlMapper {
	
	/**
	 * Takes a whole list for one statement and returns an int array instead of a single count, as
	 * updateBatchByList does.
	 */
	public abstract <T> int[] insertBatchByList(String statementId, List<T> list) throws Exception;

	@SuppressWarnings(value = { "unchecked" })
	public abstract Map<String, Object> selectOne(String statementId) throws Exception;

	@SuppressWarnings(value = { "unchecked" })
	public abstract Map<String, Object> selectOne(String statementId, Object obj) throws Exception;

	@SuppressWarnings(value = { "unchecked" })
	public abstract <T> T selectOne(String statementId, Class<T> clazz) throws Exception;

	/**
	 * The fieldToObject variants take a raw Class and return a generically typed result, so T is
	 * inferred from the caller and is not checked against clazz at compile time.
	 */
	public abstract <T> List<T> fieldToObject(Class clazz, String statementId, Object obj) throws Exception;

	public abstract <T> List<T> fieldToObject(Class clazz, String statementId) throws Exception;

	public abstract <T> T fieldToObjectGetOne(Class clazz, String statementId, Object obj) throws Exception;

	public abstract <T> T fieldToObjectGetOne(Class clazz, String statementId) throws Exception;

	@SuppressWarnings(value = { "unchecked" })
	public abstract <T> T selectOne(String statementId, Object obj, Class<T> clazz) throws Exception;

	@SuppressWarnings(value = { "unchecked" })
	public abstract List<Map<String, Object>> selectList(String statementId) throws Exception;

	@SuppressWarnings(value = { "unchecked" })
	public abstract List<Map<String, Object>> selectList(String statementId, Object obj) throws Exception;

	@SuppressWarnings(value = { "unchecked" })
	public abstract <T> List<T> selectList(String statementId, Class<T> clazz) throws Exception;

	@SuppressWarnings(value = { "unchecked" })
	public abstract <T> List<T> selectList(String statementId, Object obj, Class<T> clazz) throws Exception;

	/**
	 * Each write operation comes as a pair: one overload takes only the statement id and the other
	 * also takes a parameter object, and both return an int.
	 */
	public abstract int insert(String statementId) throws Exception;

	public abstract int insert(String statementId, Object obj) throws Exception;

	public abstract <T> int[] updateBatchByList(String statementId, List<T> list) throws Exception;

	public abstract int update(String statementId) throws Exception;

	public abstract int update(String statementId, Object obj) throws Exception;

	public abstract int delete(String statementId) throws Exception;

	public abstract int delete(String statementId, Object obj) throws Exception;

}
