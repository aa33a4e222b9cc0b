/*
 * Holds a 1-based page number, page size and total rows, and derives the page count and the
 * previous and next pages, clamped to real pages.
 */
package com.ats.framework.base.pagination;

import java.io.Serializable;

/**
 * 分页信息：当前页码、每页条数和总条数
 *
 */
public class Page implements Serializable {
    private static final long serialVersionUID = -2286521474620340357L;

    // 当前页码，从1开始
    protected int pageNo;

    // 每页条数
    protected int everyPage;

    // 总条数
    protected int totalCount;

    public Page(int pageNo, int everyPage, int totalCount) {
        this.pageNo = pageNo;
        this.everyPage = everyPage;
        this.totalCount = totalCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    /**
     * 总页数，不足一页按一页计
     */
    public int getTotalPages() {
        // Rounds up: 35 rows at 10 per page give (35 + 9) / 10 = 4 pages; a page size of zero
        // throws ArithmeticException.
        return (totalCount + everyPage - 1) / everyPage;
    }

    public int getPrePage() {
        return pageNo > 1 ? pageNo - 1 : 1;
    }

    public int getNextPage() {
        // On the last page, or with no rows at all, the next page stays on the last page or on
        // page 1.
        return pageNo < getTotalPages() ? pageNo + 1 : Math.max(getTotalPages(), 1);
    }
}
