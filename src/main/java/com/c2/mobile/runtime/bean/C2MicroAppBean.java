/*
 * Mutable record of one micro-app, with a getter and a setter per field and no logic.
 * C2VersionReleaseBean.trans2AppRoomBean fills it from a release without setting localPath.
 * C2MicroStackBean reads localPath, type, url, onlineAddress, startFile and startParam when a page
 * opens the app.
 */
package com.c2.mobile.runtime.bean;

/**
 * A micro-app known on this device: where its files are (localPath) or its online address,
 * version, MD5 of its zip and start file/parameters. type 5 = online service, 6 = native page.
 */
public class C2MicroAppBean {
    private String appId;
    private String code;
    /**
     * type is an int that defaults to 0, so a record whose type was never set is neither 5 nor 6.
     * C2MicroStackBean then takes onlineAddress, not url, as the server path.
     */
    private int type;
    private String appName;
    private boolean dark;
    private int versionCode;
    private String versionName;
    private String localPath;
    /**
     * hashCode is a String field with its own getHashCode. It does not override Object.hashCode(),
     * so hash-based collections still hash these objects by identity.
     */
    private String hashCode;
    /**
     * hasUpdated starts false and trans2AppRoomBean does not set it, so a record built there
     * reports false until setHasUpdated is called.
     */
    private boolean hasUpdated;
    private String startFile;
    private String startParam;
    private String onlineAddress;
    private String url;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean isDark() {
        return dark;
    }

    public void setDark(boolean dark) {
        this.dark = dark;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getHashCode() {
        return hashCode;
    }

    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    public boolean isHasUpdated() {
        return hasUpdated;
    }

    public void setHasUpdated(boolean hasUpdated) {
        this.hasUpdated = hasUpdated;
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

    public String getOnlineAddress() {
        return onlineAddress;
    }

    public void setOnlineAddress(String onlineAddress) {
        this.onlineAddress = onlineAddress;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
