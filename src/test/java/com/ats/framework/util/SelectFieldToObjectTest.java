/*
 * Verifies that SelectFieldToObject fills beans from rows keyed by upper-case, underscored column
 * names, calling the matching camel-case setters and converting each value to the setter's type.
 * Given a class, it builds one bean per row. Given an existing instance, it returns a single bean
 * filled from the first row.
 */
package com.ats.framework.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SelectFieldToObjectTest {

    /**
     * Has setters and no getters; toString joins every field for the assertions.
     */
    public static class Account {
        private String userName;
        private Integer age;
        private Long personUuid;
        private BigDecimal balance;
        private Timestamp createTime;
        public void setUserName(String userName) { this.userName = userName; }
        public void setAge(Integer age) { this.age = age; }
        public void setPersonUuid(Long personUuid) { this.personUuid = personUuid; }
        public void setBalance(BigDecimal balance) { this.balance = balance; }
        public void setCreateTime(Timestamp createTime) { this.createTime = createTime; }
        public String toString() { return userName + " " + age + " " + personUuid + " " + balance + " " + createTime; }
    }

    private static Map<String, Object> row(String name, Object age) {
        Map<String, Object> row = new HashMap<>();
        row.put("USER_NAME", name);
        row.put("AGE", age);
        // 9000000000 is above the int maximum of 2147483647, so it must stay a Long.
        row.put("PERSON_UUID", 9000000000L);
        row.put("BALANCE", "12.50");
        row.put("CREATE_TIME", "2020-01-02 03:04:05");
        return row;
    }

    @Test
    public void rowsFillBeansByColumnName() throws Exception {
        // Age arrives as an Integer in one row and as the String "300" in the other; both must end
        // up as Integer.
        List<Map<String, Object>> rows = Arrays.asList(row("sun", 500), row("zhu", "300"));
        List<Object> beans = new SelectFieldToObject<Account>().fieldToObject(Account.class, rows);
        // BALANCE keeps its scale as 12.50, and CREATE_TIME, parsed to a Timestamp, prints with a
        // trailing .0.
        assertEquals("[sun 500 9000000000 12.50 2020-01-02 03:04:05.0, zhu 300 9000000000 12.50 2020-01-02 03:04:05.0]",
                beans.toString());
        Object one = new SelectFieldToObject<Account>().fieldToObject(new Account(), rows);
        assertEquals("sun 500 9000000000 12.50 2020-01-02 03:04:05.0", one.toString());
    }
}
