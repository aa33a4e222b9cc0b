/*
 * Callback that receives a MyBatis SqlSession and returns a result, possibly throwing.
 */
package com.ats.framework.util;

import org.apache.ibatis.session.SqlSession;

public interface SqlSessionCallback<T> {
	T doInSqlSession(SqlSession session) throws Exception;
}
