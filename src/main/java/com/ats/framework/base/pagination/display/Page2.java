/*
 * Adds the row offset and page size as Long values, the form the dialects' getLimitString takes.
 */
package com.ats.framework.base.pagination.display;

import com.ats.framework.base.pagination.Page;

/**
 * 分页查询参数：以"page"为键放入mapper的参数Map，由分页拦截器改写SQL
 *
 */
public class Page2 extends Page {
    private static final long serialVersionUID = 6062416224736446531L;

    public Page2(int pageNo, int everyPage, int totalCount) {
        super(pageNo, everyPage, totalCount);
    }

    /**
     * 本页之前的条数
     */
    public Long getBeginIndex() {
        // Page 2 of size 3 gives (2 - 1) * 3 = 3; the multiply runs in long, so large offsets
        // don't overflow int.
        return (long) (pageNo - 1) * everyPage;
    }

    public Long getEveryPage() {
        return (long) everyPage;
    }
}
