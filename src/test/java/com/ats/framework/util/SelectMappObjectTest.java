/*
 * Verifies that SelectMappObject folds flat join rows into parent beans that carry a nested child
 * collection. Rows sharing an ID become one parent. Each row's CHILD_NAME fills a new Child in
 * that parent's collection, kept in row order. Both a List field and a Set field are filled.
 */
package com.ats.framework.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class SelectMappObjectTest {

    public static class Child {
        private String childName;
        public String getChildName() { return childName; }
        public void setChildName(String childName) { this.childName = childName; }
        public String toString() { return childName; }
    }

    public static class Parent {
        private Long id;
        private String name;
        /**
         * No setter exists for children, yet the expected output shows it filled.
         */
        private List<Child> children;
        public Long getId() { return id; }
        public void setId(Long id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String toString() { return id + name + children; }
    }

    public static class SetParent {
        private Set<Child> children;
        private Long id;
        public Long getId() { return id; }
        public void setId(Long id) { this.id = id; }
        public String toString() { return id + "" + children; }
    }

    /**
     * ID is stored as an Integer while the beans hold Long ids, so the mapping must convert it.
     */
    private static Map<String, Object> row(int id, String name, String child) {
        Map<String, Object> row = new HashMap<>();
        row.put("ID", id);
        row.put("NAME", name);
        row.put("CHILD_NAME", child);
        return row;
    }

    @Test
    public void eachParentGetsOnlyItsOwnChildren() throws Exception {
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(row(1, "tang", "sun"));
        rows.add(row(1, "tang", "zhu"));
        // Both parents share the name tang, so grouping must go by ID: two parents come out, not
        // one.
        rows.add(row(2, "tang", "sha"));
        rows.add(row(2, "tang", "bai"));
        List<Object> parents = new SelectMappObject<Parent>().fieldToObject(Parent.class, rows);
        assertEquals("[1tang[sun, zhu], 2tang[sha, bai]]", parents.toString());
        assertEquals("[1[sun, zhu], 2[sha, bai]]", new SelectMappObject<SetParent>().fieldToObject(SetParent.class, rows).toString());
    }
}
