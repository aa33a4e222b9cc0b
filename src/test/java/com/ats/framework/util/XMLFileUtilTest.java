package com.ats.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class XMLFileUtilTest {

    @Test
    public void readsSqlById() {
        assertEquals("select * from users where id < <![CDATA[#{id}]]>", XMLFileUtil.getSqlById("sql/user-sql.xml", "userById"));
        assertEquals("", XMLFileUtil.getSqlById("sql/user-sql.xml", "noSuchId"));
    }

    @Test
    public void readsAllSqlFilesOfAConfig() {
        List<String> files = XMLFileUtil.LoadSqlFile("sql/sql-config.xml");
        assertEquals("[sql/user-sql.xml, sql/role-sql.xml]", files.toString());
        Map<String, String> sqls = XMLFileUtil.getSqlByFiles(files);
        assertEquals(2, sqls.size());
        assertEquals("select * from roles", sqls.get("allRoles"));
        assertTrue(XMLFileUtil.LoadSqlFile("sql/no-such-config.xml").isEmpty());
    }
}
