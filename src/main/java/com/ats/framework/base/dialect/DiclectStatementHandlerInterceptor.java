/*
 * Rewrites each SQL statement about to be prepared into a paged form, but only when its parameter
 * object is a map holding a non-null Page2 under the key "page". The dialect name comes from the
 * plugin properties and selects a Dialect implementation. That dialect's getLimitString builds the
 * new SQL, which is written back into the BoundSql before preparation continues. Statements
 * without such a parameter pass through unchanged.
 */
package com.ats.framework.base.dialect;

import com.ats.framework.base.pagination.display.Page2;
import com.ats.framework.util.ReflectionUtils;

import java.sql.Connection;
import java.util.Map;
import java.util.Properties;

import org.apache.ibatis.executor.statement.PreparedStatementHandler;
import org.apache.ibatis.executor.statement.RoutingStatementHandler;
import org.apache.ibatis.executor.statement.StatementHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Plugin;
import org.apache.ibatis.plugin.Signature;

/**
 * Runs before StatementHandler.prepare(Connection), so the SQL can still be changed before the
 * JDBC statement is built.
 */
@Intercepts({ @Signature(type = StatementHandler.class, method = "prepare", args = { Connection.class }) })
public class DiclectStatementHandlerInterceptor implements Interceptor {

    private String dialect;
    static int MAPPED_STATEMENT_INDEX = 0;
    static int PARAMETER_INDEX = 1;
    static int ROWBOUNDS_INDEX = 2;
    static int RESULT_HANDLER_INDEX = 3;
    
    @Override
    public Object intercept(Invocation invocation) throws Throwable {
    	//RoutingStatementHandler 路由
        RoutingStatementHandler statement = (RoutingStatementHandler) invocation.getTarget();
        //先得到PreparedStatementHandler
        PreparedStatementHandler handler = (PreparedStatementHandler) ReflectionUtils.getFieldValue(statement, "delegate");
        Object[] queryArgs = invocation.getArgs();
        
        BoundSql boundSql = handler.getBoundSql();
        Object obj = boundSql.getParameterObject();
        if (queryArgs == null || queryArgs.length == 0) {
        	return invocation.proceed();
        }
        if (!(obj instanceof Map)) {        	
        	return invocation.proceed();
        }
        Map mapObj = (Map) obj;
        if (!mapObj.containsKey("page")) {
        	return invocation.proceed();
        }
        Page2 page = (Page2) mapObj.get("page");
        if (page == null) {
        	return invocation.proceed();
        }
        String sql = boundSql.getSql();
		Dialect dia = null;
		// With no dialect property, Oracle paging is assumed. The normalized name is stored back
		// into the field, so " MySQL " becomes "mysql".
		if (dialect == null) {
			dialect = "oracle";
		}
		dialect = dialect.trim().toLowerCase();
		if(dialect.equalsIgnoreCase(Dialect.MYSQL)){
			dia = new MySqlDialect();
		}
		if(dialect.equalsIgnoreCase(Dialect.ORACLE)){
			dia = new OracleDialect();
		}
		if(dialect.equalsIgnoreCase(Dialect.HSQLDB)){
			dia = new HSqlDialect();
		}
		if(dialect.equalsIgnoreCase(Dialect.DB2)){
			dia = new DB2Dialect();
		}
		// Any name other than the four constants ends here with an exception.
		if(dia == null) {
			throw new RuntimeException("请在jdbc.properties文件中配置好mybatis.dialect参数，指定具体数据库");
		}
		sql = dia.getLimitString(sql, page.getBeginIndex(), page.getEveryPage());
		ReflectionUtils.setFieldValue(boundSql, "sql", sql);   
        return invocation.proceed();
    }

    @Override
    public Object plugin(Object target) {
    	return Plugin.wrap(target, this);
    }

    @Override
    public void setProperties(Properties properties) {
        this.dialect = properties.getProperty("dialect");
    }

}
