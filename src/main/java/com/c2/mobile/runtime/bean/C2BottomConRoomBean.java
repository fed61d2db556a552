/*
 * A plain holder with getters and setters for a tab's app id and its selected and unselected icon
 * values, all null until set.
 */
package com.c2.mobile.runtime.bean;

/**
 * Icons of one home tab as stored in the app database.
 */
public class C2BottomConRoomBean {
    /**
     * Ties the two icon values to one tab.
     */
    private String appId;
    private String selectedIcon;
    private String unselectedIcon;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(String selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public String getUnselectedIcon() {
        return unselectedIcon;
    }

    public void setUnselectedIcon(String unselectedIcon) {
        this.unselectedIcon = unselectedIcon;
    }

}
