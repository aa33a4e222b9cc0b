/*
 * Singleton lookup from a style name to a shared PageStyle instance; only the simple style is
 * registered, once, in the static initializer.
 */
package com.ats.framework.base.pagination.display;

import com.ats.framework.base.pagination.display.style.SimpleStyle;

import java.util.HashMap;
import java.util.Map;

public class PageStyleFactory {
    private static PageStyleFactory instance = new PageStyleFactory();
    private static Map<String, PageStyle> map;
    static {
        map = new HashMap<String, PageStyle>();
        map.put(StyleConstants.SIMPLE.getValue(), new SimpleStyle());
    }
    public static PageStyleFactory getInstance(){
        return instance;
    }
    public PageStyle getPageStyle(String style){
        // Unknown names return null.
        return map.get(style);
    }
}
