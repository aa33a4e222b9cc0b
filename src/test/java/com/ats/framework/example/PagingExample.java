/*
 * Builds a factory with the hsql dialect and writes seven users in one batch through SqlMapper. It
 * then counts the rows, reads page 2 of size 3 through the mapper, and prints those rows and the
 * simple pagination bar. The count is fed into Page2 so that getTotalPages can report the total,
 * and the page object goes into the parameter map under the key page.
 */
package com.ats.framework.example;

import com.ats.framework.base.dialect.User;
import com.ats.framework.base.dialect.UserMapper;
import com.ats.framework.base.pagination.display.Page2;
import com.ats.framework.base.pagination.display.PageStyleFactory;
import com.ats.framework.base.pagination.display.StyleConstants;
import com.ats.framework.sqlmap.SqlMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;

/**
 * The library as a caller uses it: MyBatis with the paging plugin (dialect hsql) on in-memory HSQLDB,
 * rows written through SqlMapper, page 2 read through a BaseDaoFactory mapper, and its pagination bar.
 */
public class PagingExample {

    public static void main(String[] args) throws Exception {
        SqlSessionFactory factory = UserMapper.factory("hsql", "example");
        SqlMapper sqlMapper = new SqlMapper();
        sqlMapper.setSqlSessionFactory(factory);
        List<User> users = new ArrayList<>();
        for (long i = 1; i <= 7; i++) {
            users.add(new User(i, "user" + i, i * 100));
        }
        // The batch commits in its own session before the read session opens, so the reads see all
        // seven rows.
        sqlMapper.insertBatchByList("insert", users);

        try (SqlSession session = factory.openSession()) {
            UserMapper mapper = session.getMapper(UserMapper.class);
            int total = mapper.pageCount(new HashMap<String, Object>());
            // With seven rows, page 2 at 3 per page covers rows 4 to 6, and (7 + 2) / 3 = 3 pages.
            Page2 page = new Page2(2, 3, total);
            Map<String, Object> params = new HashMap<>();
            params.put("page", page);
            System.out.println(total + " rows, page " + page.getPageNo() + " of " + page.getTotalPages() + ":");
            for (User user : mapper.pageList(params)) {
                System.out.println(user);
            }
            System.out.println(PageStyleFactory.getInstance().getPageStyle(StyleConstants.SIMPLE.getValue())
                    .outputPageDisplayStr(page));
        }
    }
}
