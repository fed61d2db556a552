/*
 * Mutable set of options for opening a page, each with a getter and most with a setter. It is
 * Serializable, so the whole object can be passed or stored as one value. Unset Strings read null
 * and unset flags read false.
 */
package com.c2.mobile.runtime.bean;

import java.io.Serializable;

/**
 * How the web container opens a page: url or micro-app (appId, path, start file/parameters), title bar, orientation, and whether the opening page closes.
 */
public class C2WebViewParams implements Serializable {
    /**
     * Nothing here makes url and appId exclusive: both can be set, and this class does not prefer
     * one over the other.
     */
    private String url;
    private String appId;
    private String path;
    private String startFile;
    private String startParam;
    private String title;
    /**
     * navHidden and closePage are primitive booleans, so a params object that never set them reads
     * false for both.
     */
    private boolean navHidden;
    /**
     * Colours and orientation are kept as raw Strings, and nothing here checks their format.
     */
    private String navBgColor;
    private String navTextColor;
    private String orientation;
    private boolean closePage;
    private String jsCallbackTag;
    /**
     * jumpFromTag has a getter but no setter, so it reads 0 unless the field is written directly
     * or restored by deserialization.
     */
    private int jumpFromTag;
    /**
     * No serialVersionUID is declared, so any change to the members alters the derived one and
     * breaks reading objects serialized before the change.
     */
    private String c2_microApp_params;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getStartFile() {
        return startFile;
    }

    public void setStartFile(String startFile) {
        this.startFile = startFile;
    }

    public String getStartParam() {
        return startParam;
    }

    public void setStartParam(String startParam) {
        this.startParam = startParam;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isNavHidden() {
        return navHidden;
    }

    public void setNavHidden(boolean navHidden) {
        this.navHidden = navHidden;
    }

    public String getNavBgColor() {
        return navBgColor;
    }

    public void setNavBgColor(String navBgColor) {
        this.navBgColor = navBgColor;
    }

    public String getNavTextColor() {
        return navTextColor;
    }

    public void setNavTextColor(String navTextColor) {
        this.navTextColor = navTextColor;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public boolean isClosePage() {
        return closePage;
    }

    public void setClosePage(boolean closePage) {
        this.closePage = closePage;
    }

    public String getJsCallbackTag() {
        return jsCallbackTag;
    }

    public void setJsCallbackTag(String jsCallbackTag) {
        this.jsCallbackTag = jsCallbackTag;
    }

    public int getJumpFromTag() {
        return jumpFromTag;
    }

    public String getC2_microApp_params() {
        return c2_microApp_params;
    }

    public void setC2_microApp_params(String c2_microApp_params) {
        this.c2_microApp_params = c2_microApp_params;
    }

}
