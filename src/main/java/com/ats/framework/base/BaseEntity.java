/*
 * Common serializable parent for entity classes, holding no state.
 */
package com.ats.framework.base;

import java.io.Serializable;

/**
 * 实体基类
 *
 */
public abstract class BaseEntity implements Serializable {
    private static final long serialVersionUID = -6326514370213519514L;
}
