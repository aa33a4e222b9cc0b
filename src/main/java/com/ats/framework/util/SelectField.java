/*
 * Runtime-visible, inherited field annotation carrying a name, an int type code and an isNotNull
 * flag that defaults to false.
 */
package com.ats.framework.util;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@Inherited
public @interface SelectField {

    public String name();

    public int type();

    public boolean isNotNull() default false;

    /**
     * As an annotation member, this constant is implicitly public static final.
     */
    public static int COLLECTION = 0;
}
