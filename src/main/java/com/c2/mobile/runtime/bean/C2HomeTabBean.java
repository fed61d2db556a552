/*
 * Mutable record of one tab, with a getter and a setter per field and no logic. Nothing here
 * chooses between the int and String icon fields. Unset int icons read 0, unset server icons read
 * null, and hide starts false.
 */
package com.c2.mobile.runtime.bean;

/**
 * One tab of the main screen: title, app, icons (local resources and server URLs).
 */
public class C2HomeTabBean {
    private String title;
    private String appId;
    private boolean hide;
    /**
     * sysTagIcon and hideTagIcon are ints like normalIcon and selectIcon, so a tab built without
     * them reports 0 for each.
     */
    private int sysTagIcon;
    private int hideTagIcon;
    /**
     * The server icons are Strings and independent of the int icons, so setting one pair neither
     * clears nor changes the other.
     */
    private String serverNormalIcon;
    private String serverSelectIcon;
    private int normalIcon;
    private int selectIcon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public int getSysTagIcon() {
        return sysTagIcon;
    }

    public void setSysTagIcon(int sysTagIcon) {
        this.sysTagIcon = sysTagIcon;
    }

    public int getHideTagIcon() {
        return hideTagIcon;
    }

    public void setHideTagIcon(int hideTagIcon) {
        this.hideTagIcon = hideTagIcon;
    }

    public String getServerNormalIcon() {
        return serverNormalIcon;
    }

    public void setServerNormalIcon(String serverNormalIcon) {
        this.serverNormalIcon = serverNormalIcon;
    }

    public String getServerSelectIcon() {
        return serverSelectIcon;
    }

    public void setServerSelectIcon(String serverSelectIcon) {
        this.serverSelectIcon = serverSelectIcon;
    }

    public int getNormalIcon() {
        return normalIcon;
    }

    public void setNormalIcon(int normalIcon) {
        this.normalIcon = normalIcon;
    }

    public int getSelectIcon() {
        return selectIcon;
    }

    public void setSelectIcon(int selectIcon) {
        this.selectIcon = selectIcon;
    }

}
