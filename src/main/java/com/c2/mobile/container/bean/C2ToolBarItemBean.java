/*
 * One tool bar item for system.customToolBar: a numeric type, an id and an icon.
 */
package com.c2.mobile.container.bean;

/** An item of system.customToolBar. */
public class C2ToolBarItemBean {
    private int type;
    private String id;
    private String icon;

    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
