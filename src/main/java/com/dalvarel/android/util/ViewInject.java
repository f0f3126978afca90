/*
 * Runtime-visible field annotation whose viewId names the view that ViewInjector assigns to the
 * annotated field.
 */
package com.dalvarel.android.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
    int viewId();
}
