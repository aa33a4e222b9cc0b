/*
 * Checks that the literal SQL from each dialect returns rows 4 to 6 of seven. Each dialect runs on
 * its own in-memory HSQLDB database, and Oracle syntax mode is enabled for the Oracle form.
 */
package com.ats.framework.base.dialect;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DialectTest {

    private List<Integer> page(String db, Dialect dialect) throws Exception {
        // Each distinct name gives a fresh memory database, so creating table t on every call does
        // not clash.
        try (Connection conn = DriverManager.getConnection("jdbc:hsqldb:mem:" + db, "SA", "");
             Statement st = conn.createStatement()) {
            st.execute("create table t (id int)");
            for (int i = 1; i <= 7; i++) {
                st.execute("insert into t values (" + i + ")");
            }
            List<Integer> ids = new ArrayList<>();
            // Offset 3 and limit 3 over ids 1 to 7 select the second page of three, expected as 4,
            // 5, 6.
            ResultSet rs = st.executeQuery(dialect.getLimitString("select id from t order by id", 3L, 3L));
            while (rs.next()) {
                ids.add(rs.getInt("id"));
            }
            return ids;
        }
    }

    @Test
    public void eachDialectReturnsTheRowsOfThePage() throws Exception {
        List<Integer> expected = Arrays.asList(4, 5, 6);
        assertEquals(expected, page("mysql", new MySqlDialect()));
        assertEquals(expected, page("oracle;sql.syntax_ora=true", new OracleDialect()));
        assertEquals(expected, page("hsql", new HSqlDialect()));
        assertEquals(expected, page("db2", new DB2Dialect()));
    }
}
