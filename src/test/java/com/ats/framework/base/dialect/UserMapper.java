package com.ats.framework.base.dialect;

import com.ats.framework.base.BaseDaoFactory;

import java.io.Reader;
import java.sql.Connection;
import java.util.Properties;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;

/** The callers' mapper of the tests and the example: mybatis/UserMapper.xml implements it. */
public interface UserMapper extends BaseDaoFactory<User> {

    /** MyBatis from mybatis/mybatis-config.xml on a new in-memory HSQLDB with an empty USERS table. */
    static SqlSessionFactory factory(String dialect, String db) throws Exception {
        Properties props = new Properties();
        props.setProperty("dialect", dialect);
        props.setProperty("url", "jdbc:hsqldb:mem:" + db);
        try (Reader reader = Resources.getResourceAsReader("mybatis/mybatis-config.xml")) {
            SqlSessionFactory factory = new SqlSessionFactoryBuilder().build(reader, props);
            try (SqlSession session = factory.openSession(); Connection conn = session.getConnection()) {
                conn.createStatement().execute(
                        "create table users (id bigint primary key, user_name varchar(50), amount decimal(10))");
            }
            return factory;
        }
    }
}
