/*
 * Names the pagination display styles; getValue gives the key passed to the style factory.
 */
package com.ats.framework.base.pagination.display;

/**
 * 分页显示样式名称
 *
 */
public enum StyleConstants {
    SIMPLE("simple");

    private final String value;

    StyleConstants(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
