package com.c2.mobile.runtime.base;

/**
 * Told by a main-screen tab fragment when its unread count changes.
 */
public interface C2MainTabUnreadChangeListener {
    void unReadChanged(int unReadNum, C2BaseFragment fragment);
}
