/*
 * Runs MyBatis mapped statements by id. execute opens each call's SqlSession from the injected
 * factory, commits it and closes it. Every public method is a lambda over execute. The batch
 * helper runs a whole list inside one session, so all of its elements are committed together.
 * Overloads without a parameter pass null. setSqlSessionFactory must be called before any
 * statement runs.
 */
package com.ats.framework.sqlmap;

import com.ats.framework.util.SelectFieldToObject;
import com.ats.framework.util.SqlSessionCallback;

import java.util.List;
import java.util.Map;
import java.util.function.ToIntBiFunction;

import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;

/**
 * 按mapped statement id执行SQL，每个方法在一个新的SqlSession中执行并提交
 */
public class SqlMapper implements ISqlMapper {

	/**
	 * Null until setSqlSessionFactory is called; execute would then fail with a
	 * NullPointerException.
	 */
	private SqlSessionFactory sqlSessionFactory;

	/**
	 * 打开session，回调，提交，关闭session并返回回调结果
	 */
	public <T> T execute(SqlSessionCallback<T> callback) throws Exception {
		SqlSession session = sqlSessionFactory.openSession();
		try {
			// If the callback throws, commit is skipped and the finally block still closes the
			// session.
			T result = callback.doInSqlSession(session);
			// Commit follows the callback for reads as well as writes.
			session.commit();
			return result;
		} finally {
			session.close();
		}
	}

	public <T> int[] insertBatchByList(final String statementId, final List<T> list) throws Exception {
		// Each element goes through session.insert in one shared session, so a failure on any
		// element means commit is never reached for the whole list.
		return batch(list, (session, element) -> session.insert(statementId, element));
	}

	/**
	 * 在同一个session中逐个执行，按列表顺序返回每个元素的影响行数
	 */
	private <T> int[] batch(final List<T> list, final ToIntBiFunction<SqlSession, T> statement) throws Exception {
		// Counts are indexed like the list, so inserting three users yields three entries,
		// typically {1, 1, 1}. An empty list gives an empty array but still opens and commits a
		// session.
		return execute(session -> {
			int[] counts = new int[list.size()];
			for (int i = 0; i < counts.length; i++) {
				counts[i] = statement.applyAsInt(session, list.get(i));
			}
			return counts;
		});
	}

	public Map<String, Object> selectOne(String statementId) throws Exception {
		// The cast to Object selects the map-returning overload; a bare null would be ambiguous
		// with the overload taking a Class.
		return selectOne(statementId, (Object) null);
	}

	public Map<String, Object> selectOne(final String statementId, final Object obj) throws Exception {
		// MyBatis's selectOne returns null for no row and throws when the statement returns more
		// than one row.
		return execute(session -> session.<Map<String, Object>>selectOne(statementId, obj));
	}

	public <T> T selectOne(String statementId, Class<T> clazz) throws Exception {
		return selectOne(statementId, null, clazz);
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> fieldToObject(final Class clazz, final String statementId, final Object obj) throws Exception {
		// Rows are fetched as maps and handed, with clazz, to SelectFieldToObject; the unchecked
		// cast assumes the result is a List<T>.
		return execute(session -> (List<T>) new SelectFieldToObject<T>().fieldToObject(clazz,
				session.<Map<String, Object>>selectList(statementId, obj)));
	}

	public <T> List<T> fieldToObject(Class clazz, String statementId) throws Exception {
		return fieldToObject(clazz, statementId, null);
	}

	@SuppressWarnings("unchecked")
	public <T> T fieldToObjectGetOne(final Class clazz, final String statementId, final Object obj) throws Exception {
		// clazz.newInstance() is evaluated before the query, so a class without a usable
		// no-argument constructor fails even when no rows come back.
		return execute(session -> (T) new SelectFieldToObject<T>().fieldToObject((T) clazz.newInstance(),
				session.<Map<String, Object>>selectList(statementId, obj)));
	}

	public <T> T fieldToObjectGetOne(Class clazz, String statementId) throws Exception {
		return fieldToObjectGetOne(clazz, statementId, null);
	}

	public <T> T selectOne(final String statementId, final Object obj, Class<T> clazz) throws Exception {
		return execute(session -> session.<T>selectOne(statementId, obj));
	}

	public List<Map<String, Object>> selectList(String statementId) throws Exception {
		return selectList(statementId, (Object) null);
	}

	public List<Map<String, Object>> selectList(final String statementId, final Object obj) throws Exception {
		// MyBatis returns an empty list, not null, when no rows match.
		return execute(session -> session.<Map<String, Object>>selectList(statementId, obj));
	}

	public <T> List<T> selectList(String statementId, Class<T> clazz) throws Exception {
		return selectList(statementId, null, clazz);
	}

	public <T> List<T> selectList(final String statementId, final Object obj, Class<T> clazz) throws Exception {
		return execute(session -> session.<T>selectList(statementId, obj));
	}

	public int insert(String statementId) throws Exception {
		return insert(statementId, null);
	}

	public int insert(final String statementId, final Object obj) throws Exception {
		return execute(session -> session.insert(statementId, obj));
	}

	public <T> int[] updateBatchByList(final String statementId, final List<T> list) throws Exception {
		// Same per-element loop as the inserts, with each entry counting the rows that element's
		// update changed.
		return batch(list, (session, element) -> session.update(statementId, element));
	}

	public int update(String statementId) throws Exception {
		return update(statementId, null);
	}

	public int update(final String statementId, final Object obj) throws Exception {
		return execute(session -> session.update(statementId, obj));
	}

	public int delete(String statementId) throws Exception {
		return delete(statementId, null);
	}

	public int delete(final String statementId, final Object obj) throws Exception {
		return execute(session -> session.delete(statementId, obj));
	}

	public SqlSessionFactory getSqlSessionFactory() {
		return sqlSessionFactory;
	}

	public void setSqlSessionFactory(SqlSessionFactory sqlSessionFactory) {
		this.sqlSessionFactory = sqlSessionFactory;
	}
}
