package com.c2.mobile.core.lifecycle.application;

/**
 * Application foreground/background listener; subclasses override what they need.
 */
public class C2LifeCycleListenerAdapter {

    /**
     * @param isForeground true when the app came to the foreground, false when it went to the background
     */
    public void onForeground(boolean isForeground) {
    }
}
