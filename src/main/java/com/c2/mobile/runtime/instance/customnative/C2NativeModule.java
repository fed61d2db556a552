package com.c2.mobile.runtime.instance.customnative;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a native fragment as the page {@code path} of the micro-app {@code appId}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface C2NativeModule {
    String appId();

    String path();
}
