package com.c2.mobile.container.bean;

/** A title bar menu item a page sets: {id, text, iconUrl}. */
public class C2MenuItemBean {
    private String id;
    private String text;
    private String iconUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
