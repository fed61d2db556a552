package com.c2.mobile.container.bean;

/** system.getSystemFontSize answer: {fontSize}. */
public class C2FontSizeBean {
    public int fontSize;
}
