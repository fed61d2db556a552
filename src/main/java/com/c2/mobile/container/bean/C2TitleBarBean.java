package com.c2.mobile.container.bean;

/** The id of the title bar menu item the user tapped: {id}. */
public class C2TitleBarBean {
    private final String id;

    public C2TitleBarBean(String id) {
        this.id = id;
    }
}
