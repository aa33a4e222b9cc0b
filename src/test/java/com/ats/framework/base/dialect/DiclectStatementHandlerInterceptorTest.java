/*
 * Tests the paging rewrite through MyBatis. Each case builds a factory for a dialect name on its
 * own in-memory database, inserts seven users and queries through UserMapper. A Page2 stored under
 * the key page must yield only that page's rows. A missing or null page must leave statements
 * unchanged. An unknown dialect name must fail with a message mentioning mybatis.dialect.
 */
package com.ats.framework.base.dialect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ats.framework.base.pagination.display.Page2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.exceptions.PersistenceException;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.junit.Test;

public class DiclectStatementHandlerInterceptorTest {

    private SqlSession sevenRows(String dialect, String db) throws Exception {
        SqlSessionFactory factory = UserMapper.factory(dialect, db);
        // openSession(true) gives an auto-commit session, so the inserts need no commit call.
        SqlSession session = factory.openSession(true);
        for (long i = 1; i <= 7; i++) {
            session.getMapper(UserMapper.class).insert(new User(i, "user" + i, i * 100));
        }
        return session;
    }

    private static Map<String, Object> pageParam(Page2 page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        return params;
    }

    @Test
    public void pageListReturnsThePageForEachDialect() throws Exception {
        // The padded, mixed-case names such as " MySQL " expect the dialect name to be matched
        // loosely; the second entry of each pair names that dialect's database.
        String[][] dialects = { { " MySQL ", "pm" }, { "Oracle", "po;sql.syntax_ora=true" }, { "hsql", "ph" }, { "DB2", "pd" } };
        for (String[] d : dialects) {
            try (SqlSession session = sevenRows(d[0], d[1])) {
                UserMapper mapper = session.getMapper(UserMapper.class);
                List<Long> ids = new ArrayList<>();
                // Page 2 of size 3 over seven rows must return ids 4, 5 and 6, while the count
                // query still sees all seven rows.
                for (User user : mapper.pageList(pageParam(new Page2(2, 3, 7)))) {
                    ids.add(user.getId());
                }
                assertEquals(d[1], "[4, 5, 6]", ids.toString());
                assertEquals(Integer.valueOf(7), mapper.pageCount(new HashMap<String, Object>()));
            }
        }
    }

    @Test
    public void statementsWithoutPageRunUnchanged() throws Exception {
        try (SqlSession session = sevenRows("hsql", "unchanged")) {
            UserMapper mapper = session.getMapper(UserMapper.class);
            assertEquals(7, mapper.pageList(new HashMap<String, Object>()).size());
            // A page entry that is null behaves like no page entry at all.
            assertEquals(7, mapper.pageList(pageParam(null)).size());
            // The BigDecimal 300 matches the user with amount 300, whose id is 3; a null parameter
            // finds no row.
            User user = mapper.queryById(new BigDecimal("300"));
            assertEquals(Long.valueOf(3), user.getId());
            assertEquals(Long.valueOf(300), user.getAmount());
            assertNull(mapper.queryById(null));
        }
    }

    @Test
    public void unknownDialectAsksForMybatisDialect() throws Exception {
        try (SqlSession session = sevenRows("sybase", "unknown")) {
            session.getMapper(UserMapper.class).pageList(pageParam(new Page2(1, 3, 7)));
            fail();
        } catch (PersistenceException e) {
            // MyBatis wraps the failure, so the message is checked on the cause.
            assertTrue(e.getCause().getMessage().contains("mybatis.dialect"));
        }
    }
}
