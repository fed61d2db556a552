package com.c2.mobile.container.bean;

/** What a page asks of the pull-to-refresh of its screen. */
public enum C2PullRefreshEnum {
    ENABLE, DISABLE, STOP
}
