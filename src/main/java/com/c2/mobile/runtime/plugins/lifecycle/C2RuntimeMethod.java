package com.c2.mobile.runtime.plugins.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public no-arg method of a {@link C2RuntimeLifeCycleObserver} that handles the named
 * runtime event (ON_LOGIN, ON_LOGOUT, ...).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface C2RuntimeMethod {
    String event();
}
