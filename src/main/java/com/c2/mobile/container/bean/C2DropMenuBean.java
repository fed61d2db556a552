/*
 * One entry of a drop-down menu: an id, a shown name, an icon address and a selected flag, with
 * plain unchecked getters and setters.
 */
package com.c2.mobile.container.bean;

/** An item of C2DropDownMenu. */
public class C2DropMenuBean {
    private String id;
    private String name;
    private String iconUrl;
    /**
     * False until setSelected is called.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
