/*
 * Renders a Page into the text used for its page display.
 */
package com.ats.framework.base.pagination.display;

import com.ats.framework.base.pagination.Page;

public interface PageStyle {
	String outputPageDisplayStr(Page pages);
}
