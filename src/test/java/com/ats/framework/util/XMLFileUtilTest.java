/*
 * Covers looking up SQL text by id in XML resource files and loading a config that lists those
 * files.
 */
package com.ats.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class XMLFileUtilTest {

    @Test
    public void readsSqlById() {
        // CDATA markup in the expected text is kept literally. An unknown id or a missing file
        // gives an empty string, not null.
        assertEquals("select * from users where id < <![CDATA[#{id}]]>", XMLFileUtil.getSqlById("sql/user-sql.xml", "userById"));
        assertEquals("", XMLFileUtil.getSqlById("sql/user-sql.xml", "noSuchId"));
        assertEquals("select * from roles", XMLFileUtil.getSqlById("sql/role-sql.xml", "allRoles"));
        assertEquals("", XMLFileUtil.getSqlById("sql/no-such.xml", "allRoles"));
        assertTrue(XMLFileUtil.getSqlById("sql/no-such.xml").isEmpty());
    }

    @Test
    public void readsAllSqlFilesOfAConfig() {
        List<String> files = XMLFileUtil.LoadSqlFile("sql/sql-config.xml");
        assertEquals("[sql/user-sql.xml, sql/role-sql.xml]", files.toString());
        // The returned list accepts add. The appended missing file is skipped, leaving the two ids
        // from the listed files.
        files.add("sql/no-such.xml");
        Map<String, String> sqls = XMLFileUtil.getSqlByFiles(files);
        assertEquals(2, sqls.size());
        assertEquals("select * from roles", sqls.get("allRoles"));
        assertTrue(XMLFileUtil.LoadSqlFile("sql/no-such-config.xml").isEmpty());
    }
}
