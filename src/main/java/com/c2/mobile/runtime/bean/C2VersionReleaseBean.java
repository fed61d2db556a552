/*
 * Release record with a getter and a setter per field, Serializable so it can be written as a
 * whole object. trans2AppRoomBean turns it into a C2MicroAppBean, and that record later feeds
 * C2MicroStackBean.
 */
package com.c2.mobile.runtime.bean;

import java.io.Serializable;

/**
 * The newest release of an app this client supports: version, package URL and MD5, online address, start file/parameters, download mode (1 = always, 0 = Wi-Fi only) and force update.
 */
public class C2VersionReleaseBean implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing
     * or retyping members changes it and makes earlier serialized forms fail to read.
     */
    private String name;
    private String appId;
    private int versionCode;
    private String version;
    private String url;
    private String hashCode;
    private String onlineAddress;
    private String updateInfo;
    private String startFile;
    private String startParam;
    /**
     * updateInfo, downloadMode and forceUpdate are not copied by trans2AppRoomBean, so they are
     * lost once a release becomes a C2MicroAppBean.
     */
    private int downloadMode;
    private int forceUpdate;
    /**
     * Serializing an instance with a non-null app throws NotSerializableException unless
     * C2AppItemBean is Serializable too.
     */
    private C2AppItemBean app;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHashCode() {
        return hashCode;
    }

    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    public String getOnlineAddress() {
        return onlineAddress;
    }

    public void setOnlineAddress(String onlineAddress) {
        this.onlineAddress = onlineAddress;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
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

    public int getDownloadMode() {
        return downloadMode;
    }

    public void setDownloadMode(int downloadMode) {
        this.downloadMode = downloadMode;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public C2AppItemBean getApp() {
        return app;
    }

    public void setApp(C2AppItemBean app) {
        this.app = app;
    }

    /** The micro-app record of a release (without its local path). */
    public static C2MicroAppBean trans2AppRoomBean(C2VersionReleaseBean bean) {
        // bean must not be null, since its getters are called at once. Fields copy one to one,
        // with name becoming appName and version becoming versionName; localPath, dark and
        // hasUpdated keep their defaults.
        C2MicroAppBean app = new C2MicroAppBean();
        app.setAppId(bean.getAppId());
        app.setAppName(bean.getName());
        app.setVersionCode(bean.getVersionCode());
        app.setVersionName(bean.getVersion());
        app.setUrl(bean.getUrl());
        app.setHashCode(bean.getHashCode());
        app.setOnlineAddress(bean.getOnlineAddress());
        app.setStartFile(bean.getStartFile());
        app.setStartParam(bean.getStartParam());
        // Without an app, code stays null and type stays 0. Example: C2MicroStackBean then takes
        // onlineAddress as the server path for such a record, even when url is set.
        if (bean.getApp() != null) {
            app.setCode(bean.getApp().getCode());
            app.setType(bean.getApp().getType());
        }
        return app;
    }

}
