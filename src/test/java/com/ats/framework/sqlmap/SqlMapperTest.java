/*
 * Drives SqlMapper through insert, batch insert, update, delete and select by statement id, using
 * a session factory from UserMapper. It then maps the remaining rows to User objects. The steps
 * depend on their order: rows 1 to 3 are inserted, row 2 is renamed and row 3 deleted, leaving two
 * rows.
 */
package com.ats.framework.sqlmap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ats.framework.base.dialect.User;
import com.ats.framework.base.dialect.UserMapper;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.exceptions.PersistenceException;
import org.junit.Test;

public class SqlMapperTest {

    @Test
    public void runsMappedStatementsById() throws Exception {
        SqlMapper mapper = new SqlMapper();
        mapper.setSqlSessionFactory(UserMapper.factory("hsql", "sqlmapper"));
        assertEquals(1, mapper.insert("insert", new User(1L, "sun", 10L)));
        assertArrayEquals(new int[] { 1, 1 },
                mapper.insertBatchByList("insert", Arrays.asList(new User(2L, "zhu", 20L), new User(3L, "sha", 30L))));
        // The third field is passed as null yet still reads 20 afterwards, so this update leaves
        // that column unchanged.
        assertEquals(1, mapper.update("update", new User(2L, "zhu ba jie", null)));
        assertEquals(1, mapper.delete("delete", 3L));

        List<Map<String, Object>> rows = mapper.selectList("selectList");
        assertEquals(2, rows.size());
        // Column keys come back upper-case, and index 1 must hold user 2.
        assertEquals("zhu ba jie", rows.get(1).get("USER_NAME"));

        List<User> users = mapper.fieldToObject(User.class, "selectList");
        assertEquals("[1 sun 10, 2 zhu ba jie 20]", users.toString());
        User first = mapper.fieldToObjectGetOne(User.class, "selectList");
        assertEquals("1 sun 10", first.toString());
    }

    @Test(expected = PersistenceException.class)
    public void unknownStatementIdFails() throws Exception {
        SqlMapper mapper = new SqlMapper();
        mapper.setSqlSessionFactory(UserMapper.factory("hsql", "sqlmapper-unknown"));
        // An id with no mapped statement must surface as MyBatis' PersistenceException.
        mapper.selectList("noSuchStatement");
    }
}
