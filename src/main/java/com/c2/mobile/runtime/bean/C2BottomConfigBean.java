/*
 * A holder for a tab's app id and two icon values. This class offers setters for them but no
 * getters.
 */
package com.c2.mobile.runtime.bean;

/**
 * Icons of one home tab (2x URLs).
 */
public class C2BottomConfigBean {
    private String appId;
    private String selectedIcon;
    private String unselectedIcon;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setSelectedIcon(String selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public void setUnselectedIcon(String unselectedIcon) {
        this.unselectedIcon = unselectedIcon;
    }

}
