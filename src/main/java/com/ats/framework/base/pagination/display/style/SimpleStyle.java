/*
 * Renders a page-number bar for a Page as an HTML <ul> string, with one <li> per item. The current
 * page is a plain <span>, while other pages and the previous/next entries are links carrying a
 * pageNo query parameter. The number of slots comes from the constants. When there are more pages
 * than slots, a window around the current page sits between page 1 and the last page, with … items
 * marking the skipped ranges.
 */
package com.ats.framework.base.pagination.display.style;

import com.ats.framework.base.pagination.Page;
import com.ats.framework.base.pagination.display.PageStyle;

/**
 * 简单分页显示方式，输出由&lt;ul&gt;&lt;li&gt;构成的页码列表，页数较多时用省略号代替中间页码
 */
public class SimpleStyle implements PageStyle {

    /**
     * Lower bound on the slot count; since DISPLAY_NUMBER is below it, displayNumber always ends
     * up as 5.
     */
    private static final int MIN_NUMBER = 5;

    private static final int DISPLAY_NUMBER = 2;

    @Override
    public String outputPageDisplayStr(Page page) {
        int preM = 0;
        int nextN = 0;
        int displayNumber = DISPLAY_NUMBER;
        //displayNumber至少为5
        if (displayNumber < MIN_NUMBER) {
            displayNumber = MIN_NUMBER;
        }
        //displayNumber为偶数
        if (displayNumber % 2 == 0) {
            // Even slot counts, e.g. 6, give preM 2 and nextN 1.
            preM = (displayNumber - 2) / 2;
            nextN = preM - 1;
            //displayNumber为奇数
        } else {
            // With 5 slots, preM = nextN = 1, meaning one neighbour on each side of the current
            // page in the middle window.
            preM = (displayNumber - 3) / 2;
            nextN = preM;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("<ul>");
        // Zero or one page still renders a lone current page 1, with no previous/next links.
        if (page.getTotalPages() <= 1) {
            sb.append("<li><span>1</span></li>");
        } else if (page.getTotalPages() <= displayNumber) {
            if (page.getPageNo() == 1) {
                sb.append("<li><span>1</span></li>");
                for (int i = 2; i <= page.getTotalPages(); i++) {
                    sb.append("<li><a href='?pageNo=" + i + "'>" + i + "</a></li>");
                }
                sb.append("<li><a href='?pageNo=" + (page.getNextPage()) + "'>下一页</a></li>");
            } else if (page.getPageNo() > 1 && page.getPageNo() < page.getTotalPages()) {
                sb.append("<li><a href='?pageNo=" + (page.getPrePage()) + "'>上一页</a></li>");
                for (int i = 1; i <= page.getTotalPages(); i++) {
                    if (page.getPageNo() == i) {
                        sb.append("<li><span>" + i + "</span></li>");
                    } else {
                        sb.append("<li><a href='?pageNo=" + i + "'>" + i + "</a></li>");
                    }
                }
                sb.append("<li><a href='?pageNo=" + page.getNextPage() + "'>下一页</a></li>");
            } else {
                // Reached when pageNo is neither 1 nor strictly between 1 and the total, so it is
                // rendered as the last page, with no next link.
                sb.append("<li><a href='?pageNo=" + (page.getPrePage()) + "'>上一页</a></li>");
                for (int i = 1; i < page.getTotalPages(); i++) {
                    sb.append("<li><a href='?pageNo=" + i + "'>" + i + "</a></li>");
                }
                sb.append("<li><span>" + page.getTotalPages() + "</span></li>");
            }
        } else {
            // With 5 slots and, say, 10 pages, page 1 renders 1 2 3 4 … 10 followed by the next
            // link.
            if (page.getPageNo() == 1) {
                sb.append("<li><span>1</span></li>");
                for (int i = 2; i < displayNumber; i++) {
                    sb.append("<li><a href='?pageNo=" + i + "'>" + i + "</a></li>");
                }
                sb.append("<li>…</li>");
                sb.append("<li><a href='?pageNo=" + page.getTotalPages() + "'>" + page.getTotalPages() + "</a></li>");
                sb.append("<li><a href='?pageNo=" + page.getNextPage() + "'>下一页</a></li>");
            } else if (page.getPageNo() > 1 && page.getPageNo() < page.getTotalPages()) {
                sb.append("<li><a href='?pageNo=" + page.getPrePage() + "'>上一页</a></li>");
                sb.append("<li><a href='?pageNo=1'>1</a></li>");
                int start = 2;
                // An ellipsis after page 1 appears only when the window would start beyond page 2;
                // with preM 1 that means pageNo 4 or higher.
                if ((page.getPageNo() - preM) > 2) {
                    sb.append("<li>…</li>");
                    start = page.getPageNo() - preM;
                }
                // Near the end the window is pinned just before the last page; e.g. with 10 pages
                // and pageNo 9, start = 10 - 3 = 7, giving 1 … 7 8 9 10.
                if ((page.getPageNo() + nextN) >= page.getTotalPages() - 1) {
                    start = page.getTotalPages() - (displayNumber - 2);
                }
                // Emits displayNumber - 2 pages; e.g. with 10 pages and pageNo 5, start 4 gives 4
                // 5 6, so the bar reads 1 … 4 5 6 … 10.
                for (int j = start; j < start + displayNumber - 2; j++) {
                    if (page.getPageNo() == j) {
                        sb.append("<li><span>" + j + "</span></li>");
                    } else {
                        sb.append("<li><a href='?pageNo=" + j + "'>" + j + "</a></li>");
                    }
                }
                // A trailing ellipsis appears only when the window ends before total - 1, the same
                // test that decides the pinning above.
                if ((page.getPageNo() + nextN) < page.getTotalPages() - 1) {
                    sb.append("<li>…</li>");
                }
                sb.append("<li><a href='?pageNo=" + page.getTotalPages() + "'>" + page.getTotalPages() + "</a></li>");
                sb.append("<li><a href='?pageNo=" + page.getNextPage() + "'>下一页</a></li>");
            } else {
                sb.append("<li><a href='?pageNo=" + page.getPrePage() + "'>上一页</a></li>");
                sb.append("<li><a href='?pageNo=1'>1</a></li>");
                sb.append("<li>…</li>");
                // On the last page, the displayNumber - 2 pages before it are shown, e.g. 7 8 9
                // for 10 pages.
                for (int i = page.getTotalPages() - (displayNumber - 2); i < page.getTotalPages(); i++) {
                    sb.append("<li><a href='?pageNo=" + i + "'>" + i + "</a></li>");
                }
                sb.append("<li><span>" + page.getTotalPages() + "</span></li>");
            }
        }
        sb.append("</ul>");
        return sb.toString();
    }
}
