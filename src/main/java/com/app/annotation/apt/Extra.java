/*
 * Marks a field to be filled with a screen extra; CLASS retention keeps it out of runtime
 * reflection.
 */
package com.app.annotation.apt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Description : 页面参数，由TRouter.bind按此键取值
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface Extra {
    String value();
}
