package com.c2.mobile.container.bean;

/** util.updateCheck answer: {isLatest}. */
public class C2VersionBean {
    public boolean isLatest;
}
