/*
 * Checks the HTML bar drawn by the simple page style at ten rows per page, and that an unknown
 * style name yields null.
 */
package com.ats.framework.base.pagination.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ats.framework.base.pagination.Page;

import org.junit.Test;

public class PageStyleFactoryTest {

    /** The bar with each link written as text:target and the current page as [n]. */
    private static String bar(int pageNo, int totalCount) {
        String html = PageStyleFactory.getInstance().getPageStyle(StyleConstants.SIMPLE.getValue())
                .outputPageDisplayStr(new Page(pageNo, 10, totalCount));
        // Rewrites each link as text:target, the current page as [n] and each ellipsis as …, so
        // <li><a href='?pageNo=3'>3</a></li> becomes 3:3.
        return html.replaceAll("<li><a href='\\?pageNo=(\\d+)'>([^<]+)</a></li>", "$2:$1 ")
                .replaceAll("<li><span>(\\d+)</span></li>", "[$1] ").replace("<li>…</li>", "… ");
    }

    @Test
    public void simpleStyleDrawsTheBar() {
        // Seven rows make a single page, so only the current page is drawn, with no previous or
        // next link.
        assertEquals("<ul><li><span>1</span></li></ul>",
                PageStyleFactory.getInstance().getPageStyle("simple").outputPageDisplayStr(new Page(1, 10, 7)));
        assertEquals("<ul>上一页:1 1:1 [2] 3:3 4:4 下一页:3 </ul>", bar(2, 35));
        assertEquals("<ul>[1] 2:2 3:3 4:4 … 10:10 下一页:2 </ul>", bar(1, 100));
        assertEquals("<ul>上一页:4 1:1 … 4:4 [5] 6:6 … 10:10 下一页:6 </ul>", bar(5, 100));
        assertEquals("<ul>上一页:9 1:1 … 7:7 8:8 9:9 [10] </ul>", bar(10, 100));
        assertNull(PageStyleFactory.getInstance().getPageStyle("fancy"));
    }
}
