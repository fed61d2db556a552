package com.c2.mobile.container.bean;

/** util.getCacheSize answer: {cacheSize} in bytes. */
public class C2CacheBean {
    public long cacheSize;
}
